/*
 * Wraps one deferred ManifestManager call as a Runnable: the kind code chosen at construction
 * selects which static ManifestManager method run() calls with the stored manager and time, so one
 * class can be posted for four different actions.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest;

public final class ManifestTask implements Runnable {
    private final int kind;
    private final ManifestManager manager;
    private final long time;

    public ManifestTask(ManifestManager manager, long time, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.time = time;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 each map to a fixed call, and any other value, including a negative
        // one, falls through to runAttemptShowAds.
        switch (this.kind) {
            case 0:
                ManifestManager.startScheduledAdBreak(this.manager, this.time);
                return;
            case 1:
                ManifestManager.endLateScheduledBreak(this.manager, this.time);
                return;
            case 2:
                ManifestManager.closeAdsByTime(this.manager, this.time);
                return;
            default:
                ManifestManager.runAttemptShowAds(this.manager, this.time);
                return;
        }
    }
}
