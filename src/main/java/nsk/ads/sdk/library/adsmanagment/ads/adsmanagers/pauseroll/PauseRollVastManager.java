/*
 * Drives pause-roll ad playback from two kinds of source: VAST managers and a Yandex instream
 * player, each with a first and a second slot. The listeners registered in setVastListener and
 * setYandexListener turn playback events into tracking and monitoring calls on NskConfiguration.
 * They also update state shared with the base class: adsCount, availableAdTime, spotId, the
 * first-start flags and the loaded flags. setAdsLimit gives the budget that showAds checks, and
 * the end-of-ad helpers call back into showAds until adsCount is used up. vastAdsHasFinished then
 * notifies the IPauserollPlaying listener and clears the container, while pause and resume
 * requests are routed by playAdCategory.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.pauseroll;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import java.util.Map;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPauserollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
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
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public final class PauseRollVastManager extends BaseVastManager {

    /**
     * Receives playing, block and finish state; most callers check it for null before use, but
     * adListEnded and vastViewOnCreativeLoaded call it directly.
     */
    private final IPauserollPlaying pauseRollListener;

    /**
     * Init instance for pause roll ads.
     */
    public PauseRollVastManager(Context context,
                                IPauserollPlaying pauseroll,
                                RelativeLayout adContainer,
                                AdType adType,
                                YandexViews yandexViews) {
        super(context, adContainer, adType, yandexViews);
        pauseRollListener = pauseroll;
    }

    @Override
    protected void initializationAds(DataAds ads) {
        initDataAds(ads);
        initializationHandlers();
    }

    /**
     * Setup events handlers for VAST InstreamManager.
     */
    @Override
    protected void setVastListener(@NonNull VastAdsManager vas) {
        // The two ready flags are passed as boolean values, so the listener receives the values
        // they have at registration time, not later changes.
        vas.addAdEventListener(new VastAdEventListener(firstVastPlayManagerReady, secondVastPlayManagerReady) {
            @Override
            protected void onAdResumed(boolean setFirst, boolean setSecond) {
                // With no ads left in the limit, a resume is ignored entirely: no block-start
                // event, no state change and no count decrement.
                if (adsCount == 0) {
                    return;
                }
                NLog.printAdsLog("adsCount = " + adsCount);
                // Each of these is true when that manager exists but is not marked as playing,
                // that is, when it is idle; a missing manager counts as not idle.
                boolean firstPlaying = (firstVastAdsManager != null && !firstVastAdsManager.isAdsNowPlaying());
                boolean secondPlaying = (secondVastAdsManager != null && !secondVastAdsManager.isAdsNowPlaying());
                // REAL ADS PLAY SETTING:
                if (firstVastPlayManagerReady && secondPlaying) {
                    setAdsNowPlaying(firstVastAdsManager, true);
                } else if (secondVastPlayManagerReady && firstPlaying) {
                    setAdsNowPlaying(secondVastAdsManager, true);
                }
                if (isFirstStartAd.get()) { // "first time start"
                    // The block-start event is sent only on the first resume of a block, with
                    // extended parameters for the slot that raised the event.
                    ExtendedEventParams eep = getExtendedParamsForAdvertisingEventWithVast(setFirst);
                    NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eep, null);
                    setIsBlockPlaying(true);
                }
                // The first resumed ad of a block, or a resume while both managers are idle,
                // counts as a real start and consumes one ad from the limit. Any other resume only
                // reports playback to the listener, without touching adsCount.
                if ((firstPlaying && secondPlaying) || (isFirstStartAd.get() || isFirstStartIma.get())) {
                    handleAdResumed(PauseRollVastManager.this);
                    isFirstStartAd.set(false);
                    isFirstStartIma.set(false);
                } else {
                    vastAdsIsPlayingNow(true);
                }
            }

            @Override
            protected void onAdLoaded(boolean setFirst, boolean setSecond, Ad ad) {
                // The duration goes to timeLimitCheck together with the slot flags, which relates
                // it to the remaining time budget; VAST_LOADED monitoring uses the VAST URL of the
                // first slot's params when setFirst is true, otherwise the second slot's.
                double duration = ad.getDuration();
                NLog.printAdsLog("PREPARE pauseroll, duration = " + duration +
                        ", timeAvailable = " + availableAdTime);
                timeLimitCheck(setFirst, setSecond, ad.getDuration());
                MonitoringParams params = getParamsForVastLoaded(
                        (setFirst ? firstAdvertisingEventParams : secondAdvertisingEventParams).getVastUrl(), 0);
                NskConfiguration.makeMonitoringCallback(TrackerEnum.VAST_LOADED, params);
            }

            @Override
            protected void onAdStarted(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_CREATIVE_START);
            }

            @Override
            protected void onFirstQuartile(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_CREATIVE_1Q);
            }

            @Override
            protected void onMidpoint(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_CREATIVE_2Q);
            }

            @Override
            protected void onThirdQuartile(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_CREATIVE_3Q);
            }

            @Override
            protected void onAdCompleted(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_CREATIVE_END);
                // Each completed creative advances spotId, so the next URL built by getAdsUrl
                // carries the next spot position; for example, spotId 0 becomes 1 after the first
                // completion.
                spotId++;
                NLog.printAdsLog("### SPOT_ID +1");
            }

            @Override
            protected void onAdSkipped(boolean setFirst, boolean setSecond, Ad ad) {
                // A skip is reported, then routed through handleCreativeFinished, which clears the
                // playing flag and shows the next ad only if an ad had started.
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                handleAdSkipped(PauseRollVastManager.this);
            }

            @Override
            protected void onAdClicked(boolean setFirst, boolean setSecond, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, setFirst, TrackerEnum.ADVERT_CLICK);
            }

            @Override
            protected void onAdContentPauseRequested(double duration) {
                // Marks the VAST path as loaded and keeps the ready manager(s) paused; showAds
                // later starts them with the same ready flags.
                isAdsLoaded = true;
                NLog.printAdsLog("Request prepare pauseroll ADS.");
                pauseVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);
            }

            // Left empty: the end of a VAST ad is handled through vastViewOnCreativeCompleted and
            // the skip handler instead.
            @Override
            protected void onAdContentResumeRequested() {
            }

            @Override
            protected void onLogEvent(Map<String, String> log) {
                NLog.printAdsLog(">>> LOG EVENT! Error? " + log);
            }
        });
        vas.addAdErrorListener(new VastAdErrorListener(firstVastPlayManagerReady, secondVastPlayManagerReady) {
            @Override
            protected void onVastError(AdErrorEvent event, boolean flag) {
                NLog.printAdsLog("PauseRollVastManager.onVastError(" + event.getError() + ")");
                // Monitoring params use the current ad of the manager that raised the error, and
                // firstVastPlayManagerReady selects the slot; the message joins error code and
                // type, then vastPlayingError continues with the listener's flag.
                Ad ad = vas.getCurrentAdFromManager();
                NskConfiguration.makeMonitoringErrorCallback(getAdsManagerCurrentAdParams(ad, firstVastPlayManagerReady),
                        new MonitoringError("Error " + event.getError().getErrorCode() +
                                ", type " + event.getError().getErrorType(), event.getError().getMessage()));
                vastPlayingError(event, flag);
            }
        });
    }

    /**
     * Create Yandex VAST InstreamPlayerListener for pause roll ads.
     */
    @Override
    protected void setYandexListener(YandexAdsManager manager) {
        manager.addAdEventListener(new YPlayer.YandexInstreamListener() {

            @Override
            public void onAdStarted() {
                // if start AD is TRUE - send block start and content end values:
                if (isFirstStartAd.get()) { // "first time start"
                    isFirstStartAd.set(false);
                    // NSK Listener:
                    NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null);
                    setIsBlockPlaying(true);
                    NskConfiguration.sendEvent(TrackerEnum.CONTENT_END, null);
                }
                // When ads are allowed, each start consumes one ad and preloads another only if
                // some remain. For example, adsCount 2 becomes 1 and a preload is attempted; 1
                // becomes 0 and nothing is loaded. When ads are not allowed, playback is stopped
                // and torn down.
                if (adsIsNowAllow) {
                    isAdStarted = true;
                    isFirstAdsPlaying = false;
                    isYandexManagerLoaded = false;
                    spotId++;
                    adsCount--;
                    if (adsCount > 0) {
                        attemptLoadAdsAfterShow();
                    }
                    vastAdsIsPlayingNow(true);
                } else {
                    stopAds();
                    destroyAds();
                }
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
            public void onAdCompleted() {
                // Completion, skip, click and loading error all end the Yandex ad the same way,
                // moving on to the next ad or finishing the block.
                handleAdEnded(PauseRollVastManager.this);
            }

            @Override
            public void onAdSkipped() {
                handleAdEnded(PauseRollVastManager.this);
            }

            @Override
            public void onAdClicked() {
                handleAdEnded(PauseRollVastManager.this);
            }

            @Override
            public void onAdLoadingError() {
                handleAdEnded(PauseRollVastManager.this);
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdNotPrepared() {
                // A source error force-closes only while isFirstAdsPlaying is still true;
                // onAdStarted clears it, so errors after a start are ignored here.
                stopAndForceClose(PauseRollVastManager.this);
            }

            @Override
            public void onAdSourceError() {
                if (isFirstAdsPlaying) {
                    stopAndForceClose(PauseRollVastManager.this);
                }
            }

            @Override
            public void onYandexPlayingError() {
            }
        });
        // The Yandex path counts as loaded as soon as its listener is attached, whereas the VAST
        // path sets this on the content pause request.
        isAdsLoaded = true;
    }

    // FINAL STATES

    @Override
    protected void vastAdsHasFinished() {
        NLog.printAdsLog(">>> PauserollVastManager vastAdsHasFinished()");
        // CLIENT_AD_BLOCK_END is tied to the block uid and is sent only when a listener exists;
        // the container is cleared either way.
        if (pauseRollListener != null) {
            NskConfiguration.sendEventWithBlockUid(TrackerEnum.CLIENT_AD_BLOCK_END, getBlockUid());
            pauseRollListener.vastAdsPlayingFinish();
        }
        if (vastContainer != null) {
            clearAllViewsInVastContainer();
            vastContainer.removeAllViews();
        }
    }

    @Override
    protected void vastAdsIsPlayingNow(boolean b) {
        if (pauseRollListener != null) {
            pauseRollListener.isVastAdsPlaying(b);
        }
    }

    @Override
    public void setIsBlockPlaying(boolean state) {
        if (pauseRollListener != null) {
            pauseRollListener.isBlockPlaying(state);
        }
    }

    @Override
    protected void adBlockFailure(AdType adType) {
        NLog.printAdsLog(">>> PausellVastManager adBlockFailure()");
        if (pauseRollListener != null) {
            pauseRollListener.adBlockFailure(adType);
        }
    }

    @Override
    protected void adListEnded() {
        pauseRollListener.adListEnded(adType);
    }

    // API METHODS

    @Override
    protected String getAdsUrl() {
        // The URL carries the ad type, queue position, the current spotId and content and user
        // targeting from NskConfiguration; the remaining two arguments are fixed.
        VastUrlData urlData = new VastUrlData(adType, queuePositionAds.get(),
                spotId, 0L, "",
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                NskConfiguration.getGender(),
                NskConfiguration.getAge());
        return dataAds.getUrl(urlData);
    }

    @Override
    public void requestPauseVastManager(boolean eventIsSend) {
        // Only DEFAULT and YANDEX are handled; any other category makes the pause a no-op. The
        // VAST branch pauses the managers that are currently playing and sends the pause event
        // only when eventIsSend is true.
        if (playAdCategory == AdCategory.DEFAULT) {
            pauseVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (eventIsSend) {
                sendEventAboutPause(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            }
        } else if (playAdCategory == AdCategory.YANDEX) {
            boolean firstYandexPlaying = (firstPlayYandex != null && firstPlayYandex.isAdsNowPlaying());
            boolean secondYandexPlaying = (secondPlayYandex != null && secondPlayYandex.isAdsNowPlaying());
            pauseYandexManager(firstYandexPlaying, secondYandexPlaying);
        }
    }

    @Override
    public void requestResumeVastManager(boolean eventIsSend) {
        if (playAdCategory == AdCategory.DEFAULT) {
            startVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (eventIsSend) {
                sendEventAboutResume(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            }
        } else if (playAdCategory == AdCategory.YANDEX) {
            boolean firstYandexPlaying = (firstPlayYandex != null && firstPlayYandex.isAdsNowPlaying());
            boolean secondYandexPlaying = (secondPlayYandex != null && secondPlayYandex.isAdsNowPlaying());
            resumeYandexManager(firstYandexPlaying, secondYandexPlaying);
        }
    }

    /**
     * Must be called before showAds: with adsCount 0 or below, showAds finishes the block at once
     * and returns false.
     */
    public void setAdsLimit(int limit, int timeLimit) {
        adsCount = limit;
        availableAdTime = timeLimit;
    }

    // CALLBACKS

    @Override
    public void vastViewOnLoad(String adId, String url, double duration) {
        // The media URL goes to the first ready slot, with the first taking precedence; if neither
        // is ready it is only logged.
        if (firstVastPlayManagerReady) {
            setFirstMediaUrl(url);
        } else if (secondVastPlayManagerReady) {
            setSecondMediaUrl(url);
        }
        NLog.printAdsLog("### PauseRollVastManager TAKES vastViewOnLoad(" + adId + ") event");
    }

    @Override
    public void vastViewOnCreativeLoaded(String adId, String url) {
        // The listener hears that an ad is ready before the per-slot creative counter is
        // incremented and CLIENT_AD_LOADED is reported for that slot.
        pauseRollListener.onVastAdReadyToPlay();
        NLog.printAdsLog("### PauseRollVastManager TAKES vastViewOnCreativeLoaded(" + adId + ") event");
        // CLIENT_AD_LOADED event:
        if (firstVastPlayManagerReady) {
            firstLoadedCreativesCounter++;
            MonitoringParams params = getAdsManagerCurrentAdParams(firstVastAdsManager.getCurrentAdFromManager(), true);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, params);
        } else if (secondVastPlayManagerReady) {
            secondLoadedCreativesCounter++;
            MonitoringParams params = getAdsManagerCurrentAdParams(secondVastAdsManager.getCurrentAdFromManager(), false);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, params);
        } else {
            NLog.printAdsLog(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    @Override
    public void vastViewOnPlay(String adId, boolean isVastNow) {
    }

    @Override
    public void vastViewOnPause(String adId) {
        NLog.printAdsLog("### PauseRollVastManager TAKES vastViewOnPause(" + adId + ") event");
    }

    @Override
    public void vastViewOnCreativeCompleted(String adId, String url) {
        handleCreativeFinished();
    }

    @Override
    public void vastViewOnStop(String adId) {
        NLog.printAdsLog("### PauseRollVastManager TAKES vastViewOnStop(" + adId + ") event");
    }

    // INSIDE METHODS

    /**
     * Показ рекламы.
     */
    @Override
    protected boolean showAds() {
        // Returns true only when a source was started. A loaded VAST manager is preferred over a
        // loaded Yandex one; with nothing loaded, or the budget used up, the block is finished and
        // false is returned.
        if (!isAdsLoaded || adsCount <= 0) {
            vastAdsHasFinished();
            return false;
        } else {
            if (isVastManagerLoaded) {
                startVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);
                NLog.printAdsLog("SHOW pauseroll ads.");
                return true;
            } else if (isYandexManagerLoaded) {
                startYandexManager(firstYandexReady, secondYandexReady);
                NLog.printAdsLog("SHOW pauseroll ads.");
                return true;
            } else {
                vastAdsHasFinished();
                return false;
            }
        }
    }

    // HELPER METHODS

    /**
     * Force Stop PauseRoll ads.
     *
     * @param manager PauseRollVastManager instance.
     */
    static void stopAndForceClose(PauseRollVastManager manager) {
        // The listener is told to force-close only after the ads are stopped and destroyed.
        manager.stopAds();
        manager.destroyAds();
        IVastPlaying listener = manager.pauseRollListener;
        if (listener != null) {
            listener.forceCloseAds();
        }
    }

    /**
     * Handler for the end of a Yandex ad (complete, skip, click, loading error).
     *
     * @param manager PauseRollVastManager instance.
     */
    static void handleAdEnded(PauseRollVastManager manager) {
        // adsCount has already been decremented when the ad started, so 2 ads give 1 here and
        // showAds runs, while 1 gives 0 and the block finishes. showAds plays the next loaded ad
        // or, if none is loaded yet, finishes the block itself.
        if (manager.adsCount > 0) {
            if (manager.firstPlayYandex != null && manager.firstPlayYandex.isAdsNowPlaying()) {
                manager.setAdsNowPlaying(manager.firstPlayYandex, false);
            } else if (manager.secondPlayYandex != null && manager.secondPlayYandex.isAdsNowPlaying()) {
                manager.setAdsNowPlaying(manager.secondPlayYandex, false);
            }
            manager.vastAdsIsPlayingNow(false);
            manager.showAds();
        } else {
            manager.vastAdsHasFinished();
            manager.vastAdsIsPlayingNow(false);
        }
    }

    /**
     * AdEnded (SKIP)
     *
     * @param manager PauseRollVastManager instance.
     */
    static void handleAdSkipped(PauseRollVastManager manager) {
        manager.handleCreativeFinished();
    }

    /**
     * Marks the VAST ad as started after resume and loads the next one while the limit allows.
     *
     * @param manager PauseRollVastManager instance.
     */
    static void handleAdResumed(PauseRollVastManager manager) {
        // Same accounting as the Yandex onAdStarted path, but for VAST: the view is shown, the
        // VAST loaded flag is reset so showAds needs a fresh load, and the next ad is preloaded
        // while count remains.
        if (manager.adsIsNowAllow) {
            manager.isAdStarted = true;
            manager.showViewAfterAdResumed();
            manager.isFirstAdsPlaying = false;
            manager.isVastManagerLoaded = false;
            manager.adsCount--;
            if (manager.adsCount > 0) {
                manager.attemptLoadAdsAfterShow();
            }
            manager.vastAdsIsPlayingNow(true);
        } else {
            manager.stopAds();
            manager.destroyAds();
        }
    }

    private void handleCreativeFinished() {
        // Only one manager's playing flag is cleared, and the first takes precedence if both are
        // marked.
        if (firstVastAdsManagerPlaying()) {
            setAdsNowPlaying(firstVastAdsManager, false);
        } else if (secondVastAdsManagerPlaying()) {
            setAdsNowPlaying(secondVastAdsManager, false);
        }
        vastAdsIsPlayingNow(false);
        // showAds is reached only after some ad actually started, so a creative that finishes
        // before any start does not advance the block.
        if (isAdStarted) {
            showAds();
        }
    }
}
