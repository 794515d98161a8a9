package tech.galvatix.player.internal.feature.caching

import android.net.Uri
import androidx.media3.exoplayer.offline.j
import kotlinx.coroutines.launch
import valvovia.K2.u
import valvovia.Y2.c

/**
 * Класс для кеширования файлов типа [Content.TYPE_DASH].
 *
 * @param maxSingleContentCacheSize размер кеша на один видеофайл в байтах.
 * Например, если передать в это значение `1_048_576`, то каждый видеофайл будет кешироваться только на один мегабайт.
 * По умолчанию кеш безразмерный. Нельзя передавать значения меньше чем `-1`
 */
internal class DashCache(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: valvovia.R2.c.b,
) : Cache(maxSingleContentCacheSize) {

    private var downloader: c? = null

    override fun cache(id: String, uri: Uri, onComplete: Runnable) {
        scope.launch {
            val dashRequest = u.b().apply {
                f(id)
                m(uri)
            }.a()
            downloader = c(
                dashRequest,
                cacheDataSourceFactory,
            )

            val completeOnce = runOnce(onComplete)
            try {
                downloader?.a(getProgressListener(completeOnce))
                completeOnce.run()
            } catch (e: Throwable) {
            }
        }
    }

    private fun getProgressListener(onComplete: Runnable): j.a =
        j.a { _, cachedBytes, _ ->
            logCachedBytes(cachedBytes)

            if (exceedsMaxSize(cachedBytes)) {
                cancel()
                onComplete.run()
            }
        }

    override fun cancel() {
        downloader?.cancel()
    }

    internal companion object {
        const val CONTENT_TYPE = 0
    }
}
