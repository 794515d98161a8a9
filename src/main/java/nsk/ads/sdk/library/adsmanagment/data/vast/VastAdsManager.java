/*
 * Wraps one IMA AdsManager together with the VastView that renders its ads, an id and two flags.
 * Calls are forwarded to the AdsManager, most of them behind a null check, because destroy clears
 * the reference. adsNowPlaying is set only from outside, while programmaticallyPaused is set by
 * pause and cleared by resume and start. The listeners passed in are remembered so that
 * removeListeners can detach them before destroy releases the manager.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.widget.FrameLayout;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;

import java.util.List;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;

public class VastAdsManager {

    private AdsManager adsManager;
    private int adsManagerId;
    private boolean adsNowPlaying = false;
    /**
     * True after pause until resume or start is called. pauseCurrentAd and resumeCurrentAd leave
     * it unchanged.
     */
    private boolean programmaticallyPaused = false;
    private final VastView vastView;

    /**
     * Only the most recent listener of each kind is kept. After two add calls, removeListeners
     * detaches the second one while the first stays registered on the AdsManager.
     */
    private AdErrorEvent.AdErrorListener mAdErrorListener;
    private AdEvent.AdEventListener mAdEventListener;

    public VastAdsManager(VastView vastView, AdsManager adsManager, int adsManagerId, List<AdCreativeData> cachedAds) {
        this.vastView = vastView;
        this.adsManager = adsManager;
        this.adsManagerId = adsManagerId;
        // The cached creatives are handed to the view at construction, and updateSavedAds can pass
        // a new list later.
        updateSavedAds(vastView, cachedAds);
    }

    public void adCuePoints() {
        if (adsManager != null) {
            NLog.printAdsLog(adsManager.getAdCuePoints().toString());
        }
    }

    public void adProgressInfo() {
        if (adsManager != null) {
            NLog.printAdsLog("videoProgressUpdate.getDurationMs() " + adsManager.getAdProgress().getDurationMs());
        }
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        mAdErrorListener = listener;
        // No null check here: calling this, addAdEventListener, init or getCurrentAdFromManager
        // after destroy throws NullPointerException.
        adsManager.addAdErrorListener(listener);
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        mAdEventListener = listener;
        adsManager.addAdEventListener(listener);
    }


    public void destroy() {
        if (adsManager != null) {
            NLog.printAdsLog("### AdsManager destroy(), vastView -- " + vastView.getName());
            adsManager.destroy();
        }
        // The reference is cleared even when already null. After that every null-checked method
        // does nothing, and getAdDuration logs and returns 0.
        adsManager = null;
    }

    public long getAdDuration() {
        if (adsManager != null) {
            return adsManager.getAdProgress().getDurationMs();
        } else {
            NLog.printAdsLog(">>> ALARM!!! adsManager == null !!!");
        }
        return 0;
    }

    public int getAdsManagerId() {
        return adsManagerId;
    }

    public Ad getCurrentAdFromManager() {
        return adsManager.getCurrentAd();
    }

    public FrameLayout getVastUiContainer(){
       return vastView.getVastUiContainer();
    }

    public void init(AdsRenderingSettings adsRenderingSettings) {
        adsManager.init(adsRenderingSettings);
    }

    public boolean isAdsNowPlaying() {
        return adsNowPlaying;
    }

    public boolean isProgrammaticallyPaused() {
        return programmaticallyPaused;
    }

    public void killVideoPlayer() {
        vastView.removeVideoPlayer();
    }

    public void pause() {
        if (adsManager != null) {
            programmaticallyPaused = true;
            NLog.printAdsLog("### AdsManager pause(), vastView -- " + vastView.getName());
            adsManager.pause();
        }
    }

    public void pauseCurrentAd() {
        // The position is read unconditionally. It is stored in the view only when the manager
        // exists and adsNowPlaying is true, and programmaticallyPaused is not set, unlike pause.
        int videoCurrentPosition = vastView.getCurrentVideoPosition();

        NLog.printAdsLog("### AdsManager pause(), vastView -- " + vastView.getName()+", current video position: " + videoCurrentPosition+" ms"); 
        NLog.printAdsLog(">>> VastAdsManager pauseCurrentAd()");
        if (adsManager != null && adsNowPlaying) {
            vastView.saveCurrentVideoPosition(videoCurrentPosition);
            adsManager.pause();
        }
    }

    public void removeAdsManager() {
        // Listeners must be removed first: destroy nulls adsManager, after which removeListeners
        // would do nothing.
        removeListeners();
        destroy();
    }

    public void removeListeners() {
        if (adsManager != null) {
            adsManager.removeAdEventListener(mAdEventListener);
            adsManager.removeAdErrorListener(mAdErrorListener);
        }
    }

    public void resume() {
        if (adsManager != null) {
            programmaticallyPaused = false;

            NLog.printAdsLog("### AdsManager resume(), vastView -- " + vastView.getName());
            adsManager.resume();
        }
    }

    public void resumeCurrentAd() {
        NLog.printAdsLog(">>> VastAdsManager resumeCurrentAd()");

        // Resumes only while adsNowPlaying is set and the manager still exists.
        // programmaticallyPaused keeps its value.
        if (adsManager != null && adsNowPlaying) {
            adsManager.resume();
        }
    }

    public void setAdsManager(AdsManager adsManager) {
        // Swaps the reference without destroying the old manager or moving the listeners onto the
        // new one.
        this.adsManager = adsManager;
    }

    public void setAdsManagerId(int adsManagerId) {
        this.adsManagerId = adsManagerId;
    }

    public void setAdsNowPlaying(boolean adsNowPlaying) {
        this.adsNowPlaying = adsNowPlaying;
    }

    public void setProgrammaticallyPaused(boolean programmaticallyPaused) {
        this.programmaticallyPaused = programmaticallyPaused;
    }

    public void start() {
        if (adsManager != null) {
            programmaticallyPaused = false;
            NLog.printAdsLog("### AdsManager start(), vastView -- " + vastView.getName());
            adsManager.start();
        }
    }

    public void updateSavedAds(VastView vastView, List<AdCreativeData> cachedAds) {
        // Uses the vastView argument rather than the field; the constructor passes the same view.
        vastView.passList(cachedAds);
    }

}
