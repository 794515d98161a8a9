/*
 * Routes a MediaPlayer prepared event to one of three handlers, picked by the selector fixed at
 * construction. Selector 0 goes to EasyVideoPlayer.handlePrepared, 1 goes to
 * EasyVideoPlayer.restorePosition, and any other value goes to StubPlayer.handlePrepared. The
 * target is cast to the class that matches the selector, so a mismatched pair throws
 * ClassCastException when the event fires.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;

public final class PreparedListenerDispatcher implements MediaPlayer.OnPreparedListener {
    public final int selector;
    public final Object target;

    public PreparedListenerDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                EasyVideoPlayer.handlePrepared((EasyVideoPlayer) target, mediaPlayer);
                return;
            case 1:
                EasyVideoPlayer.restorePosition((EasyVideoPlayer) target, mediaPlayer);
                return;
            default:
                StubPlayer.handlePrepared((StubPlayer) target, mediaPlayer);
                return;
        }
    }
}
