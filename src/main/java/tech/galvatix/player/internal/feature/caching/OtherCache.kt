package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import android.util.Log
import kotlinx.coroutines.launch
import valvovia.Q2.n
import valvovia.R2.i

/**
 * Класс для кеширования файлов типа [Content.TYPE_OTHER].
 *
 * @param maxSingleContentCacheSize размер кеша на один видеофайл в байтах.
 * Например, если передать в это значение `1_048_576`, то каждый видеофайл будет кешироваться только на один мегабайт.
 * По умолчанию кеш безразмерный. Нельзя передавать значения меньше чем `-1`
 */
internal class OtherCache(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: valvovia.R2.c.b,
) : Cache(maxSingleContentCacheSize) {

    private var downloader: i? = null

    override fun cache(id: String, uri: Uri, onComplete: Runnable) {
        scope.launch {
            val otherRequest = n(uri)
            val temporaryBuffer = ByteArray(64 * 1024)
            val completeOnce = runOnce(onComplete)
            val listener = getProgressListener(completeOnce)
            downloader = i(
                cacheDataSourceFactory.c(),
                otherRequest,
                temporaryBuffer,
                listener,
            )

            runCatching { downloader?.a() }.onSuccess { completeOnce.run() }.onFailure {
                downloader?.b()
                Log.w("OtherCache", "Caching failed for $id", it)
            }
        }
    }

    private fun getProgressListener(onComplete: Runnable): i.a =
        i.a { _, cachedBytes, _ ->
            logCachedBytes(cachedBytes)

            if (exceedsMaxSize(cachedBytes)) {
                cancel()
                onComplete.run()
            }
        }

    override fun cancel() {
        downloader?.b()
    }

    internal companion object {
        const val CONTENT_TYPE = 0
    }
}
