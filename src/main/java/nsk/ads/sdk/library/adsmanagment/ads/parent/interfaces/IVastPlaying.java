/*
 * Callbacks a VAST ads manager sends to whoever hosts its playback. Most of them have empty
 * defaults, so an implementer overrides only the events it needs.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

import nsk.ads.sdk.library.configurator.enums.AdType;

public interface IVastPlaying {
    void adBlockFailure(AdType adType);

    void adListEnded(AdType adType);

    default void forceCloseAds() {}

    default void isBlockPlaying(boolean isBlocked) {}

    void isVastAdsPlaying(boolean isVastAdsPlaying);

    default void midrollVideoReadyToPlay() {}

    void notAvailableOnDownloadingAds();
    void onAdClicked(AdType adType);

    /**
     * The callback of external scheduled ad playback interruption (live video).
     */
    default void onScheduledAdBreakEnd() {}

    /**
     * The callback of external scheduled ad playback event (live video).
     */
    default void onScheduledAdBreakStart(long videoId, long breakId) {}

    /**
     * PauserollAdsManager.onVastAdReadyToPlay calls this once a pause-roll ad can start.
     */
    default void pauserollVideoReadyToPlay() {}

    default void prerollVideoStarted(AdType adType) {}

    default void vastAdsPaused(AdType adType) {};

    default void vastAdsPlayingFinish() {}

    /**
     * PauserollAdsManager calls this overload rather than the no-argument one, passing whether
     * close events should be sent.
     */
    default void vastAdsPlayingFinish(boolean isNeedSendCloseEvent) {};

    default void vastAdsResumed(AdType adType) {};
}
