/*
 * Drives pause-roll ads for a player by delegating to a PauseRollVastManager built in the
 * constructor and forwarding its callbacks to the IVastPlaying listener held by BaseAds. Loading
 * happens in two stages: loadAds registers this object for EPG updates and requests a refresh, and
 * the first ad is loaded on the main thread only once that refresh answers, whether it succeeds or
 * fails. Playback callbacks keep the inherited playing and close-event flags up to date, and
 * vastAdsPlayingFinish reads them. forceCloseAds detaches from EPG updates, and so does
 * closeVastAds while an ad plays.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgUpdater;

import okhttp3.Call;

public final class PauserollAdsManager extends BaseAds implements IPauserollPlaying, IEpgUpdater {
    /**
     * Created in the constructor through createAdsManager; most methods use it without a null
     * check.
     */
    private PauseRollVastManager pauserollManager;
    /**
     * Set by loadAds; the first ad is loaded only once the EPG update has answered.
     */
    private boolean isPauserollAdsLoadStarted = false;

    /**
     * A failed EPG refresh still starts the first load, so an EPG error does not hold back the ad.
     */
    @Override
    public void onEpgUpdateError(String message) {
        NLog.printAdsLog("### EPG data NOT updated!!! Message = " + message);
        loadFirstAdsWithHandler();
    }

    @Override
    public void onEpgUpdateError(Call call, String message) {
        onEpgUpdateError(message);
    }

    /**
     * super(context) runs first, so context is set before createAdsManager passes it to the new
     * PauseRollVastManager.
     */
    public PauserollAdsManager(Context context, RelativeLayout rlFakeContent, YandexViews yandexViews) {
        super(context);
        createAdsManager(rlFakeContent, yandexViews);
    }

    /**
     * Runs first loading AD after reception EPG
     */
    private void loadFirstAdsWithHandler() {
        // Both EPG callbacks land here. The flag set by loadAds lets only the first answer start a
        // load, and clearing it makes later answers return early. For example, loadAds followed by
        // a success and then an error posts loadFirstAds once.
        if (!isPauserollAdsLoadStarted) {
            return;
        } else {
            isPauserollAdsLoadStarted = false;
        }

        // The handler and runnable are created lazily and reused. Posting to the main looper runs
        // loadFirstAds(false) on the UI thread, whatever thread delivered the EPG answer.
        if (handlerAdLoad == null) {
            handlerAdLoad = new Handler(Looper.getMainLooper());
        }
        if (runnableAdLoad == null) {
            runnableAdLoad = () -> pauserollManager.loadFirstAds(false);
        }

        handlerAdLoad.post(runnableAdLoad);
        // The listener is needed only for the first load, so it is removed once that load is
        // queued.
        NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
    }

    @Override
    public void adBlockFailure(AdType adType) {
        // This callback and the other unchecked ones assume setVastPlayingInterface has already
        // been called.
        iVastPlaying.adBlockFailure(adType);
    }

    @Override
    public void adListEnded(AdType adType) {
        // Reports PAUSE_ROLL whatever type the VAST manager passes; onAdClicked does the same.
        iVastPlaying.adListEnded(AdType.PAUSE_ROLL);
    }

    @Override
    public void closeVastAds() {
        // With no ad playing this returns at once and does not detach from EPG updates.
        // Re-allowing VAST ads after stopping leaves the manager ready for the next pause.
        if (!super.isAdsPlaying()) return;
        super.isAdsPlaying = false;

        if (pauserollManager != null) {
            pauserollManager.stopAds();
            pauserollManager.setVastAdsIsNowAllow(true);
        }

        NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
    }

    @Override
    public void createAdsManager(RelativeLayout rlFakeContent, YandexViews yandexViews) {
        pauserollManager = new PauseRollVastManager(context, this, rlFakeContent, AdType.PAUSE_ROLL, yandexViews);
    }

    public void dropShowAds() {
        pauserollManager.vastAdsHasFinished();
    }

    @Override
    public void forceCloseAds(boolean needSendCloseEvents) {
        // While an ad plays, close events are flagged whatever the argument says and playback is
        // stopped; otherwise the argument decides. vastAdsPlayingFinish passes the flag on later.
        if (isAdsPlaying()) {
            isNeedSentCloseAd = true;
            isAdsPlaying = false;
            if (pauserollManager != null)
                pauserollManager.stopAds();
        }
        else
            isNeedSentCloseAd = needSendCloseEvents; // TODO Why depend on isAdsPlaying?

        NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
    }

    @Override
    public void isVastAdsPlaying(boolean is) {
        // The close-event flag is the inverse of playback: it is cleared when an ad starts and set
        // when one stops.
        isAdsPlaying = is;
        isNeedSentCloseAd = !is;

        if (iVastPlaying != null)
            iVastPlaying.isVastAdsPlaying(is);
    }

    public void loadAds(int type, int duration) {
        // The flag must be true before the listener is registered and the refresh requested, or an
        // early answer would find it false in loadFirstAdsWithHandler and start nothing.
        pauserollManager.setVastAdsIsNowAllow(true);
        pauserollManager.setAdsLimit(type, duration);
        isPauserollAdsLoadStarted = true;
        NskConfiguration.epgDownloader.setEpgUpdaterInterface(this);
        NLog.printAdsLog("### EPG PauserollAdsManager.setEpgUpdaterInterface");
        NskConfiguration.updateEpgData();
    }

    @Override
    public void notAvailableOnDownloadingAds() {
        if (iVastPlaying != null)
            iVastPlaying.notAvailableOnDownloadingAds();
    }

    @Override
    public void onAdClicked(AdType adType) {
        iVastPlaying.onAdClicked(AdType.PAUSE_ROLL);

        NLog.printAdsLog(">>> PauserollAdsManager DUMB Interface");
    }

    @Override
    public void onEpgUpdateSuccess(EpgData epg) {
        NLog.printAdsLog("### EPG data for PauserollAdsManager" +
                " updated, time = " + System.currentTimeMillis() + ", EPG = " + epg);
        loadFirstAdsWithHandler();
    }

    @Override
    public void onVastAdReadyToPlay() {
        // Maps the generic ready signal to the pause-roll callback, whose default in IVastPlaying
        // does nothing.
        iVastPlaying.pauserollVideoReadyToPlay();
    }

    @Override
    public void pauseAds(boolean needToRestart) {
        pauserollManager.requestPauseVastManager(needToRestart);
    }

    @Override
    public void prepareDataAds(DataAds dataAds) {
        pauserollManager.initializationAds(dataAds);
    }

    @Override
    public void resumeAds(boolean needToRestart) {
        pauserollManager.requestResumeVastManager(needToRestart);
    }

    @Override
    public void setIsBlockPlaying(boolean isMainContentPlaying) {
        if (pauserollManager != null)
            pauserollManager.setIsBlockPlaying(isMainContentPlaying);
    }

    @Override
    public void setStartUnregisterProcess() {
        pauserollManager.setUnregistering();
    }

    public void showAds() {
        pauserollManager.showAds();
    }

    @Override
    public void vastAdsPlayingFinish() {
        // Unlike closeVastAds, this leaves VAST ads disallowed after destroying them; a new
        // loadAds allows them again.
        if (pauserollManager != null) {
            pauserollManager.disableAllowPlayAds();
            pauserollManager.destroyAds();
            pauserollManager.setVastAdsIsNowAllow(false);
        }

        // Forwards the close-event flag last set by isVastAdsPlaying or forceCloseAds.
        if (iVastPlaying != null)
            iVastPlaying.vastAdsPlayingFinish(isNeedSentCloseAd);
    }
}
