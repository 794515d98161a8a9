package tech.galvatix.player.cache.cachemaker

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import kotlinx.coroutines.launch

/**
 * Объект для производства кеширования контента, распространяющиеся не по DASH и не по HLS алгоритмам,
 * внутри внутреннего хранилища устройства.
 *
 * @param cacheDataSourceFactory поможет настроить процесс кеширования.
 */
class OtherCacheMaker(
    maxSingleContentCacheSize: Long,
    private val cacheDataSourceFactory: CacheDataSource.Factory
) : CacheMaker(maxSingleContentCacheSize) {

    private var cacheWriter: CacheWriter? = null

    override fun cache(id: String, uri: Uri) {
        ioScope.launch {
            val dataSpec = DataSpec(uri)
            // A fresh 64 KiB buffer per call, reused by this writer for all its reads.
            val temporaryBuffer = ByteArray(REUSABLE_BUFFER_SIZE_BYTES)
            // Each call overwrites cacheWriter, so cancel() reaches only the most recently started
            // writer.
            lateinit var writer: CacheWriter
            writer = CacheWriter(
                cacheDataSourceFactory.createDataSourceForDownloading(),
                dataSpec,
                temporaryBuffer
            ) { _, bytesCached, _ ->
                printDebugLog(bytesCached)
                // Passing the limit cancels this call's writer, which makes cache() end with an
                // exception handled below.
                if (shouldStopCaching(bytesCached)) {
                    writer.cancel()
                }
            }
            cacheWriter = writer
            runCatching {
                @Suppress("BlockingMethodInNonBlockingContext")
                writer.cache()
            }.onFailure {
                // Errors stay inside this coroutine; the writer is also marked cancelled.
                writer.cancel()
            }
        }
    }

    override fun cancel() {
        cacheWriter?.cancel()
    }
}

private const val REUSABLE_BUFFER_SIZE_BYTES = 65_536
