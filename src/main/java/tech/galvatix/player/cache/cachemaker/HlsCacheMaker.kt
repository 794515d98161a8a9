package tech.galvatix.player.cache.cachemaker

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import kotlinx.coroutines.launch

/**
 * Объект для производства кеширования HLS контента внутри внутреннего хранилища устройства.
 *
 * @param cacheDataSourceFactory поможет настроить процесс кеширования.
 */
class HlsCacheMaker(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : CacheMaker(maxSingleContentCacheSize) {

    private var downloader: HlsDownloader? = null

    override fun cache(id: String, uri: Uri) {
        ioScope.launch {
            val mediaItem = MediaItem.Builder()
                .setMediaId(id)
                .setUri(uri)
                .build()
            // Each call overwrites downloader, so cancel() reaches only the most recently started
            // download.
            val hlsDownloader = HlsDownloader(mediaItem, cacheDataSourceFactory)
            downloader = hlsDownloader
            // download() throws on failure or cancellation; runCatching keeps that inside this
            // coroutine instead of failing it.
            runCatching {
                @Suppress("BlockingMethodInNonBlockingContext")
                hlsDownloader.download { _, bytesDownloaded, _ ->
                    printDebugLog(bytesDownloaded)
                    // Called on the download thread; passing the limit cancels this call's own
                    // downloader.
                    if (shouldStopCaching(bytesDownloaded)) {
                        hlsDownloader.cancel()
                    }
                }
            }
        }
    }

    override fun cancel() {
        downloader?.cancel()
    }
}
