/*
 * Connects a Yandex instream ad to a YandexExoPlayer drawn on an ExoPlayer PlayerView, and turns
 * the resulting ad events into YandexInstreamListener calls and NskConfiguration tracker events.
 * The expected order is: construct with the views, set the listener, call createYandexAdPlayer,
 * then prepareViedeoAd, then playAd once the player has reported onAdPrepared. Playback milestones
 * arrive through adPlayerCallback, and the binder's completion and error arrive through the
 * InstreamAdListener set in prepareViedeoAd. The two paths share the adPrepared and adCompleted
 * flags. Terminal events go through dispatchAdEvent, which also destroys the player.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;
import com.yandex.mobile.ads.instream.InstreamAdListener;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexInstreamView;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 This class implements VideoPlayer for Yandex ads to render video ad via ExoPlayer library
 */

public class YPlayer implements VideoPlayer {

    /**
     This is interface to connect YPlayer to Video View
     */
    public interface YandexInstreamListener {
        /**
         Notify interested listeners about instream ad being started
         */
        void onAdStarted();

        /**
         Notify interested listeners about instream ad playing first quartile
         */
        void onAdFirstQuartile();

        /**
         Notify interested listeners about instream ad playing mid quartile
         */
        void onAdMidQuartile();

        void onAdThirdQuartile();

        /**
         Notify interested listeners about instream ad being completed
         */
        void onAdCompleted();

        default void onAdPrepared() {
        }

        /**
         * used to notify that ad source error
         *
         */
        default void onAdSourceError() {
        }

        /**
         Notify interested listeners about instream ad loading error
         */
        void onAdLoadingError();

        /**
         * used to notify that ad not prepared.
         */
        void onAdNotPrepared();

        void onAdClosed();

        /**
         Notify that click on instream ad was registered.
         */
        void onAdClicked();

        /**
         Notify that skip of instream ad was registered.
         */
        void onAdSkipped();

        /**
         Notify that error while playing was registered.
         */
        void onYandexPlayingError();

        /**
         * Passes the duration of the ad to the listener.
         */
        default void getDurationOnYandexPlayer(long duration) {
        }

    }

    /**
     * Event codes passed to dispatchAdEvent, which switches on them to pick a listener call; codes
     * with no case there still reach its last step, which destroys the player.
     */
    public static final int AD_FIRST_QUARTILE = 10;
    public static final int AD_MID_QUARTILE = 20;
    public static final int AD_THIRD_QUARTILE = 30;
    public static final int AD_COMPLETED = 40;
    public static final int AD_SKIPPED = 50;
    public static final int AD_LOADING_ERROR = 0;
    public static final int AD_CLOSED = 60;
    public static final int AD_CLICKED = 80;
    public static final int AD_LOADING_TIMEOUT = 70;
    public static final int AD_LOADING_NO_AD = 90;
    public static final int AD_PLAYING_ERROR = 100;
    /**
     * Set by the ad binder through setVideoPlayerListener; prepareVideo reports readiness to it at
     * once.
     */
    private VideoPlayerListener videoPlayerListener;
    private Context context;
    private InstreamAdView instreamAdView;
    private InstreamAdBinder instreamAdBinder;
    /**
     * Created by createYandexAdPlayer. prepareViedeoAd and killPlayer use it without a null check,
     * so that call must come first; pause, resume and playAd do nothing while it is null.
     */
    private YandexExoPlayer yandexExoPlayer;
    private View view;
    private PlayerView playerView;
    private YandexInstreamListener yandexInstreamListener;
    /**
     * Only the player's onAdCompleted sets this, and prepareViedeoAd clears it for each new ad.
     * The binder's completion callback reads it to tell
     * a finished ad from a skipped one.
     */
    private boolean adCompleted = false;
    /**
     * Receives playback milestones from YandexExoPlayer. Each one is forwarded to the listener
     * only if one is set, but its tracker event is sent either way.
     */
    private final YandexExoPlayer.AdPlayerCallback adPlayerCallback =
            new YandexExoPlayer.AdPlayerCallback() {
                @Override
                public void onAdCompleted() {
                    // Set before anything else so that the binder's completion callback, when it
                    // runs after this, dispatches AD_COMPLETED rather than AD_SKIPPED.
                    adCompleted = true;
                    // Unlike the skip path, this completion path hides the views without calling
                    // dispatchAdEvent, so it does not itself destroy the player.
                    if (instreamAdView != null) {
                        hideAdViews();
                    }
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdCompleted();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_CREATIVE_END, null
                    );
                }

                @Override
                public void onAdFirstQuatile() {
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdFirstQuartile();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_CREATIVE_1Q, null
                    );
                }

                @Override
                public void onAdMidQuartile() {
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdMidQuartile();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_CREATIVE_2Q, null
                    );
                }

                @Override
                public void onAdThirdQuatile() {
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdThirdQuartile();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_CREATIVE_3Q, null
                    );
                }

                @Override
                public void dropClick() {
                }

                @Override
                public void onAdSkipped() {
                    // Going through dispatchAdEvent means the listener gets onAdSkipped and the
                    // player is destroyed before the skip tracker event is sent.
                    hideAdViews();
                    dispatchAdEvent(AD_SKIPPED);

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_AD_BLOCK_SKIP, null
                    );

                }

                @Override
                public void onAdPrepared() {
                    // playAd starts playback only while this flag is true.
                    adPrepared = true;
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdPrepared();
                    }
                }

                @Override
                public void onVideoPaused() {
                }

                @Override
                public void onAdSourceError() {
                    // Clearing the flag makes a later playAd send onAdNotPrepared instead of
                    // playing.
                    adPrepared = false;
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdSourceError();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.ERROR, null
                    );

                }

                @Override
                public void onAdStarted() {
                    if (yandexInstreamListener != null) {
                        yandexInstreamListener.onAdStarted();
                    }

                    NskConfiguration.sendEvent(
                            TrackerEnum.CLIENT_CREATIVE_START, null
                    );
                }
            };
    /**
     * Set only by the player's prepared callback, and cleared on a source error and at the start
     * of each prepareViedeoAd.
     */
    private boolean adPrepared;

    /**
     * Constructor for YPlayer.
     *
     * @param context Context that should be used.
     */
    public YPlayer(Context context, YandexInstreamView yandexInstreamView) {
        // The views are read once here: hideAdViews and playAd toggle view and playerView, and
        // prepareViedeoAd binds the ad to instreamAdView.
        this.context = context;
        instreamAdView = yandexInstreamView.getInstreamAdView();
        view = yandexInstreamView.getView();
        playerView = yandexInstreamView.getPlayerView();
    }

    /**
     * Maps an event code to one listener call, then destroys the player whenever one exists, even
     * with no listener or no matching case. Example: AD_CLOSED calls onAdClosed, then
     * destroyPlayer.
     */
    private void dispatchAdEvent(int yEvent) {
        if (yandexInstreamListener != null) switch (yEvent) {
            case AD_COMPLETED:
                yandexInstreamListener.onAdCompleted();
                break;
            case AD_LOADING_ERROR:
                yandexInstreamListener.onAdLoadingError();
                break;
            case AD_CLOSED:
                yandexInstreamListener.onAdClosed();
                break;
            case AD_SKIPPED:
                yandexInstreamListener.onAdSkipped();
                break;
            case AD_LOADING_NO_AD:
                break;
            case AD_LOADING_TIMEOUT:
                break;

            case AD_PLAYING_ERROR:
                yandexInstreamListener.onYandexPlayingError();
                break;
            case AD_CLICKED:
                yandexInstreamListener.onAdClicked();
                break;
        }

        if (yandexExoPlayer != null) {
            yandexExoPlayer.destroyPlayer();
        }
    }

    /**
     * GONE removes the views from layout as well as hiding them; each view is null-checked on its
     * own.
     */
    private void hideAdViews() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (playerView != null) {
            playerView.setVisibility(View.GONE);
        }
    }

    /**
     * Unbinds first, so the ad is detached before the views hide and AD_CLOSED destroys the
     * player.
     */
    public void closeAd() {
        if (instreamAdBinder != null) {
            instreamAdBinder.unbind();
        }
        hideAdViews();
        dispatchAdEvent(AD_CLOSED);

    }

    /**
     * Creates the ad player on the player view and registers its callback.
     */
    public void createYandexAdPlayer() {
        // A second call replaces the field; later calls act only on the newest player.
        yandexExoPlayer = new YandexExoPlayer(playerView, context);
        yandexExoPlayer.setAdPlayerCallback(adPlayerCallback);
    }

    /**
     * Pauses the ad video.
     */
    @Override
    public void pauseVideo() {
        if (yandexExoPlayer != null) {
            yandexExoPlayer.pauseAdVideo();
        }
    }

    /**
     * Requires createYandexAdPlayer to have run, because the player is used here without a null
     * check.
     */
    public void killPlayer() {
        closeAd();
        yandexExoPlayer.destroyPlayer();
    }

    /**
     * Method to resume playing video.
     */
    @Override
    public void resumeVideo() {
        if (yandexExoPlayer != null) {
            yandexExoPlayer.resumeAdVideo();
        }
    }

    @Override
    public void prepareVideo() {
        if (videoPlayerListener != null) {
            videoPlayerListener.onVideoPrepared();
        }
    }

    public void prepareViedeoAd(InstreamAd instreamAd) {
        // Both flags are reset so that a previous ad can neither enable playAd nor turn this ad's
        // skip into a completion.
        adPrepared = false;
        adCompleted = false;
            // Each duration the player reports is forwarded through notifyDuration to the
            // listener.
            yandexExoPlayer.setAdPlayerGetDurationInterface(duration ->
                    notifyDuration(YPlayer.this, duration));
        // Only one binder is kept; the old one is unbound before the new ad binds to the same
        // view.
        if (instreamAdBinder != null) {
            instreamAdBinder.unbind();
        }
        // The YandexExoPlayer plays the ad, and this YPlayer acts as the content player.
        instreamAdBinder = new InstreamAdBinder(context, instreamAd, yandexExoPlayer, this);
        instreamAdBinder.setInstreamAdListener(new InstreamAdListener() {
            @Override
            public void onInstreamAdPrepared() {
            }

            @Override
            public void onInstreamAdCompleted() {
                hideAdViews();
                // Example: if the player reported onAdCompleted, adCompleted is true and the
                // listener gets onAdCompleted; if the binder finishes without that report, the
                // listener gets onAdSkipped.
                dispatchAdEvent(adCompleted ? AD_COMPLETED : AD_SKIPPED);
            }

            @Override
            public void onError(@NonNull String s) {
                // Every binder error is reported as a loading error, and the message string is not
                // passed on.
                hideAdViews();
                dispatchAdEvent(AD_LOADING_ERROR);
            }
        });
        instreamAdBinder.bind(instreamAdView);
    }

    public void playAd() {
        // Plays only after onAdPrepared. Otherwise, for example with no player or after a source
        // error, the views are hidden and onAdNotPrepared is sent.
        if (yandexExoPlayer != null && adPrepared) {
            // Unlike hideAdViews, this branch needs both view and playerView to be non-null.
            view.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            yandexExoPlayer.playAdVideo();
        }else {
            hideAdViews();
            if (yandexInstreamListener != null) {
                yandexInstreamListener.onAdNotPrepared();
            }
        }
    }

    /**
     * Set listener for video player events.
     */

    @Override
    public void setVideoPlayerListener(@Nullable VideoPlayerListener listener) {
        this.videoPlayerListener = listener;
    }

    /**
     * Returns a fixed default volume.
     */
    @Override
    public float getVolume() {
        return 1;
    }

    /**
     * Returns a fixed default video duration.
     */
    @Override
    public long getVideoDuration() {
        return 0;
    }

    /**
     * Returns a fixed default video position.
     */
    @Override
    public long getVideoPosition() {
        return 0;
    }

    public void setYandexInstreamListener(YandexInstreamListener yandexInstreamListener) {
        // Callbacks read this field on each event; while it is null, listener calls are skipped
        // but tracker events are still sent.
        this.yandexInstreamListener = yandexInstreamListener;
    }

    /**
     * Passes the duration of the ad to the listener, if one is set.
     */
    public static void notifyDuration(YPlayer yPlayer, long duration) {
        // A duration reported while no listener is set is dropped.
        if (yPlayer.yandexInstreamListener != null) {
            yPlayer.yandexInstreamListener.getDurationOnYandexPlayer(duration);
        }
    }
}
