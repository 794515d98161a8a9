/*
 * Supplies decoder lists for ExoPlayer's MediaCodec selection in one of two ways, chosen at
 * construction.
 */
package valvovia;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderInfosSelector implements MediaCodecSelector {
    public final int variant;

    public DecoderInfosSelector(int variant) {
        this.variant = variant;
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException {
        switch (this.variant) {
            case 0:
                // Variant 0 returns the full decoder list for the MIME type and the secure and
                // tunneling requirements.
                return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
            default:
                // Any other variant starts from the default selector's list and reorders it by
                // whether each decoder is software only. A DecoderQueryException from either call
                // propagates.
                return MediaCodecUtil.getDecoderInfosSortedBySoftwareOnly(MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));
        }
    }
}
