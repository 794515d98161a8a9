/*
 * Runs a block of preroll ads across two IMA-based VAST ad managers and two Yandex instream
 * players held by BaseVastManager, with a stub video shown until the first real creative has
 * loaded. The listeners registered in setVastListener and setYandexListener turn player events
 * into tracking and monitoring callbacks and into moves between ads. advanceToNextAds and
 * resumePlayingProcedure2 hand control back to showAds, resumeAdsPlayback and the Yandex start
 * handler each use up one slot of adsCount, and vastAdsHasFinished closes the block.
 * initializationStubPlayer must run before any method that uses stubPlayer, and setAdsLimit sets
 * the ad budget that showAds checks.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import io.sentry.android.core.a_2;

import java.util.Map;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IStubPlayerInterface;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub.StubPlayer;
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
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.VastUrlData;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

import valvovia.logging.IntWrapFormatter;

/**
 * Controls the preroll VAST and Yandex ad players and the stub player shown while ads are loading.
 */
public final class PrerollVastManager extends BaseVastManager implements IStubPlayerInterface {

    /**
     * Receives the block's playing state, prerolls starting, the end of the ad list, the end of
     * the block, forced closes and failures; most call sites check it for null before use.
     */
    private final IVastPlaying vastPlayingListener;

    /**
     * Stays null until initializationStubPlayer assigns it, and methods such as adListEnded,
     * vastAdsHasFinished and vastViewOnCreativeLoaded dereference it without a check, so that call
     * has to come first.
     */
    private StubPlayer stubPlayer;

    /**
     * Constructor.
     *
     * @param context          Context from Android system.
     * @param vastPlayListener interface that controls vast playing
     * @param vastContainer    View for placing of all views
     * @param adType           Preroll or midroll
     * @param viewsForHide     Yandex ad views
     */
    public PrerollVastManager(Context context,
                              IVastPlaying vastPlayListener,
                              RelativeLayout vastContainer,
                              AdType adType,
                              YandexViews viewsForHide) {
        super(context, vastContainer, adType, viewsForHide);
        this.vastPlayingListener = vastPlayListener;
    }

    @Override
    protected void setVastListener(@NonNull VastAdsManager adsManager) {

        // The two ready flags are passed in when the listener is registered; each callback gets
        // firstVast and secondVast, and firstVast chooses which manager's parameters the tracking
        // events use.
        adsManager.addAdEventListener(new VastAdEventListener(firstVastPlayManagerReady, secondVastPlayManagerReady) {

            @Override
            protected void onAdStarted(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_CREATIVE_START);
            }

            @Override
            protected void onFirstQuartile(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_CREATIVE_1Q);
            }

            @Override
            protected void onMidpoint(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_CREATIVE_2Q);
            }

            @Override
            protected void onThirdQuartile(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_CREATIVE_3Q);
            }

            @Override
            protected void onAdCompleted(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_CREATIVE_END);
                // Completion advances spotId so the next URL built by getAdsUrl carries the next
                // spot number; for example spotId 2 becomes 3 after the second ad ends.
                spotId++;
                NLog.printAdsLog("### SPOT_ID +1");
            }

            @Override
            protected void onAdSkipped(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.CLIENT_AD_BLOCK_SKIP);
                // A skip moves straight on: advanceToNextAds clears the playing mark on the active
                // manager and calls showAds, which starts the next loaded ad or finishes the
                // block.
                advanceAdsFor(PrerollVastManager.this);
            }

            @Override
            protected void onAdClicked(boolean firstVast, boolean secondVast, Ad ad) {
                sendTrackingAndMonitoringEvents(ad, firstVast, TrackerEnum.ADVERT_CLICK);
            }

            @Override
            protected void onLogEvent(Map<String, String> logValues) {
                NLog.printAdsLog(">>> LOG EVENT! Error? " + logValues);
            }

            @Override
            protected void onAdContentResumeRequested() {
            }

            @Override
            protected void onAdContentPauseRequested(double duration) {
                // Sets isAdsLoaded so the check in showAds can pass. Once the first ad of the
                // block has already been started (isFirstStartAd is false), the SDK's request to
                // pause content instead pauses the ready VAST manager, so the ad waits until
                // showAds or requestResumeVastManager starts it.
                isAdsLoaded = true;
                if (!isFirstStartAd.get()) {
                    NLog.printAdsLog("Request prepare preroll ADS.");
                    pauseVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);
                }
            }

            @Override
            protected void onAdResumed(boolean firstVast, boolean secondVast) {
                // When the ad budget is used up, a resume event changes nothing.
                if (adsCount == 0) {
                    return;
                }

                NLog.printAdsLog("adsCount = " + adsCount);

                // Each local flag is true only when that manager exists and is not currently
                // marked as playing. It is false when the manager is null or already marked as
                // playing.
                boolean isPlayingFirstVastAds;
                boolean isPlayingSecondVastAds;
                if (firstVastAdsManager != null && !firstVastAdsManager.isAdsNowPlaying()) {
                    isPlayingFirstVastAds = true;
                }
                else {
                    isPlayingFirstVastAds = false;
                }
                if (secondVastAdsManager != null && !secondVastAdsManager.isAdsNowPlaying()) {
                    isPlayingSecondVastAds = true;
                }
                else {
                    isPlayingSecondVastAds = false;
                }

                // Marks the ready manager as playing, but only if the other manager is idle. The
                // first manager is tried before the second.
                if (firstVastPlayManagerReady && isPlayingSecondVastAds) {
                    setAdsNowPlaying(firstVastAdsManager, true);
                }
                else if (secondVastPlayManagerReady && isPlayingFirstVastAds) {
                    setAdsNowPlaying(secondVastAdsManager, true);
                }

                // The check uses the local flags computed before the marks above were set.
                // Example: the first manager is ready, neither manager is marked, and adsCount is
                // 3. The first manager is marked, both locals are still true, and
                // resumeAdsPlayback drops adsCount to 2. If either manager was already marked
                // playing, only the playing state is reported and no slot is used.
                if (isPlayingFirstVastAds && isPlayingSecondVastAds) {
                    resumeAdsPlaybackFor(PrerollVastManager.this);
                }
                else {
                    vastAdsIsPlayingNow(true);
                }
            }

            @Override
            protected void onAdLoaded(boolean firstVast, boolean secondVast, Ad ad) {
                // The ad's duration, which is logged next to availableAdTime from setAdsLimit
                // before both go to the base class's time-limit check.
                double timeLimiter = ad.getDuration();

                NLog.printAdsLog("PREPARE preroll, duration = " + timeLimiter + ", timeAvailable = " + availableAdTime);

                timeLimitCheck(firstVast, secondVast, ad.getDuration());

                // Monitoring gets the VAST request URL of the manager that loaded the ad, chosen
                // by firstVast.
                MonitoringParams monitoringParams = getParamsForVastLoaded(
                        (firstVast ? firstAdvertisingEventParams : secondAdvertisingEventParams).getVastUrl(), 0);
                NskConfiguration.makeMonitoringCallback(TrackerEnum.VAST_LOADED, monitoringParams);
            }

        });

        adsManager.addAdErrorListener(new VastAdErrorListener(firstVastPlayManagerReady, secondVastPlayManagerReady) {

            @Override
            protected void onVastError(AdErrorEvent event, boolean firstVast) {
                NLog.printAdsLog("PrerollVastManager.onVastError(" + event.getError() + ")");

                // The monitoring parameters come from the manager's current ad and from
                // firstVastPlayManagerReady, not from the firstVast argument of this callback.
                Ad ad = adsManager.getCurrentAdFromManager();
                MonitoringParams monitoringParams = getAdsManagerCurrentAdParams(ad, firstVastPlayManagerReady);
                MonitoringError error = new MonitoringError("Error "
                        + event.getError().getErrorCode()
                        + ", type "
                        + event.getError().getErrorType(),
                        event.getError().getMessage());

                NskConfiguration.makeMonitoringErrorCallback(monitoringParams, error);

                // The whole block is abandoned when neither manager is ready, or when the ready
                // manager is the one currently marked as playing, because then there is no other
                // manager to fall back on. In any other case the error only moves playback on to
                // the next ad.
                if ((!firstVastPlayManagerReady && !secondVastPlayManagerReady)
                        || (firstVastPlayManagerReady && firstVastAdsManagerPlaying())
                        || (secondVastPlayManagerReady && secondVastAdsManagerPlaying())) {
                    NLog.printAdsLog("Closing, because opposite manager not ready");
                    getVastPlayingListener(PrerollVastManager.this).notAvailableOnDownloadingAds();
                }
                else {
                    PrerollVastManager.this.advanceAdsFor(PrerollVastManager.this);
                }
            }

        });

    }

    @Override
    protected void setYandexListener(final YandexAdsManager adsManager) {

        // Yandex events reach only the Yandex-side state. Quartile, close and playing-error
        // callbacks are ignored, and loading errors, skips, clicks and completions all go through
        // resumePlayingProcedure2.
        adsManager.addAdEventListener(new YPlayer.YandexInstreamListener() {

            @Override
            public void onAdStarted() {
                // When ads are allowed, starting an ad uses one budget slot and advances spotId.
                // The next ad is requested in advance only if slots remain: adsCount 2 becomes 1
                // and a preload starts, while adsCount 1 becomes 0 with no preload. When ads are
                // not allowed, the player is stopped and destroyed.
                if (adsIsNowAllow) {
                    isFirstAdsPlaying = false;
                    isYandexManagerLoaded = false;
                    spotId++;
                    --adsCount;
                    if (adsCount > 0) {
                        attemptLoadAdsAfterShow();
                    }
                    vastAdsIsPlayingNow(true);
                }
                else {
                    stopAds();
                    destroyAds();
                }
            }

            @Override
            public void onAdSourceError() {
                // A source error closes the block only while the first ad is still flagged as
                // playing; onAdStarted clears that flag, so later source errors are ignored.
                if (isFirstAdsPlaying) {
                    stopAndForceCloseAds(PrerollVastManager.this);
                }
            }

            @Override
            public void onAdLoadingError() {
                resumePlayingProcedure2(PrerollVastManager.this);
            }

            @Override
            public void onAdPrepared() {
                // Only the first prepared Yandex ad starts the block. It sends the block-start
                // event, reports the block as playing and calls showAds. Clearing isFirstStartAd
                // also stops startPrerollAds from sending the block-start event a second time, and
                // later prepared ads wait for showAds to start them.
                if (isFirstStartAd.get()) {
                    NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_START, null);
                    setIsBlockPlaying(true);
                    showAds();
                    NLog.printAdsLog("Start first preroll ADS 2.");
                    isFirstStartAd.set(false);
                }
            }

            @Override
            public void onAdNotPrepared() {
                // An ad that cannot be prepared ends the whole block rather than falling through
                // to the next ad.
                stopAndForceCloseAds(PrerollVastManager.this);
            }

            @Override
            public void onAdSkipped() {
                resumePlayingProcedure2(PrerollVastManager.this);
            }

            @Override
            public void onAdClicked() {
                resumePlayingProcedure2(PrerollVastManager.this);
            }

            @Override
            public void onAdCompleted() {
                resumePlayingProcedure2(PrerollVastManager.this);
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
            public void onAdClosed() {
            }

            @Override
            public void onYandexPlayingError() {
            }

        });

        // isAdsLoaded is set as soon as the listeners are attached, so showAds does not wait for a
        // Yandex load event before it can start the Yandex player.
        isAdsLoaded = true;
    }

    /**
     * Stops and destroys the players before telling the listener, if there is one, that the ads
     * were force-closed.
     */
    private static void stopAndForceCloseAds(PrerollVastManager vastManager) {
        vastManager.stopAds();
        vastManager.destroyAds();
        IVastPlaying playingListener = vastManager.vastPlayingListener;
        if (playingListener != null) {
            playingListener.forceCloseAds();
        }
    }

    /**
     * This and the other static helpers are called from the anonymous listeners with the outer
     * instance, giving them access to its private members and methods.
     */
    private static IVastPlaying getVastPlayingListener(PrerollVastManager vastManager) {
        return vastManager.vastPlayingListener;
    }

    private static void advanceAdsFor(PrerollVastManager vastManager) {
        vastManager.advanceToNextAds();
    }

    /**
     * adsCount was already decremented in onAdStarted, so with a budget of 1 the completed ad
     * leaves it at 0 and the block finishes. While slots remain, the playing mark is cleared on
     * whichever Yandex player holds it, the first checked before the second. showAds then starts
     * the next loaded ad, or finishes the block if nothing is loaded.
     */
    private static void resumePlayingProcedure2(PrerollVastManager vastManager) {
        NLog.printAdsLog(">>> PrerollVastManager resumePlayingProcedure()");

        if(vastManager.adsCount > 0) {
            if ((vastManager.firstPlayYandex != null) &&
                    (vastManager.firstPlayYandex.isAdsNowPlaying())) {
                vastManager.setAdsNowPlaying(vastManager.firstPlayYandex, false);
            }
            else if ((vastManager.secondPlayYandex != null) &&
                    (vastManager.secondPlayYandex.isAdsNowPlaying())) {
                vastManager.setAdsNowPlaying(vastManager.secondPlayYandex, false);
            }
            vastManager.vastAdsIsPlayingNow(false);
            vastManager.showAds();
        }
        else {
            vastManager.vastAdsIsPlayingNow(false);
            vastManager.vastAdsHasFinished();
        }
    }

    private static void resumeAdsPlaybackFor(PrerollVastManager vastManager) {
        vastManager.resumeAdsPlayback();
    }

    /**
     * Called from onAdResumed and from startPrerollAds once a VAST ad is actually running. When
     * ads are allowed it restores the views and uses one budget slot; otherwise it stops and
     * destroys the players.
     */
    private void resumeAdsPlayback() {
        if (adsIsNowAllow) {
            showViewAfterAdResumed();
            isFirstAdsPlaying = false;
            isVastManagerLoaded = false;
            // Example: adsCount 3 becomes 2, so attemptLoadAdsAfterShow preloads the next ad; when
            // adsCount 1 becomes 0, nothing more is requested.
            --adsCount;

            if (adsCount > 0) {
                attemptLoadAdsAfterShow();
            }

            vastAdsIsPlayingNow(true);
        }
        else {
            stopAds();
            destroyAds();
        }
    }

    /**
     * Clears the playing mark on the first manager if it holds it, otherwise on the second. It
     * then reports that ads are not playing and calls showAds, which starts whatever is loaded
     * next or finishes the block.
     */
    private void advanceToNextAds() {
        if (firstVastAdsManagerPlaying()) {
            setAdsNowPlaying(firstVastAdsManager, false);
        }
        else if (secondVastAdsManagerPlaying()) {
            setAdsNowPlaying(secondVastAdsManager, false);
        }
        vastAdsIsPlayingNow(false);
        showAds();
    }

    @Override
    protected String getAdsUrl() {
        // The request data combines the ad type, the current queue position and spotId with the
        // content category, theme, gender and age from NskConfiguration; dataAds turns it into the
        // request URL.
        VastUrlData data = new VastUrlData(adType, queuePositionAds.get(), spotId, 0L,
                "",
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                NskConfiguration.getGender(),
                NskConfiguration.getAge());

        return dataAds.getUrl(data);
    }

    @Override
    public void setIsBlockPlaying(boolean isPlaying) {
        if (vastPlayingListener != null) {
            vastPlayingListener.isBlockPlaying(isPlaying);
        }
    }

    @Override
    protected void adListEnded() {
        // The block finishes here only when nothing is still running: no stub, and neither VAST
        // manager marked as playing. Otherwise the playback that is running ends the block later
        // through showAds.
        isVastManagerLoaded = false;
        vastPlayingListener.adListEnded(adType);
        if (!stubPlayer.isStubPlayerPLaying() // Not playing a stub
                && !firstVastAdsManagerPlaying() // Not played first VAST Manager
                && !secondVastAdsManagerPlaying()) { // Not played second VAST Manager

            vastAdsHasFinished();
        }
    }

    @Override
    protected void vastAdsIsPlayingNow(boolean isNowPlaying) {
        if (vastPlayingListener != null) {
            vastPlayingListener.isVastAdsPlaying(isNowPlaying);
        }
    }

    @Override
    protected void vastAdsHasFinished() {
        // The stub is released before anything else. The block-end event, tagged with the block
        // uid, is sent only when a listener is present, and the container's views are then
        // cleared.
        stubPlayer.releaseStubPlayer();

        NLog.printAdsLog(">>> PrerollVastManager vastAdsHasFinished()");

        if (vastPlayingListener != null) {
            NskConfiguration.sendEventWithBlockUid(TrackerEnum.CLIENT_AD_BLOCK_END, getBlockUid());
            vastPlayingListener.vastAdsPlayingFinish();
        }

        if (vastContainer != null) {
            clearAllViewsInVastContainer();
            vastContainer.removeAllViews();
        }

    }

    @Override
    protected boolean showAds() {

        NLog.printAdsLog("### adsCount = " + adsCount
                + ", isVastManagerLoaded ? " + isVastManagerLoaded
                + ", isAdsLoaded ? " + isAdsLoaded);

        // Ads are shown only when they are loaded and budget remains. VAST is preferred over
        // Yandex when both are loaded. Every other case ends the block and returns false; for
        // example, adsCount 0 always leads to vastAdsHasFinished.
        if (isAdsLoaded && adsCount > 0) {
            if (isVastManagerLoaded) {
                startVastManager(firstVastPlayManagerReady, secondVastPlayManagerReady);
                NLog.printAdsLog("SHOW preroll ads.");
                return true;
            }
            else if(isYandexManagerLoaded) {
                startYandexManager(firstYandexReady, secondYandexReady);
                NLog.printAdsLog("SHOW preroll ads.");
                return true;
            }
        }

        vastAdsHasFinished();

        return false;
    }

    @Override
    protected void initializationAds(DataAds dataAds) {
        // The ad data is stored before the handlers are initialized.
        initDataAds(dataAds);

        initializationHandlers();
    }

    /**
     * Sets the budget that showAds and resumeAdsPlayback count down. availableTime is logged next
     * to each loaded ad's duration in onAdLoaded.
     */
    public void setAdsLimit(int adsCount, int availableTime) {
        this.adsCount = adsCount;
        this.availableAdTime = availableTime;
    }

    @Override
    public void vastViewOnLoad(String registryUrl, String data, double timeLimiter) {
        // The media data goes to the first manager when it is ready, otherwise to the second;
        // registryUrl is only logged, and timeLimiter is not used here.
        if (firstVastPlayManagerReady) {
            setFirstMediaUrl(data);
        }
        else if (secondVastPlayManagerReady) {
            setSecondMediaUrl(data);
        }

        NLog.printAdsLog("### PrerollVastManager TAKES vastViewOnLoad(" + registryUrl + ") event");
    }

    @Override
    public void vastViewOnCreativeLoaded(String registryUrl, String msg) {
        NLog.printAdsLog("### PrerollVastManager TAKES vastViewOnCreativeLoaded(" + registryUrl + ") event");

        // When a real creative loads while the stub is playing, the stub is removed and the
        // preroll starts. When no stub is playing and neither manager is marked as playing, stubs
        // are blocked for the rest of the block and the preroll starts. Otherwise playback is left
        // as it is.
        if (stubPlayer.isStubPlayerPLaying()) {
            NLog.printAdsLog("### Stub Player -- stopped");
            stopStubPlayer();
            startPrerollAds(firstVastPlayManagerReady); // stop stub when LoadedCreative
        }
        else if (!firstVastAdsManagerPlaying() && !secondVastAdsManagerPlaying()) {
            NLog.printAdsLog("### PrerollVastManager -- Starting PREROLL");
            stubPlayer.setIsAllowPlayStubs(false);
            startPrerollAds(firstVastPlayManagerReady); // start preroll without Stub
        }
        else if (!firstVastAdsManagerPlaying() && !secondVastAdsManagerPlaying()) {
            NLog.printAdsLog("### Stub Player -- WAS NOT started, time to switch screen");
            stubPlayer.setIsAllowPlayStubs(false);
            advanceToNextAds();
        }
        else {
            NLog.printAdsLog("### PrerollVastManager -- nothing to change");
        }

        // The loaded-creative counter and the CLIENT_AD_LOADED monitoring event use the ready
        // manager, the first taking precedence; if neither is ready, only a log line is written.
        if (firstVastPlayManagerReady) {
            ++firstLoadedCreativesCounter;

            MonitoringParams monitoringParams = getAdsManagerCurrentAdParams(firstVastAdsManager.getCurrentAdFromManager(), true);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, monitoringParams);
        }
        else if (secondVastPlayManagerReady) {
            ++secondLoadedCreativesCounter;

            MonitoringParams monitoringParams = getAdsManagerCurrentAdParams(secondVastAdsManager.getCurrentAdFromManager(), false);
            NskConfiguration.makeMonitoringCallback(TrackerEnum.CLIENT_AD_LOADED, monitoringParams);
        }
        else {
            NLog.printAdsLog(">>> ALARM !!! There are NO ANY AdsManagers ready!!!");
        }
    }

    /**
     * Callback on starting preroll ad
     *
     * @param startFromFirstVastAdsManager whether the first VAST ads manager is the one starting
     */
    private void startPrerollAds(boolean startFromFirstVastAdsManager) {
        // Runs only while isFirstStartIma is set. The block-start event is sent at most once, and
        // not at all if the Yandex path already cleared isFirstStartAd.
        if (isFirstStartIma.get()) { // if started Preroll
            if (isFirstStartAd.get()) { // only once
                isFirstStartAd.set(false); // from now - locked ad start

                ExtendedEventParams eventParams = getExtendedParamsForAdvertisingEventWithVast(startFromFirstVastAdsManager);
                NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eventParams, null);

                NLog.printAdsLog("Start first preroll ADS 1.");
            }

            setIsBlockPlaying(true);

            if (vastPlayingListener != null) {
                vastPlayingListener.prerollVideoStarted(adType);
            }

            // The manager is marked as playing before resumeAdsPlayback, which uses up one budget
            // slot for this ad.
            if (firstVastPlayManagerReady) {
                setAdsNowPlaying(firstVastAdsManager, true);
            }
            else if (secondVastPlayManagerReady) {
                setAdsNowPlaying(secondVastAdsManager, true);
            }

            resumeAdsPlayback(); // resume after Preroll started

            // A stub that is still running is removed. If none ever started, stubs are blocked for
            // good so a late stub cannot cover the preroll.
            if (stubPlayer.isStubPlayerPLaying()) {
                NLog.printAdsLog("### Stub Player -- time to stop");
                stopStubPlayer();
            }
            else { // not started yet on Ima-started, block it forever
                stubPlayer.setIsAllowPlayStubs(false);
            }

            NLog.printAdsLog("Preroll ADS started");

            // Both flags are cleared, so later creative loads skip this whole body.
            isFirstStartIma.set(false);
            isFirstStartAd.set(false);
        }

    }

    /**
     * For Init video view
     *
     * @param videoDurationSec video duration.
     */
    public void initStubPlayer(long videoDurationSec) {
        IntWrapFormatter.log(a_2.e(videoDurationSec, "PrerollVastManager.initStubPlayer(", ") time="));

        // The video view is created and given the content duration, then added to the container
        // only if no stub_container view is already there, so repeated calls do not add it twice.
        stubPlayer.initVideoView();
        stubPlayer.setVideoDuration(videoDurationSec);

        if (vastContainer.findViewById(R.id.stub_container) == null) {
            NLog.printAdsLog("### PrerollVastManager vastContainer added");
            vastContainer.addView(stubPlayer.getVideoView());
        }
        else {
            NLog.printAdsLog("### PrerollVastManager vastContainer already present");
        }

        // The first preroll stub is loaded only when stubs are available.
        if (stubPlayer.isAvailableStubs()) {
            stubPlayer.loadFirstDumbPrerollStub();
        }
    }

    /**
     * Init stab player
     *
     * @param dumbInfo         stub information for preroll
     * @param densityPixelName screen density name passed to the stub player
     */
    public void initializationStubPlayer(StubMap dumbInfo, String densityPixelName) {
        NLog.printAdsLog("PrerollVastManager.initializationStubPlayer()" + " time=" + System.currentTimeMillis());
        // The stub player is built with the base advertising parameters for the first manager, and
        // registers this object as its callback target so the onStub methods below receive its
        // events.
        stubPlayer = new StubPlayer(context, dumbInfo, densityPixelName, getExtendedParamsForBaseAdvertisingEvent(true));
        stubPlayer.setStubPlayerInterface(this);
    }

    public boolean hasRequiredStubs(long timeSec) {
        // Requires initializationStubPlayer to have run first, since stubPlayer is used without a
        // null check.
        return stubPlayer.checkConcreteDuration(timeSec);
    }

    @Override
    public void vastViewOnStop(String registry) {
        NLog.printAdsLog("### PrerollVastManager TAKES vastViewOnStop(" + registry + ") event");
    }

    @Override
    public void vastViewOnPause(String registry) {
        NLog.printAdsLog("### PrerollVastManager TAKES vastViewOnPause(" + registry + ") event");
    }

    @Override
    public void vastViewOnPlay(String registry, boolean isClick) {
        NLog.printAdsLog("### PrerollVastManager TAKES vastViewOnPlay(" + registry + ") event");
    }

    @Override
    public void vastViewOnCreativeCompleted(String registryUrl, String msg) {
        // A completed creative moves on to the next ad in the same way as a skip.
        advanceToNextAds();
    }

    @Override
    public void onStubPlayingStarted() {
        // While the stub plays, the listener is told that ads are playing and that the preroll
        // started. prerollVideoStarted can therefore reach it twice, once here and once from
        // startPrerollAds.
        vastAdsIsPlayingNow(true);
        if (vastPlayingListener != null) {
            vastPlayingListener.prerollVideoStarted(adType);
        }
    }

    @Override
    public void onStubPlayingComplete() {
        // If a real ad has already started, the stub ending changes nothing.
        if (isAdStarted) {
            NLog.printAdsLog(">>> Already STARTED!");
            return;
        }

        stopStubPlayer();

        NLog.printAdsLog(">>> isVastManagerLoaded ? " + isVastManagerLoaded
            + ", firstVastLoaded ? " + firstVastLoaded
            + ", secondVastLoaded ? " + secondVastLoaded);

        // When neither the VAST managers nor either VAST request has loaded, the listener is told
        // that ads are not playing. showAds then either starts a loaded Yandex ad or ends the
        // block.
        if (!isVastManagerLoaded
                && !firstVastLoaded
                && !secondVastLoaded) {

            NLog.printAdsLog(">>> PrerollVastManager.onStabPlayingComplete(), try to FINISH");
            vastAdsIsPlayingNow(false);
        }

        showAds();
    }

    @Override
    public void onStubPrepared() {
        NLog.printAdsLog("### PrerollVastManager.onStubPrepared()");
    }

    @Override
    protected void adBlockFailure(AdType adType) {
        NLog.printAdsLog(">>> PrerollVastManager adBlockFailure()");
        // The failure is forwarded only when a listener is present.
        if (vastPlayingListener != null) {
            vastPlayingListener.adBlockFailure(adType);
        }
    }

    private void stopStubPlayer() {
        // Only a playing stub is paused, released and taken out of the container; otherwise
        // nothing happens.
        if (stubPlayer.isStubPlayerPLaying()) {
            stubPlayer.pauseVideoView();
            stubPlayer.releaseStubPlayer();

            vastContainer.removeView(stubPlayer.getVideoView());
            NLog.printAdsLog("### STUB REMOVED");
        }
    }

    @Override
    public void requestResumeVastManager(boolean sendEvent) {
        // DEFAULT resumes the VAST managers currently marked as playing and, if asked, sends a
        // resume event for them. YANDEX resumes the Yandex players marked as playing. Any other
        // value of playAdCategory leaves playback untouched.
        if (playAdCategory == AdCategory.DEFAULT) {
            startVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (sendEvent) {
                sendEventAboutResume(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            }
        }
        else if (playAdCategory == AdCategory.YANDEX) {
            boolean firstYandexPlaying = firstPlayYandex != null && firstPlayYandex.isAdsNowPlaying();
            boolean secondYandexPlaying = secondPlayYandex != null && secondPlayYandex.isAdsNowPlaying();
            resumeYandexManager(firstYandexPlaying, secondYandexPlaying);
        }
    }

    @Override
    public void requestPauseVastManager(boolean sendEvent) {
        // Mirrors requestResumeVastManager: DEFAULT pauses the marked VAST managers with an
        // optional pause event, YANDEX pauses the marked Yandex players, and any other category
        // does nothing.
        if (playAdCategory == AdCategory.DEFAULT) {
            pauseVastManager(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            if (sendEvent) {
                sendEventAboutPause(firstVastAdsManagerPlaying(), secondVastAdsManagerPlaying());
            }
        }
        else if (playAdCategory == AdCategory.YANDEX) {
            boolean firstYandexPlaying = firstPlayYandex != null && firstPlayYandex.isAdsNowPlaying();
            boolean secondYandexPlaying = secondPlayYandex != null && secondPlayYandex.isAdsNowPlaying();
            pauseYandexManager(firstYandexPlaying, secondYandexPlaying);
        }
    }

}
