/*
 * Keeps one notification bitmap per videoId, downloading each image through a URL connection on a
 * background IO scope. getBitmap answers at once from the cache or with the placeholder and starts
 * a non-forced loadBitmap, so the downloaded image appears only on a later call. One concurrent
 * map holds finished bitmaps and another holds the jobs still running, and cancelAndRemove drops
 * both entries for a video. initialize must run before context is read, and subclasses supply the
 * image address through resolveRemoteUrl.
 */
package ru.renritec.player.offline.impls.notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.CallSuper
import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.renritec.player.offline.core.NotificationBitmapPreloader
import ru.renritec.player.offline.core.PlayerDownloadContent

/**
 * Абстракция для предзагрузки изображений для нотификации.
 * Изображение загружается напрямую с помощью URL.
 */
@OptIn(UnstableApi::class)
abstract class RemoteNotificationBitmapPreloader(
    /**
     * Заглушка, если еще не удалось скачать изображение / или не удалось это сделать
     */
    private val placeholder: Bitmap? = null,
    /**
     * Таймаут подключения к сети.
     */
    private val fetchTimeoutMs: Long = 1_000,
    private val clearBitmapTimeoutMs: Long = 5 * 1000,
) : NotificationBitmapPreloader {

    var context: Context by Delegates.notNull()
        private set
    /**
     * SupervisorJob keeps one failed download from cancelling the other downloads in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val bitmaps: ConcurrentHashMap<String, Bitmap> = ConcurrentHashMap()
    private val jobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    @CallSuper
    override fun initialize(applicationContext: Context) {
        this.context = applicationContext
    }

    override fun getBitmap(content: PlayerDownloadContent?): Bitmap? {
        val videoId = content?.videoId
        return if (videoId != null) {
            loadBitmap(content, false)
            bitmaps[videoId] ?: placeholder
        } else {
            placeholder
        }
    }

    override fun loadBitmap(content: PlayerDownloadContent?, forceLoad: Boolean) {
        val videoId = content?.videoId ?: return
        // A cached bitmap or a running job blocks a new download unless forceLoad is set.
        val contain = bitmaps.containsKey(videoId) || jobs.containsKey(videoId)
        if (forceLoad || !contain) {
            // очищаем старый и на всякий случай остановим скачивание.
            cancelAndRemove(content)
            jobs[videoId] = scope.launch {
                val imageUrl = resolveRemoteUrl(content)
                if (imageUrl == null) {
                    if (isActive) jobs.remove(videoId)
                    return@launch
                }

                val bitmap = fetchBitmap(content, imageUrl).getOrNull()

                // A job that was cancelled by a newer load or by a clear skips these writes, so it
                // cannot remove the newer job's entry or store a stale bitmap.
                if (isActive) {
                    if (bitmap == null) {
                        // A failed or undecodable download leaves no bitmap, so getBitmap keeps
                        // returning the placeholder and its next call starts another download.
                        bitmaps.remove(videoId)
                    } else {
                        bitmaps[videoId] = bitmap
                    }
                    jobs.remove(videoId)
                }
            }
        }
    }

    override fun clearBitmap(content: PlayerDownloadContent) {
        // A zero or negative timeout clears at once. Otherwise the clear runs after
        // clearBitmapTimeoutMs (5000 ms by default) and also cancels any job that is running for
        // the video at that moment.
        if (clearBitmapTimeoutMs <= 0) {
            cancelAndRemove(content)
        } else {
            scope.launch {
                delay(clearBitmapTimeoutMs)
                ensureActive()
                cancelAndRemove(content)
            }
        }
    }

    /**
     * Получение URL изображения.
     */
    abstract suspend fun resolveRemoteUrl(content: PlayerDownloadContent): String?

    /**
     * Загрузка изображения.
     */
    open suspend fun fetchBitmap(content: PlayerDownloadContent, url: String): Result<Bitmap?> {
        // runCatching turns network or IO exceptions into a failed Result, while a stream that
        // BitmapFactory cannot decode gives a successful Result holding null. Only the connect
        // timeout is taken from fetchTimeoutMs.
        return runCatching {
            val connection = URL(url).openConnection()
            connection.connectTimeout = fetchTimeoutMs.toInt()
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        }
    }

    private fun cancelAndRemove(content: PlayerDownloadContent) {
        jobs.remove(content.videoId)?.cancel()
        bitmaps.remove(content.videoId)
    }
}
