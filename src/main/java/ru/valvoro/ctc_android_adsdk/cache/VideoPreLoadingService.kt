/*
 * Downloads videos ahead of playback into the shared VideoCache. The init block builds a
 * cache-backed data source factory. preCacheVideo writes one URL through a CacheWriter, and
 * dispose cancels the writer from the latest preCacheVideo call.
 */
package ru.valvoro.ctc_android_adsdk.cache

import android.content.Context
import android.net.Uri

import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter

import ru.valvoro.ctc_android_adsdk.R

@UnstableApi
class VideoPreLoadingService(var context: Context) {
    var cacheDataSourceFactory: CacheDataSource.Factory
    private var cacheWriter: CacheWriter? = null
    init {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, context.getString(R.string.app_name)))
            .setAllowCrossProtocolRedirects(true)
        // Reads are served from VideoCache, and misses are fetched over HTTP with the app-name
        // user agent, following cross-protocol redirects.
        cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(VideoCache.getCache(context))
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
    }

    fun dispose() {
        cacheWriter?.cancel()
    }

    fun preCacheVideo(videoUrl: String) {
        val videoUri = Uri.parse(videoUrl)
        val dataSpec = DataSpec(videoUri)

        val progressListener = CacheWriter.ProgressListener { _, _, _ -> }

        val cacheDataSource = cacheDataSourceFactory.createDataSource()

        cacheWriter = CacheWriter(
            cacheDataSource,
            dataSpec,
            null,
            progressListener
        )
        // cache() blocks the calling thread until the whole resource is stored or the writer is
        // cancelled.
        cacheWriter?.cache()
    }
}
