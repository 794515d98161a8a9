// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the video player
// an ad view drives (EasyVideoPlayer, a VideoView, is one) and the callback it tells about playback.
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.media.MediaPlayer;

public interface VideoPlayer {
    interface PlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onComplete();

        void onError();
    }

    void play();

    void pause();

    void resume();

    void stopPlayback();

    void disablePlaybackControls();

    void enablePlaybackControls(int fadeout);

    void setVideoPath(String path);

    int getDuration();

    int getVolume();

    void addPlayerCallback(PlayerCallback callback);

    void removePlayerCallback(PlayerCallback callback);

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setOnErrorListener(MediaPlayer.OnErrorListener listener);

    void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);
}
