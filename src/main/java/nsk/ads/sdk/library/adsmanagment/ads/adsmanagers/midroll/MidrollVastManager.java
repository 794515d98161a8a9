/*
 * Runs one midroll ad break inside the host's container. It plays ads from the base class's two
 * VAST ad managers or from a Yandex manager, and fills any unused time with a stub video player.
 * The break has a budget in milliseconds (durationMidroll), and ad time is charged against it in
 * totalDurationOver as each ad starts. showAds starts a preloaded ad or asks for a load. The
 * listeners set up in setVastListener and setYandexListener record each ad's duration, pause it
 * until showAds starts it, and send tracking events. When an ad ends, is skipped or fails,
 * resumePlayingProcedure picks the next ad, the stub, or closing the break, and vastAdsHasFinished
 * resets the per-break state. initializationStubPlayer, setDurationMidroll and setVastStartingTime
 * must run before the break's ads are shown.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import java.util.Map;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IMidrollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IStubPlayerInterface;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.vast.VastAdErrorListener;
import nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.vast.VastAdEventListener;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayer;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

import valvovia.formatter.IntWrapFormatter;

/**
 * Implements IStubPlayerInterface so the StubPlayer created in initializationStubPlayer can report
 * its start, preparation and completion back to this manager.
 */
public final class MidrollVastManager extends BaseVastManager
        implements IStubPlayerInterface {

    //  StubPlayer
    private StubPlayer stubPlayer;

    // Flags
    private boolean isFirstShowAds;
    /**
     * True while onVastAdReadyToPlay has not yet been sent for the current break; the first loaded
     * creative clears it and vastAdsHasFinished sets it again.
     */
    private boolean isVastReadyNotified;
    /**
     * Set by adListEnded and cleared by vastAdsHasFinished; while false, resumePlayingProcedure
     * keeps asking for more ads even if none are queued.
     */
    private boolean adListIsEnded;
    /**
     * Keeps CLIENT_AD_BLOCK_END to one send per block; it is cleared each time a block-start event
     * is sent.
     */
    private boolean finishingEventSent;

    // Presets and thresholds
    private long durationMidroll = 0;
    /**
     * Milliseconds of ad time already charged to this break; each started ad adds nextAdDuration *
     * 1000, and setDurationMidroll resets it.
     */
    private long totalDurationOver = 0;
    /**
     * Sum of the vastDuration values reported by vastViewOnLoad during this break, passed to
     * loadAdsAsStub as an int.
     */
    private double vastLoadedDuration = 0;
    /**
     * Wall-clock milliseconds when the break started, used in onAdResumed to work out how much of
     * the break is left for the stub.
     */
    private long vastStartingTime = 0;

    // Handler
    private Handler mainHandler;
    /**
     * Posted once per break with a one-second delay on the first showAds call, and removed in
     * vastAdsHasFinished.
     */
    private Runnable midrollRunnable;

    // Duration of the next ad
    private long nextAdDuration;
    /**
     * Set back to true by initStubPlayer; onStubPlayingComplete only closes the midroll while this
     * is true.
     */
    private boolean isStubCloseAllowed = true;
    /**
     * Set on the first onStubPlayingStarted and never cleared in this class; exposed through
     * isStubPlayingStarted.
     */
    private boolean stubPlaying = false;

    // AD_AS_STUB: Flag that ad stub url exists and not empty
    private boolean adsAsStubAvailable = false;
    // AD_AS_STUB: Flag that ad stub loading is started
    private boolean adAsStubLoadingStarted = false;
    // AD_AS_STUB: Ad stub url
    private String adAsStubUrl = "";
    /**
     * Passed unchanged to loadAdsAsStub; stays -1 until setAvailNumber is called.
     */
    private int availNumber = -1;

    /**
     * May be null; every use checks for null first, so a null listener simply drops the callbacks.
     */
    private final IMidrollPlaying midrollPlayingListener;

    /**
     * isVastReadyNotified starts true so that the first creative loaded in the first break
     * triggers onVastAdReadyToPlay.
     */
    public MidrollVastManager(Context context, IMidrollPlaying listener, RelativeLayout vastContainer, AdType adType,
                              YandexViews yandexViews) {
        super(context, vastContainer, adType, yandexViews);
        midrollPlayingListener = listener;

        // init vars
        isFirstShowAds = true;
        adListIsEnded = false;
        isVastReadyNotified = true;

        finishingEventSent = false;
    }

    /**
     * Value is in milliseconds, since getAdsUrl and adListEnded divide it by 1000 to get seconds.
     * Setting a new duration also clears the time already charged, so each break starts with its
     * full budget.
     */
    public void setDurationMidroll(long durationMidroll) {
        totalDurationOver = 0;
        this.durationMidroll = durationMidroll;
    }

    /**
     * Call at the start of the break; onAdResumed measures elapsed time from this moment to size
     * the stub.
     */
    public void setVastStartingTime() {
        this.vastStartingTime = System.currentTimeMillis();
    }

    public long getDurationMidroll() {
        return this.durationMidroll;
    }

    /**
     * nextAdDuration is in seconds and the other values are in milliseconds. Example:
     * durationMidroll 60000, totalDurationOver 30000 and a next ad of 25 s give 60000 - 55000 =
     * 5000, which is allowed. A 31 s ad gives -1000, which is refused. An ad that fills the
     * remaining time exactly is allowed. The midroll delay is only logged and plays no part in the
     * check.
     */
    private boolean isTimeAllowed() {
        NLog.printAdsLog("durationMidroll = " + this.durationMidroll + ", totalDurationOver = " + this.totalDurationOver + ", durationNextAd = " + this.nextAdDuration + ", startShift = " + NskConfiguration.getMidrollDelay());

        if ((this.durationMidroll - (nextAdDuration * 1000 + this.totalDurationOver)) >= 0) {
            return true;
        }

        return false;
    }

    /**
     * Runs after each ad ends, is skipped, clicked (Yandex) or fails. It first clears the
     * now-playing mark of whichever manager held it, with the first manager checked first, and
     * reports that no ad is playing. It then chooses another ad, the stub, or closing the midroll.
     */
    private void resumePlayingProcedure() {

        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.resumePlayingProcedure() time="));

        if (this.firstVastAdsManagerPlaying()) {
            this.setAdsNowPlaying(this.firstVastAdsManager, false);
        } else if (this.secondVastAdsManagerPlaying()) {
            this.setAdsNowPlaying(this.secondVastAdsManager, false);
        }
        this.vastAdsIsPlayingNow(false);

        NLog.printAdsLog("isAdStarted = " + isAdStarted + ", isAllowTime = " + isTimeAllowed() + ", isAdArrayHaveAvailableAds = " + isAdArrayHaveAvailableAds() + ", adListIsEnded = " + adListIsEnded + ", adsAsStubIsAvailable = " + adsAsStubAvailable);

        // Another ad is tried only if one has already started in this break, the next ad fits the
        // remaining budget, and ads remain: queued ads, an ad list that has not ended, or a
        // pending ad-as-stub URL.
        if (isAdStarted
                && isTimeAllowed()
                && (isAdArrayHaveAvailableAds() || !adListIsEnded || adsAsStubAvailable)) {
            showAds();
        } else {
            // stubPlayer is read here without a null check, so initializationStubPlayer must
            // already have run.
            NLog.printAdsLog("isAvailableStubs = " + stubPlayer.isAvailableStubs() + ", isAllowPlayStubs = " + stubPlayer.isAllowPlayStubs());
            if (stubPlayer.isAvailableStubs() && stubPlayer.isAllowPlayStubs()) {
                NLog.printAdsLog("### STUB Midroll start");
                // Both ad containers are hidden before the managers and views are torn down; the
                // stub is then resumed and the emptied containers are detached.
                if (firstInVastContainer != null) {
                    firstInVastContainer.setVisibility(View.INVISIBLE);
                }
                if (secondInVastContainer != null) {
                    secondInVastContainer.setVisibility(View.INVISIBLE);
                }
                this.killManagersAndAdViews();
                this.clearAllViewsInVastContainer();
                this.stubPlayer.resumeVideoView();

                this.vastContainer.removeView(firstInVastContainer);
                this.vastContainer.removeView(secondInVastContainer);
            } else {
                // With neither ads nor stubs left, the midroll is closed through the same callback
                // used when the stub finishes.
                if (midrollPlayingListener != null) {
                    NLog.printAdsLog("### Closing by empty list");
                    midrollPlayingListener.closeMidrollBecauseStubIsPlayingEnd();
                }
            }
        }
    }

    /**
     * The handler is bound to the main looper so the midroll runnable runs on the UI thread. The
     * handler and runnable are created once and reused across breaks.
     */
    @Override
    protected void initializationAds(DataAds data) {
        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.initializationAds() time="));
        initDataAds(data);
        initializationHandlers();

        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.initializationMidrollHandler() time="));
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        if (this.midrollRunnable == null) {
            this.midrollRunnable = new MidrollRunnable(this);
        }
    }

    /**
     * time is the remaining break length in milliseconds and is rounded up to whole seconds. For
     * example, 12001 becomes 13000 and 12000 stays 12000. The first stub is loaded only when stubs
     * exist, and the completion gate is reopened.
     */
    private void initStubPlayer(long time, ExtendedEventParams extendedEventParams) {
        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.initStubPlayer(").append(time).append(") time="));
        stubPlayer.initVideoView();
        // Round the stub duration up to whole seconds
        stubPlayer.setVideoDuration((time + 999) / 1000 * 1000);
        stubPlayer.setExtendedEventParams(extendedEventParams);

        if (stubPlayer.isAvailableStubs()) {
            stubPlayer.loadFirstStub();
        }

        isStubCloseAllowed = true;
    }

    /**
     * Must run before the break's ads are shown, since resumePlayingProcedure and
     * addStubViewToContainer use stubPlayer directly.
     */
    public void initializationStubPlayer(StubMap stubs, String unmap) {
        NLog.printAdsLog("MidrollVastManager.initializationStubPlayer() time=" + System.currentTimeMillis());
        stubPlayer = new StubPlayer(context, stubs, unmap, getExtendedParamsForBaseAdvertisingEvent(true));
        stubPlayer.setStubPlayerInterface(this);
    }

    @Override
    public void onStubPlayingStarted() {
        NLog.printAdsLog("### MidrollVastManager onStabPlayingStarted()");
        stubPlaying = true;
    }

    @Override
    public void onStubPrepared() {
        NLog.printAdsLog("### MidrollVastManager.onStubPrepared()");
    }

    /**
     * While closing is not allowed, one completion is absorbed and the gate reopened; the next
     * completion closes the midroll.
     */
    @Override
    public void onStubPlayingComplete() {
        if (!isStubCloseAllowed) {
            isStubCloseAllowed = true;
            return;
        }

        if (midrollPlayingListener != null) {
            midrollPlayingListener.closeMidrollBecauseStubIsPlayingEnd();
        }
    }

    /**
     * Sends the block-end event at most once until the next block start resets finishingEventSent.
     */
    public void sendFinishingEvent() {
        if (!finishingEventSent) {
            finishingEventSent = true;
            NskConfiguration.sendEventWithUpidAndBlockUid(TrackerEnum.CLIENT_AD_BLOCK_END, getCurrentUpid(), getBlockUid());
        }
    }

    /**
     * Has no guard, so each call sends another CLIENT_STUB_END event.
     */
    public void sendStubEndEvent() {
        ExtendedEventParams extendedEventParams = getExtendedParamsForBaseAdvertisingEvent(true);
        NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_STUB_END, extendedEventParams, null);
    }

    /**
     * Adds the stub view only when no view with the stub_container id is found in the container,
     * so repeated onAdLoaded calls do not add it twice.
     */
    private void addStubViewToContainer() {
        if (vastContainer.findViewById(R.id.stub_container) == null) {
            vastContainer.addView(stubPlayer.getVideoView());
        }
    }

    /**
     * Returns true only when a preloaded ad was actually started; otherwise it requests a load and
     * returns false. On the first call of a break it allows stubs and posts the midroll runnable
     * one second later. The VAST path wins when both the VAST and Yandex loaded flags are set.
     * isAdsLoaded is consumed after starting, so the next call loads again.
     */
    @Override
    protected boolean showAds() {
        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.showAds() time="));

        boolean showResult = false;

        if(this.isFirstShowAds) {
            if (this.stubPlayer != null) {
                this.stubPlayer.setIsAllowPlayStubs(true);
            }
            if (this.mainHandler != null) {
                this.mainHandler.postDelayed(midrollRunnable, 1000);
            }
            this.isFirstShowAds = false;
        }

        if (this.isVastManagerLoaded) {
            if (isAdsLoaded) {
                if (this.midrollPlayingListener != null) this.midrollPlayingListener.setIsVastPlaying(true);
                this.startVastManager(this.firstVastPlayManagerReady, this.secondVastPlayManagerReady);
                showViewAfterAdResumed();
                isAdsLoaded = false;
                showResult = true;
            } else {
                this.loadAds();
            }
        } else if (this.isYandexManagerLoaded) {
            if (isAdsLoaded) {
                if ((this.midrollPlayingListener != null)) this.midrollPlayingListener.setIsVastPlaying(true);
                this.startYandexManager(this.firstYandexReady, this.secondYandexReady);
                isAdsLoaded = false;
                showResult = true;
            } else {
                this.loadAds();
            }
        } else {
            this.loadAds();
        }

        // Whenever no ad was started, the listener is told nothing is playing, undoing any earlier
        // true.
        if (this.midrollPlayingListener != null && !showResult) {
            this.midrollPlayingListener.setIsVastPlaying(false);
        }

        return showResult;
    }

    /**
     * If the failing block was the ad-as-stub request, ad-as-stub is turned off for the rest of
     * this break; vastAdsHasFinished turns it back on while a URL is stored.
     */
    @Override
    protected void adBlockFailure(AdType adType) {
        NLog.printAdsLog(">>> adBlockFailure !! adAsStubLoadingStarted = " + adAsStubLoadingStarted);
        if (adAsStubLoadingStarted) {
            adAsStubLoadingStarted = false;
            adsAsStubAvailable = false;
        }
        if (this.midrollPlayingListener != null) {
            this.midrollPlayingListener.adBlockFailure(adType);
        }
    }

    /**
     * Marks the ad list ended and starts the ad-as-stub request at most once while one is not
     * already loading. The duration is sent in whole seconds, so 90500 ms becomes 90, and the
     * loaded VAST duration is truncated to an int.
     */
    @Override
    protected void adListEnded() {
      NLog.printAdsLog("MidrollVastManager.adListEnded() time=" + System.currentTimeMillis() + ", adListIsEnded = " + adListIsEnded);
      if (!adListIsEnded)     adListIsEnded = true;
      if (adsAsStubAvailable && !adAsStubLoadingStarted) {
          NLog.printAdsLog("### adAsStubUrl = " + adAsStubUrl);
          adAsStubLoadingStarted = true;
          long duration = (long) (this.durationMidroll / 1000);
          loadAdsAsStub(adAsStubUrl, duration, (int) vastLoadedDuration, availNumber);
      }
    }

    /**
     * The break length is sent in whole seconds, so 45500 ms becomes 45, together with the queue
     * position, the current spotId and the configured audience values.
     */
    @Override
    protected String getAdsUrl() {
        VastUrlData ud = new VastUrlData(
                adType,
                queuePositionAds.get(),
                spotId,
                this.durationMidroll / 1000,
                currentUpid,
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                NskConfiguration.getGender(),
                NskConfiguration.getAge()
        );
        return this.dataAds.getUrl(ud);
    }

    /**
     * Resets everything for the next break in this order: per-break counters and params, then
     * stopping and releasing the stub, then notifying the listener, then clearing the container's
     * views, then re-arming the first-show and ready flags. Last, the pending midroll runnable is
     * removed.
     */
    @Override
    protected void vastAdsHasFinished() {
        vastLoadedDuration = 0;
        adListIsEnded = false;
        adAsStubLoadingStarted = false;
        if (firstAdvertisingEventParams != null)     firstAdvertisingEventParams = null;
        if (secondAdvertisingEventParams != null)    secondAdvertisingEventParams = null;
        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.vastAdsHasFinished() time="));
        if (stubPlayer != null) {
            stubPlayer.setIsAllowPlayStubs(false);
            stubPlayer.pauseVideoView();
            stubPlayer.releaseStubPlayer();
        }
        if (this.midrollPlayingListener != null) {
            this.midrollPlayingListener.vastAdsPlayingFinish();
        }
        if (vastContainer != null) {
            this.clearAllViewsInVastContainer();
            vastContainer.removeAllViews();
        }
        this.isFirstShowAds = true;
        this.isVastReadyNotified = true;

        // Restores ad-as-stub for the next break if adBlockFailure had turned it off while a URL
        // is still stored.
        if (!adAsStubUrl.isEmpty())     adsAsStubAvailable = true;

        this.removeMidrollRunnable();
    }

    /**
     * Once an ad is really playing, an in-flight ad-as-stub request counts as done. A later
     * adListEnded may then start another one, and a later block failure no longer turns ad-as-stub
     * off.
     */
    @Override
    protected void vastAdsIsPlayingNow(boolean status) {
        if (this.midrollPlayingListener != null) {
            this.midrollPlayingListener.isVastAdsPlaying(status);
        }
        if (status && adAsStubLoadingStarted) {
            adAsStubLoadingStarted = false;
        }
    }

    /**
     * Each VAST manager gets an event listener and an error listener. The callbacks receive
     * readiness flags, but some handlers read the outer fields instead, and both sets are logged
     * for comparison.
     */
    @Override
    protected void setVastListener(VastAdsManager vastAdsManager) {
        vastAdsManager.addAdEventListener(new VastAdEventListener(this.firstVastPlayManagerReady, this.secondVastPlayManagerReady) {
            @Override
            protected void onAdLoaded(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                NLog.printAdsLog("VastAdEventListener origin: " + MidrollVastManager.this.firstVastPlayManagerReady + ", " + MidrollVastManager.this.secondVastPlayManagerReady);
                NLog.printAdsLog("VastAdEventListener.onAdLoaded(" + firstVastPlayManagerReady + ", " + secondVastPlayManagerReady + ") time=" + System.currentTimeMillis());

                NLog.printAdsLog("PREPARE midroll.");

                //  STUB VIEW ADDING
                addStubViewToContainer();

                // Readies the manager that loaded the ad; showAds later starts it through
                // startVastManager.
                prepareVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);

                // Picks the event params of the ready manager; these are set to null in
                // vastAdsHasFinished, so a load after that reset would find no params.
                String vastUrl = (firstVastPlayManagerReady ? firstAdvertisingEventParams : secondAdvertisingEventParams).getVastUrl();

                MonitoringParams params = getParamsForVastLoaded(vastUrl, 0);

                NskConfiguration.makeMonitoringCallback(TrackerEnum.VAST_LOADED, params);
            }

            @Override
            protected void onAdContentResumeRequested() {
                IntWrapFormatter.printTrace(new StringBuilder("VastAdEventListener.onAdContentResumeRequested() time="));
            }

            // Marks an ad as ready for showAds and records its duration in whole seconds, so 15.7
            // becomes 15. It then pauses the manager so the ad waits until showAds starts it.
            @Override
            protected void onAdContentPauseRequested(double duration) {
                isAdsLoaded = true;
                nextAdDuration = (long) duration;
                NLog.printAdsLog(">>> VastAdsManager PAUSED, " + MidrollVastManager.this.firstVastPlayManagerReady + ", " + MidrollVastManager.this.secondVastPlayManagerReady);
                pauseVastManager(MidrollVastManager.this.firstVastPlayManagerReady, MidrollVastManager.this.secondVastPlayManagerReady);
                NLog.printAdsLog("Request prepare midroll ADS.");
            }

            @Override
            protected void onLogEvent(Map<String, String> data) {
                NLog.printAdsLog(">>> LOG EVENT! Error? " + data);
            }

            // Runs when a loaded ad starts playing. If ads are not allowed, the ads are stopped
            // and destroyed. Otherwise the ad is counted as started, the stub is sized to the
            // remaining time, the ad's duration is charged to the budget, the next ad is preloaded
            // and playback is reported.
            @Override
            protected void onAdResumed(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady) {
                NLog.printAdsLog("VastAdEventListener origin: " + MidrollVastManager.this.firstVastPlayManagerReady + ", " + MidrollVastManager.this.secondVastPlayManagerReady);
                IntWrapFormatter.printTrace(new StringBuilder("VastAdEventListener.onAdResumed() time="));
                if (adsIsNowAllow) {
                    isAdStarted = true;
                    VastAdsManager vam = vastAdsManager;
                    boolean isPlay1Available = false;
                    boolean isPlay2Available = false;
                    if (MidrollVastManager.this.firstVastAdsManager != null) {
                        if (!MidrollVastManager.this.firstVastAdsManager.isAdsNowPlaying()) {
                            isPlay1Available = true;
                        }
                    }
                    if (MidrollVastManager.this.secondVastAdsManager != null) {
                        if (!MidrollVastManager.this.secondVastAdsManager.isAdsNowPlaying()) {
                            isPlay2Available = true;
                        }
                    }
                    // The ready manager is marked as playing only when the other manager is idle.
                    if (MidrollVastManager.this.firstVastPlayManagerReady && isPlay2Available) {
                        MidrollVastManager.this.setAdsNowPlaying(MidrollVastManager.this.firstVastAdsManager, true);
                    } else if (MidrollVastManager.this.secondVastPlayManagerReady && isPlay1Available) {
                        MidrollVastManager.this.setAdsNowPlaying(MidrollVastManager.this.secondVastAdsManager, true);
                    }
                    MidrollVastManager.this.isFirstAdsPlaying = false;
                    MidrollVastManager.this.isVastManagerLoaded = false;

                    // The ad length is rounded to the nearest second, so 14600 ms becomes 15000.
                    // With durationMidroll 60000 and 20000 ms elapsed, the stub gets 60000 - 20000
                    // - 15000 = 25000 ms; nothing is prepared when the result is zero or negative.
                    long duration = Math.round((double) vam.getAdDuration() / 1000) * 1000;
                    long delayTime = durationMidroll - (System.currentTimeMillis() - vastStartingTime) - duration ;
                    if (delayTime > 0)
                        MidrollVastManager.this.initStubPlayer(delayTime, getExtendedParamsForBaseAdvertisingEvent(true));
                    // nextAdDuration is in seconds and is converted to milliseconds for the
                    // budget.
                    totalDurationOver += nextAdDuration * 1000;

                    attemptLoadAdsAfterShow();
                    vastAdsIsPlayingNow(true);
                } else {
                    stopAds();
                    destroyAds();
                }
            }

            @Override
            protected void onAdClicked(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.ADVERT_CLICK);
            }

            @Override
            protected void onAdSkipped(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                resumePlayingProcedure();
            }

            @Override
            protected void onAdCompleted(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                IntWrapFormatter.printTrace(new StringBuilder("VastAdEventListener.onAdCompleted() time="));

                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_CREATIVE_END);

                // Advancing spotId after each completed creative makes the next getAdsUrl ask for
                // the next spot.
                spotId++;
                NLog.printAdsLog("### SPOT_ID +1");
            }

            @Override
            protected void onFirstQuartile(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_CREATIVE_1Q);
            }

            @Override
            protected void onMidpoint(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_CREATIVE_2Q);
            }

            @Override
            protected void onThirdQuartile(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_CREATIVE_3Q);
            }

            @Override
            protected void onAdStarted(boolean firstVastPlayManagerReady, boolean secondVastPlayManagerReady, Ad currentAd) {
                NLog.printAdsLog("VastAdEventListener origin: " + MidrollVastManager.this.firstVastPlayManagerReady + ", " + MidrollVastManager.this.secondVastPlayManagerReady);
                IntWrapFormatter.printTrace(new StringBuilder("VastAdEventListener.onAdStarted() time="));

                sendTrackingAndMonitoringEvents(currentAd, firstVastPlayManagerReady, TrackerEnum.CLIENT_CREATIVE_START);

                // Block-start and CONTENT_END are sent only for the first IMA start that is also
                // the first ad of the block; sending block-start also allows a new block-end
                // event.
                if (isFirstStartIma.get()) {
                    setIsBlockPlaying(true);
                    isFirstStartIma.set(false);
                    if (isFirstStartAd.get()) {
                        isFirstStartAd.set(false);
                        MonitoringParams params = getAdsManagerCurrentAdParams(currentAd, firstVastPlayManagerReady);
                        ExtendedEventParams eventParams = getExtendedParamsForAdvertisingEventWithVast(firstVastPlayManagerReady);
                        NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eventParams, params);
                        finishingEventSent = false;
                        NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, params);
                    }
                }
            }
        });
        // The error is reported as an appended "IMAerror_<number>" code, a monitoring error and an
        // ADSERROR event. Playback then continues through resumePlayingProcedure, the same way as
        // a skip.
        vastAdsManager.addAdErrorListener(new VastAdErrorListener(firstVastPlayManagerReady, secondVastPlayManagerReady) {
            @Override
            protected void onVastError(@NonNull AdErrorEvent adErrorEvent, boolean flagFirst) {
                NLog.printAdsLog("MidrollVastManager.onVastError(" + adErrorEvent.getError() + ")");
                if (MidrollVastManager.this.isFirstAdsPlaying) {
                    MidrollVastManager.this.isFirstAdsPlaying = false;
                }
                AdError.AdErrorCode errorCode = adErrorEvent.getError().getErrorCode();
                ExtendedEventParams eventParams = getExtendedParamsForAdvertisingEventWithVast(flagFirst);
                eventParams.setParamsForAppend(Map.of("error_code", "IMAerror_" + errorCode.getErrorNumber()));
                MonitoringParams monitoringParams = getAdsManagerCurrentAdParams(vastAdsManager.getCurrentAdFromManager(), MidrollVastManager.this.firstVastPlayManagerReady);
                MonitoringError errorData = new MonitoringError("Error " + adErrorEvent.getError().getErrorCode() + ", type " + adErrorEvent.getError().getErrorType(),adErrorEvent.getError().getMessage());
                NskConfiguration.makeMonitoringErrorCallback(monitoringParams, errorData);
                NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, eventParams, monitoringParams);
                resumePlayingProcedure();
            }
        });
    }

  /*
    YANDEX listener
   */
  @Override
  protected void setYandexListener(YandexAdsManager yandexAdsManager) {
    // On Yandex start, block-start and CONTENT_END go out once per block, then the same
    // bookkeeping as VAST onAdResumed follows, without sizing a stub. Here spotId advances when an
    // ad starts, not when it completes.
    yandexAdsManager.addAdEventListener(new YPlayer.YandexInstreamListener() {
      @Override
      public void onAdStarted() {
        if (isFirstStartAd.get()) {
          isFirstStartAd.set(false);
          NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null);
          finishingEventSent = false;
          setIsBlockPlaying(true);
          NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, null);
        }
        if (adsIsNowAllow) {
          isAdStarted = true;
          isFirstAdsPlaying = false;
          isYandexManagerLoaded = false;
          // nextAdDuration holds seconds from getDurationOnYandexPlayer and is converted to
          // milliseconds for the budget.
          totalDurationOver += nextAdDuration * 1000;
          spotId++;
          attemptLoadAdsAfterShow();
          vastAdsIsPlayingNow(true);
        } else {
          stopAds();
          destroyAds();
        }

      }
      @Override
      public void getDurationOnYandexPlayer(long duration) {
        // Converts the player's milliseconds to whole seconds, so 15500 becomes 15, matching the
        // units isTimeAllowed expects.
        long len = duration / 1000;
        nextAdDuration = len;
      }
      @Override
      public void onAdFirstQuartile() {
      }
      @Override
      public void onAdMidQuartile() {
      }
      @Override
      public void onAdThirdQuartile() {
      }
      @Override
      public void onAdSkipped() {
        NLog.printAdsLog("onAdSkipped()");
        // A skipped, completed or clicked Yandex ad, or one that failed to load, moves on through
        // resumePlayingProcedure.
        resumePlayingProcedure();
      }
      @Override
      public void onAdCompleted() {
        NLog.printAdsLog("onAdCompleted()");
        resumePlayingProcedure();
      }
      @Override
      public void onAdClosed() {
      }
      @Override
      public void onYandexPlayingError() {
      }
      @Override
      public void onAdLoadingError() {
        NLog.printAdsLog("onAdLoadingError()");
        resumePlayingProcedure();
      }
      @Override
      public void onAdNotPrepared() {
        // An ad that could not be prepared ends the whole midroll rather than moving to the next
        // ad.
        stopAds();
        destroyAds();
        if (midrollPlayingListener != null)
          midrollPlayingListener.forceCloseAds();
      }
      @Override
      public void onAdClicked() {
        NLog.printAdsLog("onAdClicked()");
        resumePlayingProcedure();
      }
    });
    // Marks ads as loaded as soon as the listener is attached, so the next showAds starts the
    // Yandex manager instead of requesting another load.
    isAdsLoaded = true;
  }

    /**
     * Any exception from removeCallbacks is printed and not rethrown, so the reset in
     * vastAdsHasFinished still completes.
     */
    private void removeMidrollRunnable() {
        IntWrapFormatter.printTrace(new StringBuilder("MidrollVastManager.removeMidrollRunnable() time="));
        if (this.mainHandler != null && this.midrollRunnable != null) {
            try {
                this.mainHandler.removeCallbacks(this.midrollRunnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Package-private read of the ad-list-ended flag for code in the same package.
     */
    boolean isAdListEnded() {
      return this.adListIsEnded;
    }

    /**
     * These view callbacks only log; playback state is driven by the ad event listeners.
     */
    @Override
    public void vastViewOnPlay(String TAG, boolean wasResumed) {
        NLog.printAdsLog("### MidrollVastManager TAKES vastViewOnPlay(" + TAG + ") event");
    }

    @Override
    public void vastViewOnPause(String TAG) {
        NLog.printAdsLog("### MidrollVastManager TAKES vastViewOnPause(" + TAG + ") event");
    }

    @Override
    public void vastViewOnStop(String TAG) {
        NLog.printAdsLog("### MidrollVastManager TAKES vastViewOnStop(" + TAG + ") event");
    }


    /**
     * The media URL goes to whichever manager is ready, with the first manager taking priority.
     * Durations add up across the break until vastAdsHasFinished clears them.
     */
    @Override
    public void vastViewOnLoad(String TAG, String fileUrl, double vastDuration) {
        if (this.firstVastPlayManagerReady) {
            setFirstMediaUrl(fileUrl);
        } else if (secondVastPlayManagerReady) {
            setSecondMediaUrl(fileUrl);
        }

        vastLoadedDuration += vastDuration;
        NLog.printAdsLog("### MidrollVastManager TAKES vastViewOnLoad(" + TAG + ") event");
    }

    @Override
    public void vastViewOnCreativeLoaded(String TAG, String fileUrl) {
        NLog.printAdsLog("### MidrollVastManager TAKES vastViewOnCreativeLoaded(" + TAG + ") event");
        // onVastAdReadyToPlay is sent once per break, on the first loaded creative.
        if (this.midrollPlayingListener != null && this.isVastReadyNotified) {
            this.isVastReadyNotified = false;
            this.midrollPlayingListener.onVastAdReadyToPlay();
        }

        VastAdsManager vam;

        // Each loaded creative increments the ready manager's counter and sends CLIENT_AD_LOADED;
        // if neither manager is ready, it is only logged.
        if (this.firstVastPlayManagerReady) {
            vam = this.firstVastAdsManager;
            this.firstLoadedCreativesCounter++;

            MonitoringParams params = getAdsManagerCurrentAdParams(vam.getCurrentAdFromManager(), true);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, params);
        } else if (this.secondVastPlayManagerReady) {
            vam = this.secondVastAdsManager;
            this.secondLoadedCreativesCounter++;

            MonitoringParams params = getAdsManagerCurrentAdParams(vam.getCurrentAdFromManager(), false);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, params);
        } else {
            NLog.printAdsLog(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    @Override
    public void vastViewOnCreativeCompleted(String TAG, String fileUrl) {
        // A finished creative moves on through resumePlayingProcedure.
        this.resumePlayingProcedure();
    }

  /**
   * Pause and resume requests are ignored by this manager.
   */
  @Override
  public void requestPauseVastManager(boolean mode) {
  }

  @Override
  public void requestResumeVastManager(boolean mode) {
  }

  /**
   * An empty URL is ignored and leaves any earlier URL and availability flag unchanged.
   */
  public void setAdAsStubUrl(String url) {
        if (!url.isEmpty()) {
            adsAsStubAvailable = true;
            adAsStubUrl = url;
        }
    }

    public boolean isStubPlayingStarted() {
      return stubPlaying;
    }

    public void setAvailNumber(int num) {
      availNumber = num;
    }

    /**
     * Forwards block-playing state to the listener and does nothing when the listener is null.
     */
    @Override
    public void setIsBlockPlaying(boolean mode) {
        if (this.midrollPlayingListener != null)
            this.midrollPlayingListener.isBlockPlaying(mode);
    }

    /**
     * The upid read here is sent with the block-end event in sendFinishingEvent.
     */
    public String getCurrentUpid() {
        return this.currentUpid;
    }

    public void setCurrentUpid(String upid) {
        this.currentUpid = upid;
    }
}
