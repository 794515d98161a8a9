package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;
import android.os.Handler;
import android.widget.RelativeLayout;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IManifest;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.configurator.data.DataAds;

/**
 * Shared state for ad managers: the playing flag, the close-event flag, a lazily created load
 * handler, and the manifest and playback callbacks. Subclasses update the flags themselves.
 */
public abstract class BaseAds implements IManifest {
    protected boolean isAdsPlaying;
    protected Handler handlerAdLoad;
    protected Runnable runnableAdLoad;
    private IManifest iManifest;
    protected IVastPlaying iVastPlaying;
    protected boolean isNeedSentCloseAd;
    protected Context context;

    public BaseAds(Context context) {
        this.context = context;
    }

    /**
     * Only reads the field; this class never changes it.
     */
    public boolean isAdsPlaying() {
        return isAdsPlaying;
    }

    /**
     * Close video, play content that it was playing before.
     */
    public abstract void closeVastAds();

    /**
     * Passing a link to the container player, where they played the current show
     *
     * @param rlFakeContent the container player
     * @param yandexViews   the yandex views
     */
    public abstract void createAdsManager(RelativeLayout rlFakeContent, YandexViews yandexViews);

    /**
     * Force to end an ad playing
     *
     * @param needViewsEvents the need views events
     */
    abstract public void forceCloseAds(boolean needViewsEvents);

    /**
     * Pause reproduction of advertising.
     * @param needRestart must pausing/resuming advertisement should be restarted
     */
    public abstract void pauseAds(boolean needRestart);

    /**
     * Initialization data advertising.
     *
     * @param dataAds list data ads
     */
    public abstract void prepareDataAds(DataAds dataAds);

    /**
     * Resume play advertising
     * @param needRestart must pausing/resuming advertisement should be restarted
     */
    public abstract void resumeAds(boolean needRestart);

    @Override
    public void setDevManifest(String manifest) {
        // Forwards only when a manifest listener is set; otherwise the manifest is dropped
        // silently.
        if (iManifest != null)
            iManifest.setDevManifest(manifest);
    }

    /**
     * Passing null turns forwarding off.
     */
    public void setDevMidrollInterface(IManifest iManifest) {
        this.iManifest = iManifest;
    }

    /**
     * Method can be used when blocking playback
     *
     * @param isBlockPlaying the SET play block
     */
    public abstract void setIsBlockPlaying(boolean isBlockPlaying);

    /**
     * Set the flag of the beginning of the unregistration process
     */
    public abstract void setStartUnregisterProcess();

    /**
     * Sets the playback callback interface.
     *
     * @param iVastPlaying the interface VastManager
     */
    public void setVastPlayingInterface(IVastPlaying iVastPlaying) {
        // Some subclass callbacks use this without a null check, so it must be set before ad
        // events arrive.
        this.iVastPlaying = iVastPlaying;
    }

}
