/*
 * Fills a factory's renderer list with video renderers. A nested renderer is always added, and
 * unless the extension mode is 0, VP9, AV1 and FFmpeg renderers are loaded by reflection and
 * inserted in that order where their classes exist. The nested renderer changes the superclass's
 * codec reuse decision for two named AVC decoders and adds the same vendor format key as
 * CustomVideoRenderer.
 */
package tech.galvatix.player.internal.feature.playback.render

import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import androidx.media3.exoplayer.z0
import valvovia.T2.h
import valvovia.e3.C
import valvovia.e3.p
import valvovia.e3.s
import valvovia.s3.G

internal class DefaultRenderersFactoryWithWorkaroundVideoRenderer(
    context: Context
) : h(context) {

    /**
     * Works by mutating renderersList in place, and every renderer gets the same joining time,
     * handler, listener and dropped-frame limit.
     */
    override fun a(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: C,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: G,
        allowedJoiningTimeMs: Long,
        renderersList: ArrayList<z0>
    ) {
        val MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY = 50
        // Primitive int and long classes are needed because getConstructor matches parameter types
        // exactly, and boxed Integer or Long would not find the constructor.
        val intType = Integer.TYPE
        val longType = java.lang.Long.TYPE
        val oldVideoRenderer = WorkaroundMediaCodecVideoRenderer(
            /* context = */ context,
            /* codecAdapterFactory = */ b(),
            /* mediaCodecSelector = */ mediaCodecSelector,
            /* allowedJoiningTimeMs = */ allowedJoiningTimeMs,
            /* enableDecoderFallback = */ enableDecoderFallback,
            /* eventHandler = */ eventHandler,
            /* eventListener = */ eventListener,
            /* maxDroppedFramesToNotify = */ MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
        )
        // Added before the mode check, so this renderer is in the list even when extensions are
        // off.
        renderersList.add(oldVideoRenderer)
        if (extensionRendererMode == 0) {
            return
        }
        // In mode 2 the extension renderers are inserted before the MediaCodec renderer added above.
        var extensionRendererIndex = renderersList.size
        if (extensionRendererMode == 2) {
            extensionRendererIndex--
        }
        try {
            // A missing class throws ClassNotFoundException, which is ignored without advancing
            // the index, so a later extension takes the free slot.
            val clazz = Class.forName("androidx.media3.decoder.vp9.LibvpxVideoRenderer")
            val constructor = clazz.getConstructor(
                longType,
                Handler::class.java,
                G::class.java,
                intType
            )
            // Any other failure, such as a changed constructor signature, an exception inside the
            // constructor, or a result that is not a z0, is rethrown and propagates out of a.
            val renderer = constructor.newInstance(
                allowedJoiningTimeMs,
                eventHandler,
                eventListener,
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
            ) as z0
            // Post-increment puts the next extension right after this one, keeping VP9 before AV1
            // before FFmpeg.
            renderersList.add(extensionRendererIndex++, renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating VP9 extension", e)
        }

        try {
            val clazz = Class.forName("androidx.media3.decoder.av1.Libgav1VideoRenderer")
            val constructor = clazz.getConstructor(
                longType,
                Handler::class.java,
                G::class.java,
                intType
            )
            val renderer = constructor.newInstance(
                allowedJoiningTimeMs,
                eventHandler,
                eventListener,
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
            ) as z0
            renderersList.add(extensionRendererIndex++, renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: java.lang.Exception) {
            // The extension is present, but instantiation failed.
            throw RuntimeException("Error instantiating AV1 extension", e)
        }

        try {
            val clazz = Class.forName("androidx.media3.decoder.ffmpeg.ExperimentalFfmpegVideoRenderer")
            val constructor = clazz.getConstructor(
                longType,
                Handler::class.java,
                G::class.java,
                intType
            )
            val renderer = constructor.newInstance(
                allowedJoiningTimeMs,
                eventHandler,
                eventListener,
                MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
            ) as z0
            // No increment, since nothing is inserted after FFmpeg.
            renderersList.add(extensionRendererIndex, renderer)
        } catch (e: ClassNotFoundException) {
            // Expected if the app was built without the extension.
        } catch (e: Exception) {
            // The extension is present, but instantiation failed.
            throw java.lang.RuntimeException("Error instantiating FFmpeg extension", e)
        }
    }

    /**
     * Private to this factory, and the operating rate defaults to 30f before it is passed on to
     * the superclass.
     */
    private class WorkaroundMediaCodecVideoRenderer(
        context: Context,
        codecAdapterFactory: p.b,
        mediaCodecSelector: C,
        allowedJoiningTimeMs: Long,
        enableDecoderFallback: Boolean,
        eventHandler: Handler?,
        eventListener: G?,
        maxDroppedFramesToNotify: Int,
        assumedMinimumCodecOperatingRate: Float = 30f

    ) : valvovia.s3.j(
        context,
        codecAdapterFactory,
        mediaCodecSelector,
        allowedJoiningTimeMs,
        enableDecoderFallback,
        eventHandler,
        eventListener,
        maxDroppedFramesToNotify,
        assumedMinimumCodecOperatingRate
    ) {

        override fun C(
            codecInfo: s,
            oldFormat: androidx.media3.common.a,
            newFormat: androidx.media3.common.a
        ): valvovia.T2.e {
            // For these AVC decoders the codec is not reused when the aspect ratio changes.
            val mustPreventResolutionChange: Boolean = when (codecInfo.a_6) {
                "c2.exynos.h264.decoder",
                "c2.android.avc.decoder" -> {
                    // Ratios are v divided by w as floats and are compared exactly. Values 1920
                    // and 1080 against 1280 and 720 give the same float, so the superclass
                    // decides, while 1920 and 1080 against 1440 and 1080 differ. A w of 0 gives
                    // Infinity or NaN, and NaN never compares equal.
                    val oldAspectRatio = oldFormat.v.toFloat() / oldFormat.w.toFloat()
                    val newAspectRatio = newFormat.v.toFloat() / newFormat.w.toFloat()
                    oldAspectRatio != newAspectRatio
                }
                else -> false
            }
            // Other decoders, and these two with an unchanged ratio, keep the superclass's
            // decision.
            if (!mustPreventResolutionChange)
                return super.C(codecInfo, oldFormat, newFormat)

            return valvovia.T2.e(
                /* decoderName = */ codecInfo.a_6,
                /* oldFormat = */ oldFormat,
                /* newFormat */ newFormat,
                /* reuseResult = */ 0,
                /* discardReasons = */ 6
            )
        }

        /**
         * Same override as in CustomVideoRenderer: the superclass format gets the vendor key added
         * in place.
         */
        override fun S0(
            format: androidx.media3.common.a,
            mimeType: String?,
            codecMaxValues: valvovia.s3.j.e?,
            operatingRate: Float,
            tunneling: Boolean,
            audioSessionId: Int
        ): MediaFormat {
            return super.S0(
                format, mimeType, codecMaxValues, operatingRate, tunneling, audioSessionId
            ).apply { setString("vendor.hisi.output-mode", "fb") }
        }
    }

}
