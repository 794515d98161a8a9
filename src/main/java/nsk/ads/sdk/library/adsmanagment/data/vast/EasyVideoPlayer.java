/*
 * Wraps an Android VideoView as a VideoPlayer that keeps a STOPPED, PLAYING or PAUSED state under
 * playerStateLock, and passes playback events to the registered PlayerCallbacks and to one
 * optional state listener. init sends the completion, error and prepared events of the underlying
 * MediaPlayer to private handlers. The public setters for completion and error are blocked so
 * those routes stay in place. Pausing records a position and whether playback was running, and
 * resume can then swap in a one-shot prepared handler that seeks back to that position.
 * setVideoPath clears the saved positions and puts the normal prepared handler back for each new
 * source.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import nsk.ads.sdk.library.common.logs.NLog;

public class EasyVideoPlayer extends VideoView implements VideoPlayer {

    /**
     * Milliseconds added to a saved position before seeking back to it: a saved 12000 is sought to
     * 12500.
     */
    private static final int SEEK_TO_POSITION_OFFSET = 500;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Guards mVastPlayerState and the saved-position fields. Java monitors are reentrant, so
     * methods that hold it, such as resume, may call getDuration, which takes it again.
     */
    private final Object playerStateLock = new Object();
    /**
     * Position in ms that resume and restorePositionOnPrepared seek back to. pause sets it, and
     * play, stopPlayback and setVideoPath reset it to 0. A value of 0 makes resume skip the
     * restore path entirely.
     */
    private int savedPosition = 0;
    /**
     * Written by saveCurrentPosition and saveVideoPosition. pause copies it into savedPosition
     * when the player is already PAUSED or reports a current position of 0.
     */
    private int fixedBeforePausePosition = 0;
    /**
     * Records whether the last pause or save happened while PLAYING. restorePositionOnPrepared
     * restarts playback only when this is set.
     */
    private boolean wasPlayingBeforePause = false;
    protected VastPlayerState mVastPlayerState = VastPlayerState.STOPPED;
    /**
     * Callbacks run in insertion order. play, pause, resume and the error handler notify them
     * while holding playerStateLock.
     */
    private final List<PlayerCallback> videoPlayerCallbacks = new ArrayList<>(1);
    private MediaController mediaController;
    private IEasyVideoPlayerStateListener iEasyVideoPlayerStateListener;
    private String containerName;

    public EasyVideoPlayer(Context context, String containerName) {
        super(context);
        // Only this constructor sets containerName. The attribute-based constructors leave it
        // null, so their log lines print "null".
        this.containerName = containerName;
        init();
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mVastPlayerState = VastPlayerState.STOPPED;

        this.setBackgroundColor(Color.TRANSPARENT);

        mediaController = new MediaController(this.getContext());
        mediaController.setAnchorView(this);
        // The controller is attached but hidden. enablePlaybackControls and
        // disablePlaybackControls show and hide it.
        mediaController.setVisibility(View.GONE);
        this.setMediaController(mediaController);

        // Registered through super because this class's own setOnCompletionListener and
        // setOnErrorListener throw. The prepared listener is swapped again later by resume and
        // setVideoPath.
        super.setOnCompletionListener(this::onPlaybackCompleted);
        super.setOnErrorListener(this::onPlaybackError);
        super.setOnPreparedListener(this::onMediaPrepared);
        // This catch-all is replaced on each prepared MediaPlayer by the info listener that
        // onMediaPrepared installs.
        super.setOnInfoListener(EasyVideoPlayer::acceptAnyInfo);

    }

    public boolean isVideoPlayerStopped() {
        synchronized (playerStateLock) {
            return mVastPlayerState == VastPlayerState.STOPPED;
        }
    }

    /**
     * The state becomes STOPPED before anyone is notified, so callbacks that query
     * isVideoPlayerStopped or getDuration already see the finished state, and getDuration returns
     * 0. Callbacks and the state listener run outside the lock.
     */
    private void onPlaybackCompleted(MediaPlayer mr) {
        NLog.printAdsLog("### EasyVideoPlayer COMPLETED!!!");
        synchronized (playerStateLock) {
            mVastPlayerState = VastPlayerState.STOPPED;
        }

        for (VideoPlayer.PlayerCallback videoPlayerCallback : videoPlayerCallbacks) {
            videoPlayerCallback.onComplete();
        }

        if (iEasyVideoPlayerStateListener != null) {
            iEasyVideoPlayerStateListener.onPlayerCompleted();
        }
    }

    /**
     * Returning true marks the error as handled, so the MediaPlayer does not go on to call the
     * completion listener. An error while already STOPPED is only logged, so callbacks get onError
     * at most once until play or resume sets PLAYING again.
     */
    private boolean onPlaybackError(MediaPlayer mr, int what, int extra) {
        NLog.printAdsLog("### EasyVideoPlayer ERROR!!!");
        synchronized (playerStateLock) {
            if (mVastPlayerState == VastPlayerState.STOPPED) {
                NLog.printAdsLog(">>> ALARM!!! Error at the end of playing!" + this.containerName);
            } else {
                mVastPlayerState = VastPlayerState.STOPPED;

                for (VideoPlayer.PlayerCallback videoPlayerCallback : videoPlayerCallbacks) {
                    videoPlayerCallback.onError();
                }
            }
        }

        return true;
    }


    /**
     * The state listener is told about preparation even when mr is null. Everything after the null
     * check configures that particular MediaPlayer instance.
     */
    private void onMediaPrepared(MediaPlayer mr) {
        NLog.printAdsLog("### EasyVideoPlayer onPrepared! " + this.containerName);

        if (iEasyVideoPlayerStateListener != null) {
            iEasyVideoPlayerStateListener.onMediaPlayerPrepared();
        }

        if (mr == null)
            return;

        mr.setOnInfoListener((MediaPlayer.OnInfoListener) (mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // A transparent background is reapplied once the first video frame renders. Every
                // info event is consumed by returning true.
                setBackgroundColor(Color.TRANSPARENT);
            }
            return true;
        });

        AudioManager audioManager = (AudioManager) getContext().getSystemService(getContext().AUDIO_SERVICE);
        float streamVolumeMax = 1.0f;

        // MediaPlayer.setVolume takes a 0.0 to 1.0 scalar per channel, so 1.0f plays at the
        // stream's current level. The system stream volume is not changed here.
        mr.setVolume(streamVolumeMax, streamVolumeMax);

        // The player does not keep the screen awake during playback.
        mr.setScreenOnWhilePlaying(false);
        mr.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        mr.setOnBufferingUpdateListener((mp, percent) ->
                NLog.printAdsLog("### EasyVideoPlayer BufferingUpdate, " + this.containerName + " -> " + percent)
        );
    }

    static boolean acceptAnyInfo(MediaPlayer mp, int what, int extra) {
        return true;
    }

    public void setPlayerStateListener(IEasyVideoPlayerStateListener iEasyVideoPlayerStateListener) {
        this.iEasyVideoPlayerStateListener = iEasyVideoPlayerStateListener;
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        // Duplicates are not filtered: a callback added twice is called twice per event, and
        // ArrayList.remove drops only one occurrence per call.
        videoPlayerCallbacks.add(callback);
    }

    @Override
    public void removePlayerCallback(PlayerCallback callback) {
        videoPlayerCallbacks.remove(callback);
    }

    @Override
    public void disablePlaybackControls() {
        mediaController.hide();
    }

    @Override
    public void enablePlaybackControls(int fadeout) {
        mediaController.show(fadeout);
    }

    @Override
    public int getDuration() {
        // Returns 0 whenever STOPPED without touching the media player, and also when the
        // underlying call throws. A result of 0 therefore means either no active playback or an
        // unreadable duration.
        synchronized (playerStateLock) {
            if (mVastPlayerState == VastPlayerState.STOPPED) {
                return 0;
            }
        }
        try {
            return super.getDuration();
        } catch (Exception e) {
            NLog.printAdsLog(">>> EasyVideoPlayer MediaPlayer state ERROR! " + e);
            e.toString();
            return 0;
        }
    }

    @Override
    public void stopPlayback() {
        synchronized (playerStateLock) {
            NLog.printAdsLog(">>> EasyVideoPlayer stopPlayback()");

            // The view is hidden on every call, even when already STOPPED. Only a non-stopped
            // player is actually stopped and has savedPosition cleared; fixedBeforePausePosition
            // is left for setVideoPath to reset.
            super.setVisibility(View.INVISIBLE);

            if (mVastPlayerState != VastPlayerState.STOPPED) {
                super.stopPlayback();
                mVastPlayerState = VastPlayerState.STOPPED;
                // Сбрасываем сохраненные данные о воспроизведении
                savedPosition = 0;
                wasPlayingBeforePause = false;
            }
        }
    }

    /**
     * Raises the device's music stream to its maximum. Passing 0 as flags requests no volume UI.
     */
    public void setMaxVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(getContext().AUDIO_SERVICE);
        if (audioManager != null) {
            int volumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeMax, 0);

        }
    }

    @Override
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(getContext().AUDIO_SERVICE);
        if (audioManager != null) {
            double currentVolume = audioManager.getStreamVolume(audioManager.STREAM_MUSIC);
            double maxVolume = audioManager.getStreamMaxVolume(audioManager.STREAM_MUSIC);
            // Gives a truncated percentage of the stream maximum: current 7 of max 15 gives 46. A
            // maximum of 0 yields 0 instead of a division.
            return maxVolume > 0 ? (int) ((currentVolume / maxVolume) * 100) : 0;

        }
        return 0;
    }

    @Override
    public void play() {
        synchronized (playerStateLock) {
            super.requestFocus();
            super.start();

            savedPosition = 0; //when we start new then once time - we always start from the beginning (we don't continue!)
            wasPlayingBeforePause = false;

            // Callbacks hear onPlay before the state becomes PLAYING, so a callback that reads
            // isVideoPlayerStopped here still sees the earlier state.
            for (VideoPlayer.PlayerCallback videoPlayerCallback : videoPlayerCallbacks) {
                videoPlayerCallback.onPlay();
            }
            mVastPlayerState = VastPlayerState.PLAYING;
        }
    }

    @Override
    public void resume() {
        synchronized (playerStateLock) {
            NLog.printAdsLog("### EasyVideoPlayer resume() called, current state: " + mVastPlayerState + ", savedPosition: " + savedPosition);

            // Проверяем, можем ли мы возобновить воспроизведение
            if (mVastPlayerState == VastPlayerState.PAUSED || mVastPlayerState == VastPlayerState.STOPPED) {
                // Если нужно переподготовить плеер или установить позицию
                if (savedPosition > 0) {
                    NLog.printAdsLog("### EasyVideoPlayer resume() - restoring from STOPPED state");
                    // Replaces the prepared listener, so onMediaPrepared does not run for the next
                    // preparation. restorePositionOnPrepared puts onMediaPrepared back as the
                    // prepared listener after its first call.
                    setOnPreparedListener((EasyVideoPlayer.this::restorePositionOnPrepared));
                    // getDuration returns 0 when no duration can be read. In that case this block
                    // is skipped and only super.start below runs.
                    try {
                        if (this.getDuration() > 0) {
                            if (mVastPlayerState == VastPlayerState.STOPPED) {
                                seekTo(savedPosition + SEEK_TO_POSITION_OFFSET);
                            }
                            start();
                        }
                    } catch (IllegalStateException e) {
                        NLog.printAdsLog(">>> EasyVideoPlayer resume() - seekTo failed: " + e.getMessage());
                    }
                }
                // Every accepted call starts playback and sends onResume, whether or not a
                // position is being restored.
                super.start();
                for (VideoPlayer.PlayerCallback videoPlayerCallback : videoPlayerCallbacks) {
                    videoPlayerCallback.onResume();
                }

                mVastPlayerState = VastPlayerState.PLAYING;

                if (wasPlayingBeforePause) {
                    NLog.printAdsLog("### EasyVideoPlayer RESUMED from SAVED position: " + savedPosition);
                    wasPlayingBeforePause = false;
                } else {
                    NLog.printAdsLog("### EasyVideoPlayer RESUMED from position: " + this.getCurrentPosition());
                }
            } else {
                NLog.printAdsLog("### EasyVideoPlayer resume() - wrong state: " + mVastPlayerState);
            }
        }
    }

    /**
     * One-shot prepared handler. It seeks to savedPosition plus SEEK_TO_POSITION_OFFSET, starts
     * only if the player was playing when the position was saved, then puts onMediaPrepared back
     * as the prepared listener. It reads the fields without taking playerStateLock.
     */
    private void restorePositionOnPrepared(MediaPlayer mr) {
        // This preparation does not go through onMediaPrepared, so the state listener is not told
        // and the info, volume and scaling setup is skipped.
        try {
            NLog.printAdsLog(">>> EasyVideoPlayer try seekTo() " + savedPosition);
            seekTo(savedPosition + SEEK_TO_POSITION_OFFSET);
        } catch (IllegalStateException e) {
            NLog.printAdsLog(">>> EasyVideoPlayer resume() - seekTo failed: " + e.getMessage());
        }
        if (wasPlayingBeforePause) {
            start();
        }
        setOnPreparedListener(this::onMediaPrepared);
    }

    @Override
    public void pause() {
        synchronized (playerStateLock) {
            NLog.printAdsLog("### EasyVideoPlayer pause() called, current state: " + mVastPlayerState);

            if (mVastPlayerState == VastPlayerState.PLAYING || mVastPlayerState == VastPlayerState.PAUSED) {
                boolean wasPlaying = mVastPlayerState == VastPlayerState.PLAYING;
                try {
                    wasPlayingBeforePause = wasPlaying;
                    // From PLAYING with a positive position, the live position is saved: 12000 ms
                    // is later sought to 12500. From PAUSED, or when the position reads 0,
                    // fixedBeforePausePosition is used instead.
                    savedPosition = wasPlaying && this.getCurrentPosition() > 0 ? this.getCurrentPosition() : fixedBeforePausePosition;
                    NLog.printAdsLog("### EasyVideoPlayer pause() - saved position: " + savedPosition
                            + ", wasPlayingBeforePause: " + wasPlayingBeforePause);
                } catch (Exception e) {
                    NLog.printAdsLog(">>> EasyVideoPlayer pause() - failed to get position: " + e.getMessage());
                    // A failed read drops the restore: with savedPosition at 0, resume does not
                    // seek.
                    savedPosition = 0;
                    wasPlayingBeforePause = false;
                }
            } else if (mVastPlayerState == VastPlayerState.STOPPED) {
                NLog.printAdsLog("### EasyVideoPlayer pause() - already STOPPED, no action needed.");
                return;
            }

            // Only a PLAYING player is actually paused and reported. A second pause while PAUSED
            // just refreshes the saved fields from fixedBeforePausePosition.
            if (mVastPlayerState == VastPlayerState.PLAYING) {
                super.pause();

                mVastPlayerState = VastPlayerState.PAUSED;

                for (VideoPlayer.PlayerCallback videoPlayerCallback : videoPlayerCallbacks) {
                    videoPlayerCallback.onPause();
                }
                NLog.printAdsLog("### EasyVideoPlayer PAUSED successfully.");
            } else {
                NLog.printAdsLog("### EasyVideoPlayer pause() - not in PLAYING state, no actual super.pause() performed.");
            }
        }
    }

    /**
     * Writes fixedBeforePausePosition rather than savedPosition, so it affects resume only after a
     * later pause copies the value over. Does nothing when STOPPED.
     */
    public void saveCurrentPosition() {
        synchronized (playerStateLock) {
            if (mVastPlayerState == VastPlayerState.PLAYING || mVastPlayerState == VastPlayerState.PAUSED) {
                try {
                    fixedBeforePausePosition = this.getCurrentPosition();
                    boolean wasPlaying = mVastPlayerState == VastPlayerState.PLAYING;
                    wasPlayingBeforePause = wasPlaying;
                    NLog.printAdsLog("### EasyVideoPlayer saveCurrentPosition() - saved position: " + savedPosition
                            + ", wasPlaying: " + wasPlayingBeforePause);
                } catch (Exception e) {
                    NLog.printAdsLog(">>> EasyVideoPlayer saveCurrentPosition() - failed: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Takes a caller-supplied position; negative values leave both fields unchanged. Unlike
     * saveCurrentPosition it runs in any state, so a call while STOPPED clears
     * wasPlayingBeforePause.
     */
    public void saveVideoPosition(int videoCurrentPosition) {
        synchronized (playerStateLock) {
            if (videoCurrentPosition >= 0) {
                fixedBeforePausePosition = videoCurrentPosition;
                boolean wasPlaying = mVastPlayerState == VastPlayerState.PLAYING;
                wasPlayingBeforePause = wasPlaying;
                NLog.printAdsLog("### EasyVideoPlayer saveVideoPosition() - saved position: " + savedPosition
                        + ", wasPlaying: " + wasPlayingBeforePause + ", " + this.containerName);
            } else {
                NLog.printAdsLog(">>> EasyVideoPlayer saveVideoPosition() - invalid position: " + videoCurrentPosition + ", " + this.containerName);
            }
        }
    }

    /**
     * This method and setOnErrorListener throw for any argument, so outside code cannot replace
     * the handlers that init installed.
     */
    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // Still open to callers, and resume and setVideoPath use it to swap handlers. VideoView
        // keeps a single prepared listener, so each call replaces the previous one.
        super.setOnPreparedListener(l);
        String logMsg = "### EasyVideoPlayer setOnPreparedListener!!! ";
        logMsg = l != null ? (logMsg + "NEW") : (logMsg + "null");
        NLog.printAdsLog(logMsg);
    }

    @Override
    public void setVideoPath(String path) {
        synchronized (playerStateLock) {
            savedPosition = 0;
            fixedBeforePausePosition = 0;
        }
        // Installed before super.setVideoPath opens the source. A restorePositionOnPrepared left
        // over from an earlier resume therefore does not handle the new source's preparation in
        // place of onMediaPrepared.
        setOnPreparedListener(this::onMediaPrepared);
        super.setVideoPath(path);
    }
}
