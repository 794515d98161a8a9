/*
 * Puts an EasyVideoPlayer inside a FrameLayout container and exposes it to the IMA SDK as a
 * VideoAdPlayer and a ContentProgressProvider. IMA calls loadAd, playAd, pauseAd and stopAd, which
 * drive the player and report each step to vastViewInterface. Player events go the other way: they
 * are fanned out to every registered IMA callback. While an ad plays, a Timer pushes ad progress
 * to those callbacks. The isAdDisplayed flag, currentAdMediaInfo and the timer are shared by both
 * paths. setVastViewInterface must be called before IMA loads or plays, because those paths use
 * the interface without a null check.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;

public class VastView extends RelativeLayout {

    /**
     * Tracking first fires 250 ms after beginAdTracking and then every 250 ms until stopTracking
     * cancels the timer.
     */
    public static final int INITIAL_DELAY_MS = 250;
    public static final int POLLING_TIME_MS = 250;
    /**
     * With a zero delay, the visibility change still goes through the main looper, so it runs on
     * the main thread even when IMA calls from another thread.
     */
    public static final int SHOW_HIDE_DELAY = 0;
    protected VastPlayerState mVastPlayerState;
    /**
     * Set true when the player completes while no ad is displayed; nothing in this class clears
     * it.
     */
    boolean contentHasCompleted;

    private FrameLayout vastUiContainer;
    private EasyVideoPlayer easyVideoPlayer;
    private String containerName;
    /**
     * Holds the media from the last loadAd that was not dropped. pauseAd and stopAd ignore any
     * other URL, and every IMA callback receives this value.
     */
    private AdMediaInfo currentAdMediaInfo;
    private VideoAdPlayer videoAdPlayer;
    private ContentProgressProvider contentProgressProvider;
    /**
     * Holds the known creatives that urlIsNewMedia checks against; passList replaces it.
     */
    private List<AdCreativeData> adCreatives = new ArrayList<>();
    /**
     * The timer thread iterates this list while IMA may add or remove callbacks; a copy-on-write
     * list lets both happen without ConcurrentModificationException.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> videoAdPlayerCallbacks =
            new CopyOnWriteArrayList<>();
    /**
     * True from the first playAd after a loadAd until stopAd or the next loadAd. It decides
     * whether player events count as ad events or as content completion, and it gates both
     * progress providers.
     */
    private boolean isAdDisplayed;
    /**
     * Non-null only while ad progress is being tracked.
     */
    private Timer timer;
    private VastViewInterface vastViewInterface;
    /**
     * Reports player prepare and completion to vastViewInterface, but only once an ad has been
     * loaded and an interface has been set.
     */
    private final IEasyVideoPlayerStateListener iEasyVideoPlayerStateListener = new IEasyVideoPlayerStateListener() {


        @Override
        public void onMediaPlayerPrepared() {
            NLog.printAdsLog("### VastView Got message about 'onMediaPlayerPrepared', " + containerName);
            if (vastViewInterface != null && currentAdMediaInfo != null ) {
                vastViewInterface.vastViewOnCreativeLoaded(containerName, currentAdMediaInfo.getUrl());
            }
        }


        @Override
        public void onPlayerCompleted() {
            NLog.printAdsLog("### VastView Got message about 'onPlayerCompleted', " + containerName);
            if (vastViewInterface != null && currentAdMediaInfo != null ) {
                vastViewInterface.vastViewOnCreativeCompleted(containerName, currentAdMediaInfo.getUrl());
            }
        }
    };


    /**
     * containerName is set before createView, so the player is created with this name and tagged
     * with name + "PLAY".
     */
    public VastView(Context context, String name) {
        super(context);
        containerName = name;
        createView(context);
    }


    /**
     * containerName stays null with this constructor, so the player is created with a null name
     * and tagged "nullPLAY". setName does not retag it.
     */
    public VastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }


    public VastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }


    private boolean isItFirst(){
        return containerName.equals(getContext().getString(R.string.first));
    }


    /**
     * Resets the state to not displayed and STOPPED, then builds the container. The container
     * starts INVISIBLE and takes clicks and focus itself, and it blocks focus from reaching the
     * player inside it. The player is created last.
     */
    public void createView(Context context) {
        isAdDisplayed = false;
        mVastPlayerState = VastPlayerState.STOPPED;
        vastUiContainer = new FrameLayout(context);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vastUiContainer.setLayoutParams(frameLayoutParams);
        vastUiContainer.setLayoutParams(frameLayoutParams);
        vastUiContainer.setTag("vastUiContainer");
        vastUiContainer.setVisibility(View.INVISIBLE);
        vastUiContainer.setClickable(true);
        vastUiContainer.setFocusable(true);
        vastUiContainer.setBackgroundColor(Color.TRANSPARENT);
        vastUiContainer.setDescendantFocusability(
                ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        createEasyVideoPlayer(context);
    }


    public void initVideoPlayer() {
        NLog.printAdsLog("### VastView initVideoPlayer(), " + containerName);
        // Each call stops the previous player and replaces its view in the same container. It also
        // rebinds easyVideoPlayer, videoAdPlayer and contentProgressProvider to the new player. The
        // registered IMA callbacks list is kept.
        if (easyVideoPlayer != null) {
            easyVideoPlayer.stopPlayback();
            vastUiContainer.removeView(easyVideoPlayer);
        }
        createEasyVideoPlayer(vastUiContainer.getContext());
    }


    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }


    /**
     * Returns a position in milliseconds. It returns 0 when there is no player or the call throws,
     * so callers cannot tell that apart from a real start position.
     */
    public int getCurrentVideoPosition() {
        if (easyVideoPlayer != null) {
            try {
                int position = easyVideoPlayer.getCurrentPosition();
                NLog.printAdsLog("### VastView getCurrentVideoPosition() = " + position + " ms, " + containerName);
                return position;
            } catch (Exception e) {
                NLog.printAdsLog(">>> VastView getCurrentVideoPosition() - failed to get position: " + e.getMessage());
                return 0;
            }
        } else {
            NLog.printAdsLog(">>> VastView getCurrentVideoPosition() - easyVideoPlayer is null, " + containerName);
            return 0;
        }
    }


    public String getName() {
        return containerName;
    }


    public FrameLayout getVastUiContainer() {
        return vastUiContainer;
    }


    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }


    /**
     * The player fills the width, wraps its height and is centred in the container. Each call
     * makes a new VideoAdPlayer and a new progress provider. These read easyVideoPlayer when they
     * are called, not when they are built, so instances handed out earlier also drive the newest
     * player.
     */
    private void createEasyVideoPlayer(Context context) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, // WIDTH
                ViewGroup.LayoutParams.WRAP_CONTENT); // HEIGHT
        layoutParams.gravity = Gravity.CENTER;
        easyVideoPlayer = new EasyVideoPlayer(context, containerName);
        easyVideoPlayer.setLayoutParams(layoutParams);
        easyVideoPlayer.setTag(containerName + "PLAY");
        easyVideoPlayer.bringToFront();
        easyVideoPlayer.setPlayerStateListener(iEasyVideoPlayerStateListener);

        vastUiContainer.addView(easyVideoPlayer);
        videoAdPlayer = createVideoAdPlayer();
        // Content progress is only reported while no ad is displayed
        contentProgressProvider = () -> {
            if (easyVideoPlayer != null) {
                if (!isAdDisplayed && easyVideoPlayer.getDuration() > 0) {
                    return new VideoProgressUpdate(easyVideoPlayer.getCurrentPosition(),
                            easyVideoPlayer.getDuration());
                }
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        };
        // Each player event reaches every registered IMA callback with currentAdMediaInfo, but
        // only while an ad is displayed. Otherwise only completion acts, and it signals content
        // completion.
        easyVideoPlayer.addPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onPause() {
                if (isAdDisplayed) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onPause() " + containerName);
                        callback.onPause(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onResume() " + containerName);
                        callback.onResume(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onComplete() {
                if (isAdDisplayed) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onEnded() " + containerName);
                        callback.onEnded(currentAdMediaInfo);
                    }
                } else {
                    // Marks the flag before notifying, so callbacks that read it already see true.
                    contentHasCompleted = true;
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onContentComplete() " + containerName);
                        callback.onContentComplete();
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isAdDisplayed) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onPlay() " + containerName);
                        callback.onPlay(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onError() {
                if (isAdDisplayed) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onError() " + containerName);
                        callback.onError(currentAdMediaInfo);
                    }
                }
            }
        });
    }


    private VideoAdPlayer createVideoAdPlayer() {
        return new VideoAdPlayer() {
            @Override
            public void playAd(@NonNull AdMediaInfo adMediaInfo) {
                // The first playAd after loadAd shows the player and starts playback; later calls
                // resume it. beginAdTracking does nothing if a timer is already running.
                if (easyVideoPlayer == null) return;
                NLog.printAdsLog("### VastView playAd() " + adMediaInfo.getUrl() + ", " + containerName);
                beginAdTracking();
                // The interface gets isAdDisplayed before it is flipped. It sees false on a first
                // start and true on a resume.
                vastViewInterface.vastViewOnPlay(containerName, isAdDisplayed);
                if (isAdDisplayed) {
                    NLog.printAdsLog("### VastView playAd(), WAS started");
                    easyVideoPlayer.resume();
                } else {
                    NLog.printAdsLog("### VastView playAd(), NOT YET started");
                    NLog.printAdsLog("### Volume = " + easyVideoPlayer.getVolume());
                    isAdDisplayed = true;
                    showEasyPlayer(true);
                    easyVideoPlayer.play();
                }
            }


            // Hiding uses GONE, so the hidden player also gives up its layout space.
            private void showEasyPlayer(boolean show) {
                int visibility = show ? View.VISIBLE : View.GONE;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (easyVideoPlayer != null) {
                        easyVideoPlayer.setVisibility(visibility);
                    }
                }, SHOW_HIDE_DELAY);
            }


            @Override
            public void pauseAd(@NonNull AdMediaInfo adMediaInfo) {
                if (easyVideoPlayer == null) {
                    NLog.printAdsLog(">>> Player is NULL ! " + containerName);
                    return;
                }
                if(easyVideoPlayer.isPlaying()) {
                    NLog.printAdsLog(">>> VastView state: PLAYING, " + containerName);
                }
                // A pause for a different URL is ignored. If no ad has been loaded yet, any URL
                // passes this check.
                if (currentAdMediaInfo != null && !adMediaInfo.getUrl().equals(currentAdMediaInfo.getUrl())) {
                    NLog.printAdsLog(">>> VastView: This video already has been used BEFORE !!! " +
                            adMediaInfo.getUrl() + ", PauseAd, " + containerName);
                    return;
                }
                NLog.printAdsLog("### VastView pauseAd() " + adMediaInfo.getUrl() + ", " + containerName);
                // Stopping the timer halts progress updates while paused; the next playAd starts a
                // new timer.
                stopTracking();
                NLog.printAdsLog(">>> VastView pauseAd(), IS AdDisplayed ? " + isAdDisplayed);
                easyVideoPlayer.pause();
                vastViewInterface.vastViewOnPause(containerName);
            }


            @Override
            public void stopAd(@NonNull AdMediaInfo adMediaInfo) {
                NLog.printAdsLog("### VastView stopAd() " + adMediaInfo.getUrl() + ", " + containerName);
                if (easyVideoPlayer == null) return;
                if (currentAdMediaInfo != null && !adMediaInfo.getUrl().equals(currentAdMediaInfo.getUrl()))
                    return;
                stopTracking();
                // Clearing the flag makes a later playAd of the same media go through play() and
                // showEasyPlayer again instead of resume().
                isAdDisplayed = false;
                easyVideoPlayer.stopPlayback();
                vastViewInterface.vastViewOnStop(containerName);
                showEasyPlayer(false);
            }


            @Override
            public void loadAd(@NonNull AdMediaInfo adMediaInfo, @NonNull AdPodInfo adPodInfo) {
                NLog.printAdsLog("### VastView loadAd() " + adMediaInfo.getUrl() +
                        ", adPodInfo DURATION = " + adPodInfo.getMaxDuration() + ", " + containerName);
                // If a dropped URL matches a known creative, the method returns early.
                // currentAdMediaInfo and the player's path then stay as the previous ad set them.
                if(NskConfiguration.shouldDropSimilarAds()) {
                    if (!urlIsNewMedia(adMediaInfo.getUrl())) {
                        vastViewInterface.vastViewOnSimilarAds(isItFirst());
                        return;
                    }
                }
                currentAdMediaInfo = adMediaInfo;
                // Resetting the flag makes the next playAd treat this media as a fresh start.
                isAdDisplayed = false;
                if (easyVideoPlayer != null) {
                    easyVideoPlayer.setVideoPath(currentAdMediaInfo.getUrl());
                    vastViewInterface.vastViewOnLoad(containerName, adMediaInfo.getUrl(), adPodInfo.getMaxDuration());
                    // The load and new-media notifications are sent only when a player exists to
                    // take the path.
                    vastViewInterface.vastViewOnNewMediaToSave(adMediaInfo.getUrl(), isItFirst());
                }
            }


            @Override
            public void release() {
                NLog.printAdsLog("### VastView release(), " + containerName);
                stopTracking();
                if (easyVideoPlayer == null) return;
                if(easyVideoPlayer.isPlaying()) {
                    NLog.printAdsLog(">>> VastView state: PLAYING, " + containerName);
                }
            }


            @Override
            public void addCallback(@NonNull VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                videoAdPlayerCallbacks.add(videoAdPlayerCallback);
            }


            @Override
            public void removeCallback(@NonNull VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
                NLog.printAdsLog("### VastView removeCallback(), " + containerName);
                videoAdPlayerCallbacks.remove(videoAdPlayerCallback);
            }


            @NonNull
            @Override
            public VideoProgressUpdate getAdProgress() {
                EasyVideoPlayer player = easyVideoPlayer;
                // Example: with a player at 5000 ms of 15000 ms during an ad, this returns (5000,
                // 15000). With no player, no ad or an unknown duration, it returns
                // VIDEO_TIME_NOT_READY.
                if (player == null || !isAdDisplayed || player.getDuration() <= 0) {
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                // This also runs on the timer thread, and the position and duration calls may
                // throw IllegalStateException; that case is reported as not ready.
                try {
                    return new VideoProgressUpdate(player.getCurrentPosition(),
                            player.getDuration());
                } catch (IllegalStateException e) {
                    NLog.printAdsLog("### VastView getAdProgress() caught IllegalStateException for " + containerName);
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
            }


            @Override
            public int getVolume() {
                if (easyVideoPlayer != null) {
                    return easyVideoPlayer.getVolume();
                }
                // Reports 0 volume when there is no player.
                return 0;
            }
        };
    }


    public void setVastViewInterface(VastViewInterface vastViewInterface) {
        this.vastViewInterface = vastViewInterface;
    }


    /**
     * The container id is first_container when the name matches the "first" string resource, and
     * second_container for any other name.
     */
    public void setName(String name) {
        containerName = name;
        if(name.equals(getContext().getString(R.string.first))) {
            vastUiContainer.setId(R.id.first_container);
        } else {
            vastUiContainer.setId(R.id.second_container);
        }
    }


    /**
     * Only one timer exists at a time. Its task runs on the Timer's own background thread and
     * reads videoAdPlayer into a local, so a concurrent null assignment cannot break the call.
     */
    private void beginAdTracking() {
        if (timer != null) return;
        timer = new Timer();
        TimerTask updateTimerTask = new TimerTask() {
            public void run() {
                VideoAdPlayer player = videoAdPlayer;
                if (player != null) {
                    for (com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback callback :
                            videoAdPlayerCallbacks) {
                        callback.onAdProgress(currentAdMediaInfo, player.getAdProgress());
                    }
                }
            }
        };
        timer.schedule(updateTimerTask, INITIAL_DELAY_MS, POLLING_TIME_MS);
    }


    /**
     * A cancelled Timer cannot be scheduled again, so the field is cleared and beginAdTracking
     * builds a new one.
     */
    private void stopTracking(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    /**
     * easyVideoPlayer is nulled before videoAdPlayer.stopAd, so stopAd returns at its null check
     * and vastViewOnStop is not sent. Afterwards the player, container and VideoAdPlayer fields
     * are null. When no player existed, the container and this view are not hidden.
     */
    public void removeVideoPlayer() {
        stopTracking();
        if (easyVideoPlayer != null) {
            easyVideoPlayer.stopPlayback();
            easyVideoPlayer.setVisibility(View.GONE);
            easyVideoPlayer = null;
            vastUiContainer.setVisibility(View.GONE);
            vastUiContainer = null;
            this.setVisibility(View.GONE);
        }

        if (videoAdPlayer != null) {
            if (currentAdMediaInfo != null) {
                videoAdPlayer.stopAd(currentAdMediaInfo);
            }
            videoAdPlayer = null;
        }
    }


    /**
     * Stores the given list itself, so later changes the caller makes to that list affect
     * urlIsNewMedia.
     */
    public void passList(List<AdCreativeData> list) {
        adCreatives = list;
    }


    /**
     * Uses exact string equality against each creative's media URL. An empty list counts every URL
     * as new.
     */
    private boolean urlIsNewMedia(String url){
        boolean res = true;
        for (AdCreativeData item : adCreatives) {
            if(item.getMediaUrl().equals(url)){
                NLog.printAdsLog("### VastView Check Is new Media?" +
                        "\nOld = " + item.getMediaUrl() +
                        "\nnew = " + url);
                return false;
            }
        }
        return res;
    }


    /**
     * True only when a player exists and reports itself stopped.
     */
    public boolean isPlayerAvailable() {
        if (easyVideoPlayer != null) {
            return easyVideoPlayer.isVideoPlayerStopped();
        } else {
            return false;
        }
    }


    public void saveCurrentVideoPosition(int position) {
        if (easyVideoPlayer != null) {
            easyVideoPlayer.saveVideoPosition(position);
            NLog.printAdsLog("### VastView saveCurrentVideoPosition() - saved " + position + " ms, " + containerName);
        } else {
            NLog.printAdsLog(">>> VastView saveCurrentVideoPosition() - easyVideoPlayer is null, " + containerName);
        }
    }


    /**
     * Saves the position before pausing; if saving throws, the pause still happens. Unlike
     * pauseAd, it does not stop tracking or notify vastViewInterface.
     */
    public void pauseVideoPlayer() {
        NLog.printAdsLog("### VastView pauseVideoPlayer(), " + containerName);
        if (easyVideoPlayer != null) {
            try {
                easyVideoPlayer.saveCurrentPosition();
                NLog.printAdsLog("### VastView pauseVideoPlayer() - position saved before pause");
            } catch (Exception e) {
                NLog.printAdsLog(">>> VastView pauseVideoPlayer() - failed to save position: " + e.getMessage());
            }
            easyVideoPlayer.pause();
        }
    }
}
