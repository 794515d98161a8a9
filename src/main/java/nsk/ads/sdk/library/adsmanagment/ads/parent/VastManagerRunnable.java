/*
 * A Runnable that acts on a VAST manager according to a mode number: mode 0 retries showing ads,
 * and any other mode loads them.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

public final class VastManagerRunnable implements Runnable {
    public final BaseVastManager vastManager;
    public final int mode;

    public VastManagerRunnable(BaseVastManager baseVastAds, int mode) {
        super();

        this.mode = mode;
        vastManager = baseVastAds;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseVastManager.retryShowAds(vastManager);
                return;

            default:
                vastManager.loadAds();
        }
    }
}
