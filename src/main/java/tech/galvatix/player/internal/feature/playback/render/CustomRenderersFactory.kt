/*
 * Builds the video renderers for a Media3 player: a CustomVideoRenderer first, then, unless
 * extension renderers are switched off, VP9 and AV1 decoder renderers created by reflection when
 * their classes are present. The last CustomVideoRenderer built is kept in a field so that
 * supportsFormat can ask it whether a format is handled. Until buildVideoRenderers has run,
 * supportsFormat returns false.
 */
package tech.galvatix.player.internal.feature.playback.render

import android.content.Context
import android.os.Handler
import androidx.media3.common.Format
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.VideoRendererEventListener
import java.util.ArrayList

class CustomRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    /**
     * Replaced on each buildVideoRenderers call; null until the first call.
     */
    private var videoRenderer: CustomVideoRenderer? = null

    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>
    ) {
        // The custom renderer is added in every extension mode.
        val renderer = CustomVideoRenderer(
            context,
            mediaCodecSelector,
            allowedVideoJoiningTimeMs,
            enableDecoderFallback,
            eventHandler,
            eventListener,
            50
        )
        videoRenderer = renderer

        out.add(renderer)

        // With extensions off, the custom renderer is the only one added.
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_OFF) {
            return
        }
        // Insertion point for extensions: after the renderers already in out, or, in prefer mode,
        // just before the custom renderer. For example, with out holding only the custom renderer
        // the size is 1; prefer mode gives index 0 and yields [VP9, AV1, custom], while on mode
        // keeps index 1 and yields [custom, VP9, AV1].
        var extensionRendererIndex = out.size
        if (extensionRendererMode == EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--
        }
        // Extension renderers are loaded by reflection. Their constructors have the signature:
        //
        //     (long allowedJoiningTimeMs, Handler eventHandler, VideoRendererEventListener eventListener,
        //      int maxDroppedFrameCountToNotify)
        try {
            val vp9RendererClass = Class.forName("androidx.media3.decoder.vp9.LibvpxVideoRenderer")
            val vp9Renderer = vp9RendererClass
                .getConstructor(
                    Long::class.java,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.java
                )
                .newInstance(allowedVideoJoiningTimeMs, eventHandler, eventListener, 50) as Renderer
            // The post-increment puts AV1 right after VP9; if VP9 is absent the index stays put
            // and AV1 takes that slot.
            out.add(extensionRendererIndex++, vp9Renderer)
            Log.i(TAG, "Loaded LibvpxVideoRenderer.")
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating VP9 extension", e)
        }

        // Same pattern as VP9: a missing class is skipped silently, while any other failure aborts
        // renderer building with a RuntimeException.
        try {
            val av1RendererClass = Class.forName("androidx.media3.decoder.av1.Libgav1VideoRenderer")
            val av1Renderer = av1RendererClass
                .getConstructor(
                    Long::class.java,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.java
                )
                .newInstance(allowedVideoJoiningTimeMs, eventHandler, eventListener, 50) as Renderer
            out.add(extensionRendererIndex, av1Renderer)
            Log.i(TAG, "Loaded Libgav1VideoRenderer.")
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating AV1 extension", e)
        }
    }

    fun supportsFormat(format: Format): Boolean =
        try {
            // Read once into a local so the null check and the query use the same renderer.
            val renderer = videoRenderer
            // The low three bits hold the format support level; 4 means the format is handled.
            renderer != null && (renderer.supportsFormat(format) and 7) == 4
        } catch (e: ExoPlaybackException) {
            // An ExoPlaybackException from the query counts as unsupported.
            false
        }

    companion object {
        const val TAG = "CustomRenderersFactory"
    }
}
