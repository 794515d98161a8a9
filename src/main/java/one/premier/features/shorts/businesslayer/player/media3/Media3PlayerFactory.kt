/*
 * Builds ExoPlayer instances and MediaItems for HLS short videos that read through the shared
 * cache. The Context and the CacheDataSource.Factory come lazily from the Koin root scope. A
 * single DefaultBandwidthMeter, built at construction, is shared by every player this factory
 * creates. buildMediaItem turns a video id into an M3U8 item with fixed stream keys. createPlayer
 * combines a short buffer policy, the cache-backed HLS source factory and looping playback.
 */
package one.premier.features.shorts.businesslayer.player.media3

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import one.premier.features.shorts.businesslayer.player.IPlayerFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

@UnstableApi
@OptIn(KoinInternalApi::class)
class Media3PlayerFactory : IPlayerFactory {

    // Resolved lazily from the Koin root scope
    private val context: Lazy<Context> = run {
        val koin = KoinJavaComponent.getKoin()
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<Context>(null, null) }
    }

    override fun buildMediaItem(videoId: String): MediaItem =
        MediaItem.Builder()
            .setUri(Uri.parse(String.format("uma://video/%s", videoId)))
            .setStreamKeys(streamKeys)
            .setTag(videoId)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

    private val cacheFactory: Lazy<CacheDataSource.Factory> = run {
        val koin = KoinJavaComponent.getKoin()
        val qualifier = named("CacheDataSource")
        val mode = KoinPlatformTools.defaultLazyMode()
        val rootScope = koin.scopeRegistry.rootScope
        lazy(mode) { rootScope.get<CacheDataSource.Factory>(qualifier, null) }
    }

    private val bandwidthMeter =
        DefaultBandwidthMeter.Builder(context.value.applicationContext).build()

    override fun createPlayer(): ExoPlayer {

        // Buffers at least 1 s and at most 20 s; playback starts once 0.5 s is buffered, or 1 s
        // after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                1000,
                20000,
                500,
                1000,
            )
            .build()

        return ExoPlayer.Builder(context.value.applicationContext)
            .setSeekBackIncrementMs(10000)
            .setSeekForwardIncrementMs(10000)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setMediaSourceFactory(
                HlsMediaSource.Factory(cacheFactory.value)
                    .setAllowChunklessPreparation(true)
            )
            .build()
            .also { player ->
                player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                // Each short loops its own item instead of advancing to the next one.
                player.repeatMode = Player.REPEAT_MODE_ONE
            }
    }

    companion object {
        /**
         * Five keys with group indices 0 to 4, each selecting stream index 1 within its group.
         */
        val streamKeys = ArrayList<StreamKey>()
            .apply {
                var n = 0
                while (n < 5) {
                    add(StreamKey(n, 1))
                    ++n
                }
            }
    }
}
