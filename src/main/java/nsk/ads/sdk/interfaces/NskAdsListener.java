package nsk.ads.sdk.interfaces;

import androidx.annotation.NonNull;

import nsk.ads.sdk.library.configurator.enums.AdType;

/**
 * Host-side listener for SDK events. Only the two configuration callbacks must be implemented;
 * every other method defaults to doing nothing, so a player overrides only what it needs.
 */
public interface NskAdsListener {

    /**
     * Called when SDK configuration has finished successfully and ads can be used.
     */
    void onConfigurationDone();

    /**
     * Called when configuration fails; the message describes the failure and is meant for logging
     * or display by the host.
     */
    void onConfigurationError(String message);


    /**
     * Interface defines a number of useful log messages
     * that can be optionally used in a player
     * */
    default void addLog(String message) {}

    // ========== AD STATE CALLBACKS ========== //

    /**
     * Callback which is invoked when ad playback state changes.
     *
     * @param adType Type of ad whose state changed
     */
    default void onAdsPlaying(boolean isAdsPlaying, @NonNull AdType adType) {}

    /**
     * Callback which is invoked when ad is clicked.
     *
     * @param adType Type of ad that was clicked
     */
    default void onAdsClicked(@NonNull AdType adType) {}

    /**
     * Callback which is invoked when ad playback is paused.
     *
     * @param adType Type of ad that was paused
     */
    default void onAdPaused(@NonNull AdType adType) {}

    /** Callback which is invoked when ad playback is resumed */
    default void onAdResumed(@NonNull AdType adType) {}

    // ========== BLOCK PLAYBACK CALLBACKS ========== //

    /**
     * Callback which is invoked when preroll block playback state changes
     */
    default void onPreRollBlockPlaying(boolean isBlockPlaying) {}

    /**
     * Callback which is invoked when midroll block playback state changes.
     */
    default void onMidrollBlockPlaying(boolean isBlockPlaying) {
    }

    /**
     * Callback which is invoked when pauseroll block playback state changes.
     */
    default void onPauseRollBlockPlaying(boolean isBlockPlaying) {
    }

    /**
     * Callback which is invoked when pauseroll block is ready to play.
     */
    default void onPauseRollBlockReadyToPlay() {
    }

    // ========== VAST AD EVENTS ========== //

    /**
     * Callback which is invoked when VAST ad block ends playback
     */
    default void adListEnded(AdType adBlock) {
    }

    /**
     * Callback which is invoked when ad block fails
     */
    default void adBlockFailure(AdType adBlock) {
    }

    // ========== INSTREAM AD EVENTS ========== //

    /**
     * Callback which is invoked when scheduled ad break begins
     *
     * @param offset   Position where ad break should start
     * @param duration Expected duration of ad break
     */
    default void onScheduledAdBreakStart(long offset, long duration) {
    }

    /**
     * Callback which is invoked when scheduled ad break ends
     */
    default void onScheduledAdBreakEnd() {
    }
}
