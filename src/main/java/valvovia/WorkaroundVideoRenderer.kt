package valvovia

import android.content.Context
import android.media.MediaFormat
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * Video renderer with two device workarounds: the AVC decoders named below are not reused when
 * the aspect ratio changes, and every codec is asked for the "fb" output mode of HiSilicon
 * decoders.
 */
@OptIn(UnstableApi::class)
class WorkaroundVideoRenderer(
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler?,
    eventListener: VideoRendererEventListener?,
    maxDroppedFramesToNotify: Int,
    assumedMinimumCodecOperatingRate: Float,
) : MediaCodecVideoRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify,
    assumedMinimumCodecOperatingRate,
) {

    override fun canReuseCodec(
        codecInfo: MediaCodecInfo,
        oldFormat: Format,
        newFormat: Format,
        isNewFormatSupported: Boolean,
    ): DecoderReuseEvaluation {
        // For these AVC decoders the codec is not reused when the aspect ratio changes. The
        // comparison is exact float equality; 0/0 gives NaN, which counts as a change.
        val mustPreventResolutionChange = when (codecInfo.name) {
            "c2.exynos.h264.decoder",
            "c2.android.avc.decoder" -> {
                val oldAspectRatio = oldFormat.height.toFloat() / oldFormat.width.toFloat()
                val newAspectRatio = newFormat.height.toFloat() / newFormat.width.toFloat()
                oldAspectRatio != newAspectRatio
            }
            else -> false
        }
        if (!mustPreventResolutionChange) {
            return super.canReuseCodec(codecInfo, oldFormat, newFormat, isNewFormatSupported)
        }
        return DecoderReuseEvaluation(
            codecInfo.name,
            oldFormat,
            newFormat,
            DecoderReuseEvaluation.REUSE_RESULT_NO,
            DecoderReuseEvaluation.DISCARD_REASON_WORKAROUND or DecoderReuseEvaluation.DISCARD_REASON_APP_OVERRIDE,
        )
    }

    override fun getMediaFormat(
        format: Format,
        codecMimeType: String,
        codecMaxValues: CodecMaxValues,
        codecOperatingRate: Float,
        deviceNeedsNoPostProcessWorkaround: Boolean,
        tunnelingAudioSessionId: Int,
    ): MediaFormat {
        return super.getMediaFormat(
            format,
            codecMimeType,
            codecMaxValues,
            codecOperatingRate,
            deviceNeedsNoPostProcessWorkaround,
            tunnelingAudioSessionId,
        ).apply { setString("vendor.hisi.output-mode", "fb") }
    }
}
