package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

/**
 * Forwards info events to EasyVideoPlayer.acceptAnyInfo. The returned value tells MediaPlayer whether
 * the info was handled.
 */
public final class InfoListenerBridge implements MediaPlayer.OnInfoListener {
    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return EasyVideoPlayer.acceptAnyInfo(mediaPlayer, what, extra);
    }
}
