package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import androidx.annotation.FloatRange;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Callbacks to the player about the state of each ad block and its volume, reported per ad type.
 */
public interface IAdsBlockPlaying {

    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);

    /**
     * Is ads video playing boolean.
     *
     * @param isAdsVideoPlaying if false then main video should be playing
     */
    void adsVideoPlaying(boolean isAdsVideoPlaying, AdType adType);

    void firstPlayingContent();

    /**
     * Заглушка плеера во время загрузки рекламы
     */
    void onMidrollBlockPlaying(boolean mainContentPlaying);

    void onMidrollVideoReady();

    /**
     * Pause-roll counterpart of onMidrollBlockPlaying.
     */
    void onPauseRollBlockPlaying(boolean mainContentPlaying);

    void onPauserollVideoReady();

    void onPrerollBlockPlaying(boolean mainContentPlaying);

    /**
     * The callback of external scheduled ad playback interruption (live video).
     */
    default void onScheduledAdBreakEnd() {}

    /**
     * The callback of external scheduled ad playback event (live video).
     */
    default void onScheduledAdBreakStart(long videoId, long breakId) {}

    void onVastAdClicked(AdType adType);

    void onVastAdPaused(AdType adType);

    void onVastAdResumed(AdType adType);

    void setExternalPlayerViewVisibility(int visibility);

    /**
     * Setup player sound on discrete moment of playing advertising
     * @param v sound volume between 0.0f and 1.0f inclusive
     */
    void setVolume(@FloatRange(from = 0.0, to = 1.0) float v);
}
