/*
 * Supplies the player's renderers. The audio sink gets a custom processor chain when processors
 * are given. The video list always gets WorkaroundVideoRenderer, followed by any decoder
 * extensions found by reflection. The extension renderer mode decides whether extensions are
 * skipped, placed after that renderer or placed ahead of it, and their relative order is always
 * VP9, AV1, FFmpeg. A missing extension class is tolerated, but any other failure to build one
 * stops renderer creation with an exception.
 */
package ru.renritec.player.core.utils.render

import android.content.Context
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.SonicAudioProcessor
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.SilenceSkippingAudioProcessor
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.VideoRendererEventListener
import valvovia.WorkaroundVideoRenderer
import ru.renritec.player.core.utils.PostProcessingAudioProcessorsChain

@OptIn(UnstableApi::class)
open class DefaultRenderersFactoryWithWorkaroundVideoRenderer(
    context: Context,
    private val processors: List<AudioProcessor> = emptyList()
): DefaultRenderersFactory(context) {

    override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean
    ): AudioSink? {
        // With an empty list the parent's sink is used. Otherwise the given processors go into
        // PostProcessingAudioProcessorsChain together with silence-skipping and Sonic processors,
        // and new instances of those two are made on every call.
        if (processors.isNotEmpty()) {
            return DefaultAudioSink.Builder(context).setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .setAudioProcessorChain(
                    PostProcessingAudioProcessorsChain(
                        processors,
                        SilenceSkippingAudioProcessor(),
                        SonicAudioProcessor())
                )
                .build()
        } else {
            return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams)
        }
    }

    /**
     * Использует WorkaroundVideoRenderer вместо стандартного видеорендерера
     * и подключает доступные расширения-декодеры.
     */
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
        // Added for every extension mode, including OFF, and before any extension, so the PREFER
        // index below can step back over it.
        out.add(
            WorkaroundVideoRenderer(
                context,
                codecAdapterFactory,
                mediaCodecSelector,
                allowedVideoJoiningTimeMs,
                enableDecoderFallback,
                eventHandler,
                eventListener,
                /* maxDroppedFramesToNotify= */ 50,
                30F
            )
        )

        // OFF returns here, so this method adds only WorkaroundVideoRenderer to the list.
        if (extensionRendererMode == DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF) {
            return
        }
        // Example with an initially empty list: after WorkaroundVideoRenderer the size is 1. ON
        // inserts at 1, giving [Workaround, VP9, AV1, FFmpeg], while PREFER steps back to 0,
        // giving [VP9, AV1, FFmpeg, Workaround].
        var extensionRendererIndex = out.size
        if (extensionRendererMode == DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER) {
            extensionRendererIndex--
        }

        try {
            val clazz = Class.forName("androidx.media3.decoder.vp9.LibvpxVideoRenderer")
            // The class must have a constructor taking (long, Handler, VideoRendererEventListener,
            // int). A mismatch raises NoSuchMethodException, which is not a ClassNotFoundException
            // and so comes out as the RuntimeException below.
            val constructor =
                clazz.getConstructor(
                    Long::class.javaPrimitiveType,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.javaPrimitiveType
                )
            val renderer =
                constructor.newInstance(
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    eventListener,
                    /* maxDroppedFramesToNotify= */ 50
                )
            // Post-increment puts the next extension right after this one, so the three extensions
            // keep a fixed relative order.
            out.add(extensionRendererIndex++, renderer as Renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the vp9 extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating VP9 extension", e)
        }

        try {
            // Same reflective pattern as VP9. A failure here throws while any VP9 renderer already
            // inserted stays in out.
            val clazz = Class.forName("androidx.media3.decoder.av1.Libgav1VideoRenderer")
            val constructor =
                clazz.getConstructor(
                    Long::class.javaPrimitiveType,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.javaPrimitiveType
                )
            val renderer =
                constructor.newInstance(
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    eventListener,
                    /* maxDroppedFramesToNotify= */ 50
                )
            out.add(extensionRendererIndex++, renderer as Renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the av1 extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating AV1 extension", e)
        }

        try {
            // Same reflective pattern. The class must be on the classpath with the same
            // four-argument constructor.
            val clazz = Class.forName("androidx.media3.decoder.ffmpeg.ExperimentalFfmpegVideoRenderer")
            val constructor =
                clazz.getConstructor(
                    Long::class.javaPrimitiveType,
                    Handler::class.java,
                    VideoRendererEventListener::class.java,
                    Int::class.javaPrimitiveType
                )
            val renderer =
                constructor.newInstance(
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    eventListener,
                    /* maxDroppedFramesToNotify= */ 50
                )
            out.add(extensionRendererIndex++, renderer as Renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the ffmpeg extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating FFmpeg extension", e)
        }
    }
}
