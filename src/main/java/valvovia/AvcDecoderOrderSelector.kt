/*
 * Wraps ExoPlayer's default decoder selection: for "video/avc" the same decoders come back in
 * reverse order, and for any other MIME type the default list is returned unchanged.
 */
package valvovia

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

/**
 * Returns the default decoders, in reverse order for "video/avc".
 */
class AvcDecoderOrderSelector : MediaCodecSelector {
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo> {
        val list: List<MediaCodecInfo> =
            MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
        return if (mimeType.equals("video/avc")) {
            // Reversal works on a copy, which leaves the default selector's list untouched.
            val listWithReversedOrder: MutableList<MediaCodecInfo> = ArrayList(list)
            listWithReversedOrder.reverse()
            listWithReversedOrder
        } else {
            list
        }
    }
}
