/*
 * Builds a media source for an ad stream URL that reads through the shared VideoCache, so bytes
 * already cached are served locally and missing ranges are fetched over HTTP with the app's user
 * agent.
 */
package ru.valvoro.ctc_android_adsdk.yandex

import android.content.Context

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import ru.valvoro.ctc_android_adsdk.cache.VideoCache

@OptIn(UnstableApi::class)
class MediaSourceCreator(private val context: Context) {

    fun createMediaSource(streamUrl: String): MediaSource {
        // The cache comes from VideoCache for this context, so every source created here uses the
        // same cache store.
        val cache = VideoCache.getCache(context)
        val mediaItem = MediaItem.fromUri(streamUrl)
        val userAgent = Util.getUserAgent(context, context.packageName)

        val httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(userAgent)
        }
        // Reads go to the cache first and to the HTTP factory only for data the cache does not
        // hold.
        val dataSourceFactory = CacheDataSource.Factory().apply {
            setCache(cache)
            setUpstreamDataSourceFactory(httpDataSourceFactory)
        }

        // DefaultMediaSourceFactory picks the source type from the item's URI.
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }
}
