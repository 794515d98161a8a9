/*
 * Builds player media sources by delegating to a default factory and then decorating the result.
 * Each created source is first reported to the load context provider with its URI. It then gets
 * the shared event listener attached on the main thread. It is wrapped in VideoIdMediaSource only
 * when the item carries video content with an id and is not a live stream. DRM, error-policy and
 * supported-type calls are forwarded unchanged to the default factory.
 */
package one.premier.features.player.mediasource

import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import valvovia.VideoIdMediaSource
import one.premier.features.player.listeners.exo.ExoMediaSourceEventListener
import one.premier.features.player.plugins.content.utils.videoContentSuccess
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.StartTimeProvider

@StabilityInferred(parameters = 0)
@OptIn(UnstableApi::class)
class WrappingMediaSourceFactoryProgress(
    val startTimeProvider: StartTimeProvider,
    val defaultMediaSourceFactory: MediaSource.Factory,
    val mediaSourceEventListener: ExoMediaSourceEventListener,
    val playerLoadContextProvider: PlayerLoadContextProvider,
) : MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        val content = mediaItem.videoContentSuccess
        val videoId = content?.videoId
        // A missing content object or missing play options counts as not live, so such items can
        // still be wrapped.
        val isLive = content?.playOptions?.isLiveStream ?: false

        // Prefers the URI from the item's local configuration and falls back to the request
        // metadata URI. Either may be absent, so a null uri can reach the provider.
        val uri = (mediaItem.localConfiguration?.uri ?: mediaItem.requestMetadata.mediaUri)?.toString()
        playerLoadContextProvider.onMediaSourceCreated(uri)

        val mediaSource = defaultMediaSourceFactory.createMediaSource(mediaItem)
        // Events are delivered through a handler on the main looper, so the listener runs on the
        // main thread whatever thread loads the source.
        mediaSource.addEventListener(Handler(Looper.getMainLooper()), mediaSourceEventListener)

        // Only non-live content with a known video id is wrapped
        return if (videoId != null && !isLive) {
            VideoIdMediaSource(this, mediaSource, videoId)
        } else {
            mediaSource
        }
    }

    /**
     * Returns the default factory's return value, not this wrapper, so a caller that chains on the
     * result continues with the default factory and bypasses the wrapping.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return defaultMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return defaultMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }

    override fun getSupportedTypes(): IntArray {
        return defaultMediaSourceFactory.supportedTypes
    }
}
