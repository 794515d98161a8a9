/*
 * Supplies ExoPlayer's renderers with decoder lists by passing each query to
 * YandexExoPlayer.queryDecoderInfos, which reverses the H.264 decoder order before returning it.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;

import java.util.List;

public final class BuyTariffCoroutine implements MediaCodecSelector {

    @Override
    public final List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) {
        return YandexExoPlayer.queryDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }

}
