/*
 * Adapts an ExoPlayer wrapper on a media3 PlayerView to the Yandex instream ad SDK and turns its
 * events into calls on one YandexInstreamListener plus tracker events. The caller builds it from a
 * YandexInstreamView, calls createYandexAdPlayer, then prepareViedeoAd to bind an InstreamAd, and
 * then playAd once the player has reported preparation. The object also serves as the binder's
 * content VideoPlayer, with fixed position and duration. The flags isPrepared, adCompleted and
 * clickPending carry state between player callbacks and binder listeners, and the ending paths
 * hide the views and destroy the player through closeAd(int).
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;
import com.yandex.mobile.ads.instream.InstreamAdListener;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexInstreamView;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public class YPlayerEasy implements VideoPlayer {

    /**
     * Result codes for closeAd(int). Only AD_CLOSED, AD_COMPLETED, AD_SKIPPED, AD_LOADING_ERROR,
     * AD_CLICKED and AD_PLAYING_ERROR map to a listener call there. Any other code reaches no
     * listener, but the player is still destroyed.
     */
    public static final int AD_LOADING_ERROR = 0;
    public static final int AD_FIRST_QUARTILE = 10;
    public static final int AD_MID_QUARTILE = 20;
    public static final int AD_THIRD_QUARTILE = 30;
    public static final int AD_COMPLETED = 40;
    public static final int AD_SKIPPED = 50;
    public static final int AD_CLOSED = 60;
    public static final int AD_LOADING_TIMEOUT = 70;
    public static final int AD_CLICKED = 80;
    public static final int AD_LOADING_NO_AD = 90;
    public static final int AD_PLAYING_ERROR = 100;

    private Context context;
    /**
     * Set when the player reports that the ad finished playing, and reset in prepareViedeoAd. It
     * is read when the binder reports the whole instream ad done, to tell a completion from a
     * skip.
     */
    private boolean adCompleted = false;
    private InstreamAdView instreamAdView;
    private YandexExoPlayer yandexExoPlayer;
    private InstreamAdBinder instreamAdBinder;
    private PlayerView playerView;
    private View instreamMainView;
    /**
     * Gate for playAd. It becomes true at the player's onAdPrepared and is cleared by a source
     * error or the next prepareViedeoAd.
     */
    private boolean isPrepared;
    /**
     * Receives events from the YandexExoPlayer made in createYandexAdPlayer and forwards them to
     * yandexInstreamListener when one is set.
     */
    private final YandexExoPlayer.AdPlayerCallback adPlayerCallback = new YandexExoPlayer.AdPlayerCallback() {
        @Override
        public void onAdStarted() {
            NLog.printAdsLog("YPlayerEasy onAdStarted(): " + yPlayerName);
            // Raises the ad container above its sibling views so the ad is drawn on top once
            // playback starts.
            instreamMainView.bringToFront();
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdStarted();
            }
        }

        @Override
        public void onAdResumed() {
            NLog.printAdsLog("YPlayerEasy onAdResumed(): " + yPlayerName);
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAResumed();
            }
        }

        @Override
        public void onAdPrepared() {
            NLog.printAdsLog("YPlayerEasy onAdPrepared(): 1, " + yPlayerName);
            isPrepared = true;
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onYPlayerAdPrepared();
            }

        }

        @Override
        public void onAdSkipped() {
            NLog.printAdsLog("YPlayerEasy onAdSkipped(): " + yPlayerName);
            // A skip reported by the player ends the ad directly: the views are hidden,
            // onAdSkipped is sent, the player is destroyed, and then the skip tracker event is
            // sent.
            hideView();
            closeAd(AD_SKIPPED);
            NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_SKIP, null);
        }

        @Override
        public void onAdSourceError() {
            NLog.printAdsLog("YPlayerEasy onAdSourceError(): " + yPlayerName);
            // Clearing the flag makes a later playAd take the not-ready branch instead of playing
            // from a failed source.
            isPrepared = false;
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdSourceError();
            }
            NskConfiguration.sendEvent(TrackerEnum.ERROR, null);
        }

        @Override
        public void onAdFirstQuatile() {
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdFirstQuartile();
            }
        }

        @Override
        public void onAdMidQuartile() {
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdMidQuartile();
            }
        }

        @Override
        public void onAdThirdQuatile() {
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdThirdQuartile();
            }
        }

        @Override
        public void onAdCompleted() {
            NLog.printAdsLog("YPlayerEasy onAdCompleted(): " + yPlayerName);
            // Only records completion and hides the views. The completion notice itself comes
            // later from onInstreamAdCompleted, which reads this flag.
            adCompleted = true;
            if (instreamAdView != null) {
                hideView();
            }
        }

        @Override
        public void onVideoPaused() {
            // A click only sets clickPending, and the ADVERT_CLICK event is sent here on the next
            // pause. The flag is cleared before sending, so each click sends at most one event.
            // For example, a click and then a pause send one event, and a second pause sends
            // nothing.
            if (clickPending) {
                clickPending = false;
                NskConfiguration.sendEvent(TrackerEnum.ADVERT_CLICK, null);
            }
        }

        @Override
        public void dropClick() {
            // Cancels a pending click so that the next pause sends no ADVERT_CLICK event.
            clickPending = false;
        }
    };
    private boolean clickPending = false;
    private String yPlayerName;
    /**
     * Hides both the ad container and the PlayerView with GONE, so they also give up their layout
     * space. A null view is skipped.
     */
    private void hideView() {
        NLog.printAdsLog("YPlayerEasy hideView(): " + yPlayerName);
        if (instreamMainView != null) {
            instreamMainView.setVisibility(View.GONE);
        }
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the views taken from the YandexInstreamView. No player exists until
     * createYandexAdPlayer runs.
     */
    public YPlayerEasy(Context context, YandexInstreamView yandexInstreamView, String yPlayerName) {
        this.context = context;
        instreamAdView = yandexInstreamView.getInstreamAdView();
        this.yPlayerName = yPlayerName;
        instreamMainView = yandexInstreamView.getView();
        playerView = yandexInstreamView.getPlayerView();
    }

    /**
     * Unbinds the binder from prepareViedeoAd, if any, before hiding and notifying, so the binder
     * stops driving the player first.
     */
    public void closeAd() {
        NLog.printAdsLog("YPlayerEasy closeAd(): " + yPlayerName);
        if (instreamAdBinder != null) {
            instreamAdBinder.unbind();
        }
        hideView();
        closeAd(AD_CLOSED);
    }

    /**
     * Fixed values reported to the binder for this content player: position 0, duration 0, and
     * full volume 1.
     */
    @Override
    public long getVideoPosition() {
        return 0;
    }

    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 1;
    }


    /**
     * Needs createYandexAdPlayer to have run, because yandexExoPlayer is used here without a null
     * check. The call to closeAd already reaches destroyPlayer through closeAd(int) when a player
     * exists.
     */
    public void killPlayer() {
        closeAd();
        yandexExoPlayer.destroyPlayer();
    }


    @Override
    public void pauseVideo() {
        NLog.printAdsLog("YPlayerEasy pauseVideo(): " + yPlayerName);
        if (yandexExoPlayer != null) {
            yandexExoPlayer.pauseAdVideo();
        }
    }

    /**
     * Plays only after the player's onAdPrepared has set isPrepared. Otherwise the views are
     * hidden and the listener gets onAdNotPrepared, so the caller can react without a visible
     * empty player.
     */
    public void playAd() {
        NLog.printAdsLog("YPlayerEasy playAd(): " + yPlayerName);
        if (yandexExoPlayer != null && isPrepared) {
        instreamMainView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.VISIBLE);
            yandexExoPlayer.playAdVideo();
        } else {
            NLog.printAdsLog("YPlayerEasy NOT ready " + yPlayerName);

            hideView();
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdNotPrepared();
            }
        }
    }

    /**
     * Reports the content as prepared at once to the listener that was registered through
     * setVideoPlayerListener. No content is loaded here.
     */
    @Override
    public void prepareVideo() {
        NLog.printAdsLog("YPlayerEasy prepareVideo(): " + yPlayerName);
        if (videoPlayerListener != null) {
            videoPlayerListener.onVideoPrepared();
        }
    }

    /**
     * Requires createYandexAdPlayer first, because yandexExoPlayer is used without a check. Resets
     * the per-ad flags, then builds a new binder that plays the ad on yandexExoPlayer and uses
     * this object as the content player, and attaches it to instreamAdView.
     */
    public void prepareViedeoAd(InstreamAd instreamAd) {
        isPrepared = false;
        adCompleted = false;
        // The duration the player reports is passed through to the listener unchanged.
        yandexExoPlayer.setAdPlayerGetDurationInterface(value -> {
            NLog.printAdsLog("YPlayerEasy setAdPlayerGetDurationInterface(): " + yPlayerName);
            if (yandexInstreamListener != null) {
                yandexInstreamListener.getDurationOnYandexPlayer(value);
            }
        });
        instreamAdBinder = new InstreamAdBinder(context, instreamAd, yandexExoPlayer, this);
        instreamAdBinder.setInstreamAdListener(new InstreamAdListener() {
            @Override
            public void onInstreamAdPrepared() {
                NLog.printAdsLog("YPlayerEasy onInstreamAdPrepared(): " + yPlayerName);
            }

            @Override
            public void onError(@NonNull String s) {
                NLog.printAdsLog("YPlayerEasy onError(): " + yPlayerName);
                hideView();
                // A binder error counts as a loading error and ends the ad the same way as the
                // other close paths, including destroying the player.
                closeAd(AD_LOADING_ERROR);
            }

            @Override
            public void onInstreamAdCompleted() {
                NLog.printAdsLog("YPlayerEasy onInstreamAdCompleted(): " + yPlayerName);
                hideView();
                // Picks the final code from adCompleted. If the player reported onAdCompleted
                // first, the listener gets onAdCompleted; otherwise the ad ends as skipped.
                closeAd(adCompleted ? AD_COMPLETED : AD_SKIPPED);
            }
        });
        instreamAdBinder.setVideoAdPlaybackListener(new VideoAdPlaybackListener() {

            @Override
            public void onAdPrepared(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdPrepared(): " + videoAd);
            }

            @Override
            public void onAdStarted(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdStarted(): " + videoAd);
            }

            @Override
            public void onAdStopped(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdStopped(): " + videoAd);
            }

            @Override
            public void onAdResumed(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdResumed(): " + videoAd);
            }

            @Override
            public void onAdPaused(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdPaused(): " + videoAd);
            }

            @Override
            public void onAdCompleted(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdCompleted(): " + videoAd);
            }

            @Override
            public void onAdError(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdError(): " + videoAd);
            }

            @Override
            public void onAdSkipped(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdSkipped(): " + videoAd);
            }

            @Override
            public void onAdClicked(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdClicked(): " + videoAd);
                // Marks the click so that onVideoPaused sends the ADVERT_CLICK tracker event, and
                // tells the listener right away.
                clickPending = true;
                if (yandexInstreamListener != null) {
                    yandexInstreamListener.onAdClicked();
                }
            }

            @Override
            public void onImpression(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onImpression(): " + videoAd);
            }

            @Override
            public void onVolumeChanged(@NonNull VideoAd videoAd, float v) {
                NLog.printAdsLog("### VideoAdPlaybackListener onVolumeChanged(): " + videoAd);
            }
        });
        // Binding comes after both listeners are set, so they are already registered when the
        // binder starts working with the view.
        instreamAdBinder.bind(instreamAdView);
    }

    @Override
    public void resumeVideo() {
        NLog.printAdsLog("YPlayerEasy resumeVideo(): " + yPlayerName);
        if (yandexExoPlayer != null) {
            yandexExoPlayer.resumeAdVideo();
        }
    }

    private VideoPlayerListener videoPlayerListener;

    @Override
    public void setVideoPlayerListener(@Nullable VideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }

    /**
     * Must run before prepareViedeoAd and killPlayer. Creates the player on the stored PlayerView
     * and registers adPlayerCallback, so the player's events reach this class.
     */
    @UnstableApi
    public void createYandexAdPlayer() {
        yandexExoPlayer = new YandexExoPlayer(playerView, context, yPlayerName);
        yandexExoPlayer.setAdPlayerCallback(adPlayerCallback);
        playerView.setFocusable(true);
    }

    /**
     * Common end path. It notifies the listener according to closeState, then destroys the player
     * whether or not a listener is set and whether or not the code matched a case.
     */
    private void closeAd(int closeState) {
        if (yandexInstreamListener != null) switch (closeState) {
            case AD_CLOSED:
                yandexInstreamListener.onAdClosed();
                break;
            case AD_COMPLETED:
                yandexInstreamListener.onAdCompleted();
                break;
            case AD_SKIPPED:
                yandexInstreamListener.onAdSkipped();
                break;
            case AD_LOADING_ERROR:
                yandexInstreamListener.onAdLoadingError();
                break;
            case AD_CLICKED:
                yandexInstreamListener.onAdClicked();
                break;
            case AD_PLAYING_ERROR:
                yandexInstreamListener.onYandexPlayingError();
                break;
        }
        if (yandexExoPlayer != null) {
            yandexExoPlayer.destroyPlayer();
        }
    }

    private YandexInstreamListener yandexInstreamListener;

    public void setYandexInstreamListener(YandexInstreamListener yandexInstreamListener) {
        this.yandexInstreamListener = yandexInstreamListener;

    }

    /**
     * Callbacks for the owner of a YPlayerEasy. The default methods only log, so an implementer
     * may leave them out.
     */
    public interface YandexInstreamListener {
        void onAdLoadingError();

        void onAdClosed();

        void onAdSkipped();

        void onAdCompleted();

        void onAdStarted();

        void onAdFirstQuartile();

        void onAdMidQuartile();

        void onAdThirdQuartile();

        void onAdClicked();

        void onAdNotPrepared();

        default void getDurationOnYandexPlayer(long duration) {
            NLog.printAdsLog("YPlayerEasy getDurationOnYandexPlayer(): " + duration);
        }

        default void onAdSourceError() {
            NLog.printAdsLog("YPlayerEasy onAdSourceError(): " );
        }

        void onAResumed();

        void onYandexPlayingError();

        default void onYPlayerAdPrepared() {
            NLog.printAdsLog("YPlayerEasy onYPlayerAdPrepared(): 2");
        }
    }

}
