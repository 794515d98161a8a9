package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Midroll show callbacks. The live-break methods default to no-ops.
 */
public interface IMidrollShow {
    void needSendStartEvent();

    void needShowMidrolls(long breakId);

    /**
     * The callback of external scheduled ad playback interruption (live video).
     */
    default void onScheduledAdBreakEnd() {}

    /**
     * The callback of external scheduled ad playback event (live video).
     */
    default void onScheduledAdBreakStart(long videoId, long breakId) {}
}
