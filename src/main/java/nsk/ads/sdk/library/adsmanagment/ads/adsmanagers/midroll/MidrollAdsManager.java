/*
 * Coordinates midroll ad breaks. A ManifestManager parses HLS tags or DASH objects, decides when a
 * break starts or stops, and calls back into this class through the interfaces it is registered
 * under. This class then drives a MidrollVastManager, which loads, shows and tears down the ads,
 * and it relays state to the iVastPlaying listener. The inherited isAdsPlaying flag is the shared
 * gate: the show methods start only while it is false, and closeVastAds acts only while it is
 * true. The first ad load is always posted to the main looper, either at once or after an EPG
 * refresh, depending on how much time the break has.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IAllowMidrolls;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IDurationChecker;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IMidrollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPreLoader;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.DashDataObject;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IMidrollShow;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastClose;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.DurationData;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.net.interfaces.IDurationRequester;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgUpdater;

import valvovia.ValueHelpers;

import com.vk.recompose.logger.a_2;

import okhttp3.Call;

/**
 * Class for controlling ads.
 */
public final class MidrollAdsManager extends BaseAds implements
    IMidrollPlaying, IVastClose, IMidrollShow, IAllowMidrolls, IPreLoader, IEpgUpdater, IDurationRequester, IDurationChecker {

    /**
     * Built once by initManifestManager in the constructor; most callers still null-check it, but
     * launchStopAds and the duration callbacks use it directly.
     */
    private ManifestManager manifestManager;
    /**
     * Set by loadFirstAds and consumed by loadFirstAdsWithHandler, so each loadFirstAds call leads
     * to at most one posted load, even if an EPG callback arrives twice.
     */
    private boolean isMidrollAdsLoadStarted = false;
    private MidrollVastManager midrollVastManager;
    /**
     * In milliseconds. A break with this much time or less skips the EPG refresh and loads ads at
     * once.
     */
    private static final long TIME_TOO_SHORT_LIMIT = 7000L;

    /**
     * Reported through isScteFound() and reset to false whenever closeVastAds actually closes ads.
     */
    private boolean isScteFound;

    //----------- Initialization -------------------
    public MidrollAdsManager(Context context, RelativeLayout adsViewLayout,
                             YandexViews yandexViews) {

        // The base class keeps the context that createAdsManager passes on to the VAST manager.
        super(context);
        // Runs before initManifestManager, so midrollVastManager already exists when manifest
        // callbacks start delegating to it.
        createAdsManager(adsViewLayout, yandexViews);
        initManifestManager();
    }

    @Override
    public void createAdsManager(RelativeLayout adsViewLayout, YandexViews yandexViews) {
        // Replaces any earlier instance, registers this object as its callback target and fixes
        // the ad type to MID_ROLL.
        midrollVastManager = new MidrollVastManager(context, this, adsViewLayout, AdType.MID_ROLL, yandexViews);
    }

    /**
     * Method which stops current ads playing and force closes ads
     *
     * @param isInstantlyClose - if true - the close event is reported even if
     *                         ads are not playing.
     *                         If false - it is reported only if ads are
     *                         still playing
     */
    @Override
    public void forceCloseAds(boolean isInstantlyClose) {
        // The flag is later handed to iVastPlaying.vastAdsPlayingFinish. For example,
        // forceCloseAds(false) while nothing plays leaves it false and closes nothing.
        isNeedSentCloseAd = isInstantlyClose || isAdsPlaying;
        if (isAdsPlaying) {
            closeVastAds();
        }
    }

    @Override
    public void forceCloseAds() {
        // The no-argument form always asks for the close event to be reported.
        forceCloseAds(true);
    }

    public void setIsAllowStartMidrolls(boolean isAllow) {
        if (manifestManager != null) {
            manifestManager.setIsAllowStartMidrolls(isAllow);
        }
    }

    /**
     * The upid is stored as its decimal string. Each value is forwarded to midrollVastManager and
     * silently dropped if that manager is null.
     */
    public void setExternalCueParams(long signalDuration, int upid, int avNum) {
        setUpid(String.valueOf(upid));
        setAvailNumber(avNum);
        setDurationMidroll(signalDuration);
    }

    /**
     * Parsing results come back later through the callbacks registered in initManifestManager,
     * such as needShowMidrolls.
     */
    public void startParsingDashObject(DashDataObject dashDataObject) {
        if (manifestManager != null) {
            manifestManager.dashTaskCatchingTags(dashDataObject);
        }
    }

    public void startParsingHlsManifest(ArrayList<String> tags, long timeValue) {
        if (manifestManager != null) {
            manifestManager.newHlsTaskCatchingTags(tags, timeValue);
        }
    }




    /**
     * Registers this object under six callback roles. The null check makes repeated calls
     * harmless.
     */
    private void initManifestManager() {
        if (manifestManager == null) {
            manifestManager = new ManifestManager();
            manifestManager.setAllowMidrolls(this);
            manifestManager.setDevMidrollInterface(this);
            manifestManager.setVastCloseInterface(this);
            manifestManager.setMidrollShowInterface(this);
            manifestManager.setIPreLoadInterface(this);
            manifestManager.setIDurationChecker(this);
        }
    }

    // Entry points for the posted runnables
    public static void instantCloseFromHandler(MidrollAdsManager manager, long itemLeftTime) {
        // Static entry so a posted runnable can reach the private close path.
        manager.instantCloseByTime(itemLeftTime);
    }

    /**
     * Reached from TaskDispatchRunnable opcode 0, which loadFirstAdsWithHandler posts.
     */
    public static void loadFirstAdsFromHandler(MidrollAdsManager manager, boolean isNeedReloadVastUrl) {
        manager.loadFirstAdsAsync(isNeedReloadVastUrl);
    }

    private void loadFirstAdsAsync(boolean isNeedReloadVastUrl) {
        midrollVastManager.loadFirstAds(isNeedReloadVastUrl);
    }

    /**
     * Closes the ads and then marks the block as no longer playing.
     */
    private void instantCloseByTime(long itemLeftTime) {
        NLog.printAdsLog(
            "### Instant closing by time = " + System.currentTimeMillis() + ", duration was " + itemLeftTime);
        needCloseVastAdsByTime();
    }

    /**
     * No null check, so this relies on the constructor having built manifestManager.
     */
    private void launchStopAds(long timeAvailable) {
        manifestManager.launchStopAds(timeAvailable);
    }

    //----------- Interfaces
    @Override
    public void notAvailableOnDownloadingAds() {
        // Stops the manifest-side stop-ads runnable before notifying the listener that ads can't
        // be shown while downloading.
        if (manifestManager != null) {
            manifestManager.runStopAdsRunnable();
        }
        if (iVastPlaying != null) {
            iVastPlaying.notAvailableOnDownloadingAds();
        }
    }

    /**
     * {@link IMidrollPlaying}
     * Indicate what ads is currently playing
     */
    @Override
    public boolean isMidrollPlaying() {
        return this.isAdsPlaying;
    }

    /**
     * {@link IVastClose}
     * Interface, that must tell MidrollAdsManager to close Ads
     */
    @Override
    public void closeMidrollBecauseStubIsPlayingEnd() {
        closeVastAds();
    }

    /**
     * {@link IVastClose}
     * Interface, that must tell MidrollAdsManager to close Ads
     */
    @Override
    public void closeMidrollBecauseError() {
        closeVastAds();
    }


    @Override
    public void adListEnded(AdType adType) {
        // Reports MID_ROLL whatever type is passed in, while adBlockFailure below passes the given
        // type through unchanged.
        iVastPlaying.adListEnded(AdType.MID_ROLL);
    }

    @Override
    public void adBlockFailure(AdType adType) {
        iVastPlaying.adBlockFailure(adType);
    }

    @Override
    public boolean isScteFound() {
        return isScteFound;
    }

    @Override
    public long getDurationMidroll() {
        // Reads from midrollVastManager, which setDurationMidroll and setExternalCueParams fill.
        return this.midrollVastManager.getDurationMidroll();
    }



    @Override
    public void setUpid(String upid) {
        if (this.midrollVastManager != null) {
            this.midrollVastManager.setCurrentUpid(upid);
        }

    }

    @Override
    public void setAvailNumber(int availNumberInCueTag) {
        if (this.midrollVastManager != null) {
            this.midrollVastManager.setAvailNumber(availNumberInCueTag);
        }
    }

    @Override
    public void setDurationMidroll(long duration) {
        if (this.midrollVastManager != null) {
            this.midrollVastManager.setDurationMidroll(duration);
        }
    }

    @Override
    public void setIsBlockPlaying(boolean isPlaying) {
        if (this.midrollVastManager != null) {
            this.midrollVastManager.setIsBlockPlaying(isPlaying);
        }
    }

    @Override
    public void prepareDataAds(DataAds adsData) {
        // Not null-guarded, unlike the setters above.
        midrollVastManager.initializationAds(adsData);
    }

    public void prepareAdsAsStub(String urlStub) {
        midrollVastManager.setAdAsStubUrl(urlStub);
    }

    public void prepareDataStub(StubMap stubMap, String urlStub) {
        midrollVastManager.initializationStubPlayer(stubMap, urlStub);
    }

    @Override
    public void requestDuration(final String adId, final int adSystem) {
        // Registers on the shared static requester before sending the request, so the result is
        // delivered to this manager.
        NskConfiguration.durationRequester.setDurationRequestInterface(this);
        NskConfiguration.requestDurationData(adId, adSystem);
    }

    @Override
    public void onDurationRequestSuccess(DurationData durationData) {
        // A zero or negative duration counts as no duration, and the next stored cue is requested
        // instead.
        if (durationData.getDuration() > 0L) {
            manifestManager.useNewDuration(durationData.getDuration());
        } else {
            manifestManager.requestNextCueFromStorage();
        }
        // Unregisters once the result is handled, so later duration responses are not routed here.
        NskConfiguration.durationRequester.removeDurationRequestInterface(this);
    }

    @Override
    public void onDurationRequestError(String message) {
        NLog.printAdsLog(">>> DURATION data NOT updated!!! Message = " + message);
        // On failure the current cue is skipped and the next stored cue is tried.
        manifestManager.requestNextCueFromStorage();
        NskConfiguration.durationRequester.removeDurationRequestInterface(this);
    }

    @Override
    public void onDurationRequestError(Call call, String message) {
        onDurationRequestError(message);
    }


    //----------- Midroll logic
    @Override
    public void needCloseVastAdsByTime() {
        // closeVastAds acts only while ads are playing, but the block-playing flag is cleared in
        // every case.
        closeVastAds();
        setIsBlockPlaying(false);
    }

    @Override
    public void closeVastAds() {
        if (isAdsPlaying) {
            if (midrollVastManager.isAdListIsEnded()) {
                NLog.printAdsLog(
                    "### Midroll LIST is ended!");
            }
            if (!isAdsPlaying && !midrollVastManager.isAdListIsEnded() &&
                midrollVastManager.isAdStarted()) {
                NLog.printAdsLog(
                    "### Seems already closed");
                return;
            }
            // The stub end event is sent before stopAds runs.
            if (midrollVastManager.isStubPlayingStarted()) {
                midrollVastManager.setSubPlayingStopped();
                midrollVastManager.sendStubEndEvent();
            }
            // Both flags are cleared before stopAds, so callbacks raised while stopping see no ads
            // playing.
            isAdsPlaying = false;
            isScteFound = false;
            if (this.midrollVastManager != null) {
                this.midrollVastManager.stopAds();
            }

            // Cancels a pending instant-close timer so it cannot fire after this close. The
            // runnable object is kept and reused.
            if (this.instantShowAdsHandler != null && this.instantShowAdsRunnable != null) {
                this.instantShowAdsHandler.removeCallbacks(this.instantShowAdsRunnable);
            }
        }
    }

    @Override
    public void pauseAds(boolean isNeedPause) {
    }

    @Override
    public void resumeAds(boolean isTimeAllow) {
        midrollVastManager.requestResumeVastManager(isTimeAllow);
    }

    @Override
    public void setIsVastPlaying(boolean isVastPlaying) {
        // Sets the shared flag directly, bypassing the close logic.
        isAdsPlaying = isVastPlaying;
    }

    @Override
    public void needShowMidrolls(long signalTimeLength) {
        a_2.n(ValueHelpers.builderWith(signalTimeLength, "MidrollAdsManager.needShowMidrolls(", ") time="));
        // Ignored while a break is already playing.
        if (!isAdsPlaying) {
            // The start time is recorded and the stop timer launched with the signal length before
            // showAds, so the break ends on time even if showing takes a while.
            midrollVastManager.setVastStartingTime();
            launchStopAds(signalTimeLength);

            midrollVastManager.setVastAdsIsNowAllow(true);
            if (midrollVastManager.showAds()) {
                // The flag is set only when showAds reports that it started.
                isAdsPlaying = true;
            }
        }
    }

    @Override
    public void needSendStartEvent() {
        if (midrollVastManager != null) {
            midrollVastManager.sendAdBlockStartEvent();
        }
    }

    /**
     * Created lazily on first use. The runnable is built once with the first duration and reposted
     * on later calls, so it keeps the duration it was first built with.
     */
    Handler instantShowAdsHandler;
    Runnable instantShowAdsRunnable;

    public void needInstantShowMidrolls() {
        // A duration of zero or less aborts before any event is sent.
        long midrollDuration = midrollVastManager.getDurationMidroll();

        if (midrollDuration <= 0) {
            NLog.printAdsLog(">>> ALARM!!! Midroll duration is " + midrollDuration);
            return;
        }

        //INSTANT EVENT SEND
        midrollVastManager.sendAdBlockStartEvent();
        a_2.n(new StringBuilder("MidrollAdsManager.needInstantShowMidrolls(")
            .append(midrollDuration).append(") time="));
        // The block start event above is sent even when ads are already playing; only the show
        // itself is skipped.
        if (!isAdsPlaying) {
            midrollVastManager.setVastStartingTime();

            midrollVastManager.setVastAdsIsNowAllow(true);

            if (instantShowAdsHandler == null) {
                instantShowAdsHandler = new Handler(Looper.getMainLooper());
            }
            if (instantShowAdsRunnable == null) {
                instantShowAdsRunnable = new ObserveStateCoroutine(this, midrollDuration, 0);
            }
            // Posted before showAds. For example, a 30000 ms duration schedules the close 30 s
            // later unless closeVastAds removes it first.
            instantShowAdsHandler.postDelayed(instantShowAdsRunnable, midrollDuration);

            if (midrollVastManager.showAds()) {
                isAdsPlaying = true;
            }
        }
    }

    public void checkCueStorage() {
        if (this.manifestManager != null) {
            this.manifestManager.requestNextCueFromStorage();
        }
    }

    @Override
    public void onEpgUpdateSuccess(EpgData epgData) {
        NLog.printAdsLog(
            "### EPG data for MidrollAdsManager updated, time = " + System.currentTimeMillis() + ", EPG = " + epgData);
        // Loads with the VAST URL kept as is (false), both after EPG success and after EPG
        // failure.
        loadFirstAdsWithHandler(false);
    }

    private void loadFirstAdsWithHandler(final boolean isNeedReloadVastUrl) {
        // Only the first call after loadFirstAds posts anything; the flag is cleared at once.
        if (isMidrollAdsLoadStarted) {
            isMidrollAdsLoadStarted = false;
            if (handlerAdLoad == null) {
                handlerAdLoad = new Handler(Looper.getMainLooper());
            }
            // Opcode 0 makes the runnable call loadFirstAdsFromHandler, so loading runs on the
            // main looper.
            runnableAdLoad = new TaskDispatchRunnable(this, isNeedReloadVastUrl, 0);
            handlerAdLoad.post(runnableAdLoad);
            // Stops EPG updates from reaching this manager after its single load is posted.
            NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
        }
    }

    @Override
    public void onEpgUpdateError(String message) {
        NLog.printAdsLog("### EPG data NOT updated!!! Message = " + message);
        loadFirstAdsWithHandler(false);
    }

    @Override
    public void onEpgUpdateError(Call call, String message) {
        onEpgUpdateError(message);
    }

    @Override
    public void loadFirstAds(long timeAvalaible) {
        // For example, 5000 ms takes the immediate path with a VAST URL reload, while 30000 ms
        // waits for the EPG refresh and then loads without a reload.
        boolean withoutHandler = (timeAvalaible <= TIME_TOO_SHORT_LIMIT);
        isMidrollAdsLoadStarted = true;
        if (withoutHandler) {
            loadFirstAdsWithHandler(true);
        } else {
            // Registers for EPG callbacks before triggering the update, so the response is not
            // missed.
            NskConfiguration.epgDownloader.setEpgUpdaterInterface(this);
            NskConfiguration.updateEpgData();
        }
    }

    @Override
    public void isVastAdsPlaying(boolean isAdsPlaying) {
        // Forwarded only while this manager believes ads are playing.
        if (this.isAdsPlaying && this.iVastPlaying != null) {
            this.iVastPlaying.isVastAdsPlaying(isAdsPlaying);
        }
    }

    @Override
    public void vastAdsPlayingFinish() {
        NLog.printAdsLog(
            "MidrollAdsManager.vastAdsPlayingFinish(), isAdsPlaying ? " + this.isAdsPlaying);
        if (midrollVastManager != null) {
            // Teardown order: block end and content begin events, playback disabled, ads
            // destroyed, then showing disallowed. After that the manifest callbacks are removed
            // and the listener is told.
            midrollVastManager.sendBlockEndAndContentBeginEvents();
            midrollVastManager.disableAllowPlayAds();
            midrollVastManager.destroyAds();
            midrollVastManager.setVastAdsIsNowAllow(false);
        }
        if (manifestManager != null) {
            manifestManager.removeManifestManagerCallBacks();
        }
        if (iVastPlaying != null) {
            // Passes the flag set by forceCloseAds so the listener knows whether to report the
            // close.
            iVastPlaying.vastAdsPlayingFinish(isNeedSentCloseAd);
        }
    }

    @Override
    public void setStartUnregisterProcess() {
        midrollVastManager.setUnregistering();
    }

    @Override
    public void onScheduledAdBreakEnd() {
        if (iVastPlaying != null) {
            iVastPlaying.onScheduledAdBreakEnd();
        }
    }

    @Override
    public void onScheduledAdBreakStart(long offset, long duration) {
        if (iVastPlaying != null) {
            iVastPlaying.onScheduledAdBreakStart(offset, duration);
        }
    }

    @Override
    public void onVastAdReadyToPlay() {
        if (iVastPlaying != null) {
            // VAST and Yandex readiness both produce the same midroll-ready callback.
            iVastPlaying.midrollVideoReadyToPlay();
        }
    }

    @Override
    public void onYandexAdReadyToPlay() {
        if (iVastPlaying != null) {
            iVastPlaying.midrollVideoReadyToPlay();
        }
    }

    @Override
    public void vastAdsPaused(AdType adType) {
        // Always reports MID_ROLL whatever type is passed in. The same holds for resume and click.
        iVastPlaying.vastAdsPaused(AdType.MID_ROLL);
        NLog.printAdsLog(">>> MidrollAdsManager vastAdsPaused");
    }

    @Override
    public void vastAdsResumed(AdType adType) {
        iVastPlaying.vastAdsResumed(AdType.MID_ROLL);
        NLog.printAdsLog(">>> MidrollAdsManager vastAdsResumed");
    }

    @Override
    public void onAdClicked(AdType adType) {
        iVastPlaying.onAdClicked(AdType.MID_ROLL);
        NLog.printAdsLog(">>> MidrollAdsManager DUMB Interface");
    }

    public void forceShowMidroll(long signalTime, long signalDuration, int upid, int availNum) {
        // Cue parameters reach the VAST manager before the manifest manager schedules the forced
        // break.
        setExternalCueParams(signalDuration, upid, availNum);
        manifestManager.forceShowMidroll(signalTime, signalDuration, upid, availNum);
    }

    public void pauseCurrentAd() {
        NLog.printAdsLog(">>> MidrollAdsManager pauseCurrentAd()");
        if (midrollVastManager != null) {
            // Pauses the ad, then lets the stub player react to the app moving to the background.
            midrollVastManager.pauseCurrentAd();
            midrollVastManager.checkStubPlayerOnAppBackground();
        }
    }
    /**
     * Resumes currently playing ad
     */
    public void resumeCurrentAd() {
        NLog.printAdsLog(">>> MidrollAdsManager resumeCurrentAd()");
        if (midrollVastManager != null) {
            midrollVastManager.resumeCurrentAd();
            midrollVastManager.checkStubPlayerOnAppForeground();
        }
    }

    public void dropCurrentAd() {
        NLog.printAdsLog(">>> MidrollAdsManager dropCurrentAd()");
        // Suspends the current ad and waits for the next one instead of closing the break.
        midrollVastManager.suspendCurrentAndWaitNext();
    }

    /**
     * Sets external cue params and instantly shows midroll.
     */
    @Deprecated
    public void instantShowMidroll(long signalTimeLength, int upid, int avNum) {
        // Stores the cue parameters first so needInstantShowMidrolls reads the new duration.
        setExternalCueParams(signalTimeLength, upid, avNum);
        needInstantShowMidrolls();
    }

    /**
     * Instantly shows midroll with the currently set duration.
     */
    public void instantShowMidroll() {
        needInstantShowMidrolls();
    }

    // Method for restarting midroll timer with remaining time
    public void restartMidrollTimer(long remainingTimeMs) {
        NLog.printAdsLog(">>> MidrollAdsManager restartMidrollTimer(" + remainingTimeMs + "ms)");
        // More than 1000 ms restarts the timer. For example, 1500 restarts it, 800 leaves the
        // running timer alone, and 0 logs a warning. A null manifestManager with more than 1000 ms
        // also falls through to the warning.
        if (manifestManager != null && remainingTimeMs > 1000L) {
            // Remove any existing timers and callbacks
            manifestManager.removeManifestManagerCallBacks();
            // Reinitialize stop ads timer with remaining time
            manifestManager.initializeStopAdsHandler(remainingTimeMs);
            // Launch stop ads timer with remaining duration
            manifestManager.launchStopAds(remainingTimeMs);
            NLog.printAdsLog("Midroll timer restarted with remaining time: " + remainingTimeMs + "ms");
        } else if (remainingTimeMs <= 1000L && remainingTimeMs > 0) {
            // Для времени меньше 1 секунды НЕ перезапускаем таймер,
            // а позволяем текущему таймеру выполниться
            NLog.printAdsLog(">>> WARNING: Midroll remaining time too short to restart timer (" + remainingTimeMs + "ms), letting current timer handle it");
        } else {
            NLog.printAdsLog(">>> WARNING: Cannot restart midroll timer - manifestManager is null or remainingTime <= 0 (" + remainingTimeMs + "ms)");
        }
    }
}
