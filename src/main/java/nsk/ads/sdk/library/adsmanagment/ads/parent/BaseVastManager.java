/*
 * Runs a two-slot ad pipeline for one ad type. It walks the ad list held in DataAds and loads each
 * entry either as a VAST tag through one of two VastLoader slots or as a Yandex instream ad. The
 * loaded result is wrapped in a play manager for its slot, and tracker and monitoring events go
 * out through NskConfiguration. Paired first/second flags record which slot holds the latest load,
 * so the next request goes to the other slot and one ad can preload while the other plays.
 * Expected call order is initDataAds, initializationHandlers, then loadFirstAds; loader callbacks
 * then advance or fail the queue, subclasses decide when to show ads, and destroyAds or stopAds
 * tear down and reset the shared flags and counters.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdLoadListener;
import com.yandex.mobile.ads.instream.InstreamAdLoader;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.preroll.PrerollVastManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewInterface;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.adsmanagment.loader.ImaSdkManager;
import nsk.ads.sdk.library.adsmanagment.loader.VastAdLoaderInterface;
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.AdvertisingEventParams;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.networking.UrlCaller;

/**
 * Implements the loader, Yandex load and VastView callback interfaces, so both VastLoaders, each
 * InstreamAdLoader and every VastView report straight back to this one instance.
 */
public abstract class BaseVastManager implements
        VastAdLoaderInterface,
        InstreamAdLoadListener,
        VastViewInterface {
    /**
     * Media load timeout in milliseconds, passed to setLoadVideoTimeout in initVastVideo;
     * PrerollVastManager instances get the 6000 value below instead.
     */
    public static final int DEFAULT_TIMEOUT_FOR_VAST_MEDIA_LOAD = 4000;
    public static final int PREROLL_TIMEOUT_FOR_VAST_MEDIA_LOAD = 6000;
    /**
     * Bitrate cap in kbps, handed to the IMA rendering settings for every VAST ad this class
     * initializes.
     */
    public static final int VAST_MEDIA_BITRATE_LIMITER = 800;

    protected static final int TIMER_DEFAULT_NEXT_ATTEMPT = 100;
    /**
     * Lower bound checked by timeLimitCheck: once availableAdTime falls under it, no further ad is
     * accepted. It uses the same unit as availableAdTime and the ad durations compared with it.
     */
    protected static final double MIN_AD_LENGTH = 5;
    /**
     * Prefix for the error_code value appended to ADSERROR events; the IMA error number follows
     * it, so error number 402 gives "IMAerror_402".
     */
    protected static final String IMA_ERROR_PART = "IMAerror_";
    protected static final String SIMILAR_ADS_ERROR_PART = "Similar_ads_error_";
    protected static final String TOO_LONG_AD_ERROR_PART = "Too_long_ad_error_";
    /**
     * Monitoring error codes: "1" is used only when an IMA load error message contains "nobanner",
     * and "0" otherwise or when a current ad is known.
     */
    public static final String NO_ERROR_CODE = "0";
    public static final String ERROR_CODE_NO_BANNER = "1";

    /**
     * Delay in milliseconds both for the loadAds retry posted by failLoadedAds and for each
     * re-post of runnableStartAds while showAds keeps returning false.
     */
    private static final int ADS_LOADER_HANDLER_DELAY = 100;

    private static final int START_MOCK_INDEX = 0;
    private static final boolean ADS_AS_STUB_MOCK_MODE = false;
    private static final int LIMIT_FOR_ADS_AS_STUB = 5;
    /**
     * reLoadAds starts a request while reloadAttemptCounter <= 2. Counter values 0, 1 and 2 each
     * pass, so one queue entry gets at most three reloads before the queue moves on.
     */
    protected static final double BAD_ATTEMPT_COUNTER = 2;
    /**
     * Sentinel block ids for stub loads. loadAdsAsStub sends ADS_AS_STUB_FAKE_BLOCK_ID as the
     * block id, and vastPlayingError checks for it so a failing stub does not zero out a real list
     * entry.
     */
    protected static final int ADS_AS_STUB_FAKE_ID = -222;
    protected static final int ADS_AS_STUB_FAKE_BLOCK_ID = -111;
    /**
     * Delay in milliseconds used by attemptLoadAdsAfterShow before it calls loadAds again.
     */
    private static final int DEFAULT_TIME_ATTEMPT_LOAD_NEXT_VAST_ADS = 1000;

    private int currentMockIndex = START_MOCK_INDEX;

    /**
     * Root view that both slot containers are added to by prepareVastManager; its own layout
     * params are reused when a slot container has none.
     */
    protected RelativeLayout vastContainer;
    /**
     * Per-slot containers looked up lazily inside each VastAdsManager's UI. They are null until
     * prepareVastManager first finds them and are nulled again by clearAllViewsInVastContainer.
     */
    protected ViewGroup firstInVastContainer;
    protected ViewGroup secondInVastContainer;
    protected Context context;
    /**
     * The two request slots. Each is created in the constructor, nulled by destroyLoaders and
     * recreated lazily by checkFirstVastLoader or checkSecondVastLoader before the next load.
     */
    protected VastLoader firstVastLoader;
    protected VastLoader secondVastLoader;
    /**
     * Per-slot IMA play managers. They are created on the first successful load of a slot and
     * reused afterwards by swapping in the new AdsManager, so the slot's view and player survive
     * between ads.
     */
    protected VastAdsManager firstVastAdsManager;
    protected VastAdsManager secondVastAdsManager;
    /**
     * Per-slot Yandex play managers; setYandexManager builds a fresh one with a new player on
     * every successful Yandex load.
     */
    protected YandexAdsManager firstPlayYandex;
    protected YandexAdsManager secondPlayYandex;

    /**
     * Yandex slot markers set in onInstreamAdLoaded; after a load exactly one of the two is true,
     * which selects the slot the next Yandex load fills.
     */
    private boolean firstYandexLoaded = false;
    private boolean secondYandexLoaded = false;
    /**
     * Yandex ready flags pick which slot initYandexVideo prepares and whose params
     * getExtendedYandexParamsForBaseAdvertisingEvent reports.
     */
    protected boolean firstYandexReady = false;
    protected boolean secondYandexReady = false;
    /**
     * True from a successful VAST load until the ad is used or rejected; while it is set, loadAds
     * starts nothing new.
     */
    protected boolean isVastManagerLoaded = false;
    /**
     * Slot markers for VAST loads; each load targets the first slot whose flag is false. From a
     * reset both are false, so the first load fills slot one (first=true); the next fills slot two
     * (first=false, second=true); the next fills slot one again.
     */
    protected boolean firstVastLoaded = false;
    protected boolean secondVastLoaded = false;
    /**
     * Mark which slot's VastAdsManager was initialized last. setVastManager keeps at most one of
     * the pair true, and listeners, rendering settings and visibility all follow it, the first
     * slot being preferred.
     */
    protected boolean firstVastPlayManagerReady = false;
    protected boolean secondVastPlayManagerReady = false;

    /**
     * Set by startVastManager once a VAST ad is resumed while adsIsNowAllow holds. It enables the
     * block-end events and makes getSpotIdForRequest move past the first spot.
     */
    protected boolean isAdStarted = false;
    protected boolean isAdsLoaded;

    protected DataAds dataAds;
    /**
     * Index of the current entry in the DataAds list for adType; it advances when an entry gives
     * no call, and its value plus one is sent as the queue position in each request.
     */
    protected final AtomicInteger queuePositionAds = new AtomicInteger();
    /**
     * When false, startVastManager still resumes the ad but does not mark it as started.
     */
    protected boolean adsIsNowAllow = true;
    /**
     * Master switch: loads start only while it is true, and load callbacks that arrive while it is
     * false end in vastAdsHasFinished instead of continuing the queue.
     */
    protected boolean isAllowPlayAds = false;
    protected boolean isFirstAdsPlaying;

    /**
     * True from the moment a request is issued until its callback clears it. It blocks loadAds and
     * reLoadAds from starting a second request, and vastLoadedError ignores any error that arrives
     * while it is false.
     */
    protected boolean adsIsProcessLoading = false;
    private boolean isVastManagerLoading = false;
    protected final AtomicBoolean isFirstStartAd = new AtomicBoolean(true);
    /**
     * Together with shortMode, a true value here picks the short VAST loader timeout; dropValues
     * sets it back to true.
     */
    protected final AtomicBoolean isFirstStartIma = new AtomicBoolean(true);
    /**
     * Fixed per instance by the constructor; it selects the list in DataAds and fills the
     * SPOT_TYPE placeholder.
     */
    @NonNull
    protected AdType adType;
    @NonNull
    protected AdCategory playAdCategory = AdCategory.DEFAULT;
    protected int adsCount = 0;
    protected final YandexViews yandexViews;

    /**
     * Spot number for the current block; getSpotIdForRequest derives the number actually sent, and
     * dropValues resets it to 1.
     */
    protected int spotId = 1;
    /**
     * Creative counters whose sum is reported as the loaded-creatives value in
     * getAdsManagerCurrentAdParams.
     */
    protected int firstLoadedCreativesCounter = 0;
    protected int secondLoadedCreativesCounter = 0;
    /**
     * Incremented for each VAST request the loader reports through vastAdsRequest and sent as the
     * request counter in every monitoring payload.
     */
    protected int adReqCounter = 0;

    protected String currentUpid = "";
    /**
     * Request parameters for the ad in each VAST slot, rebuilt on every load and read when tracker
     * events are built; dropValues nulls the first two, and the event builder falls back to
     * defaults for null.
     */
    protected AdvertisingEventParams firstAdvertisingEventParams;
    protected AdvertisingEventParams secondAdvertisingEventParams;
    protected AdvertisingEventParams firstYandexAdvertisingEventParams;
    protected AdvertisingEventParams secondYandexAdvertisingEventParams;
    /**
     * Parameters of the Yandex request in flight; onInstreamAdLoaded copies them into the slot
     * that the load lands in.
     */
    protected AdvertisingEventParams startingYandexAdvertisingParams;
    /**
     * Counts reloads of the current queue entry in reLoadAds; timeLimitCheck resets it when an ad
     * fits the time budget.
     */
    protected int reloadAttemptCounter = 0;

    private Handler adsLoaderHandler;
    private UrlCaller urlCaller;

    /**
     * Remaining ad time for the block; timeLimitCheck subtracts each accepted ad's duration from
     * it.
     */
    protected double availableAdTime = 0;
    /**
     * Block duration and position sent with requests and event params; both return 0 here and can
     * be overridden.
     */
    public int getDurationSec() {
        return 0;
    };
    public int getPstSec() {
        return 0;
    };


    /**
     * Must run before loadFirstAds or the queue methods, since they read dataAds. It resets the
     * available counts for this ad type and installs default event params, so events built before
     * the first load still have values.
     */
    public void initDataAds(DataAds dataAds) {
        NLog.printAdsLog("BaseVastManager.initDataAds(DataAds dataAds) time=" + System.currentTimeMillis());
        this.dataAds = dataAds;
        dataAds.resetAdTypeCountAvailable(adType);
        firstAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        secondAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        firstYandexAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        secondYandexAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
    }

    /**
     * Creates both VAST loaders up front, named from string resources and flagged when this is a
     * MidrollVastManager, and registers this instance as their callback. It also initializes the
     * shared IMA SDK manager and builds a UrlCaller on the shared OkHttp client for tracking
     * pings.
     */
    public BaseVastManager(@NonNull Context context, RelativeLayout layout, @NonNull AdType adType, @NonNull YandexViews yandexViews) {
        this.context = context;
        this.vastContainer = layout;
        this.adType = adType;
        this.yandexViews = yandexViews;
        this.firstVastLoader = new VastLoader(context, context.getString(R.string.first), (this instanceof MidrollVastManager));
        this.firstVastLoader.setVastAdLoaderInterface(this);
        this.secondVastLoader = new VastLoader(context, context.getString(R.string.second), (this instanceof MidrollVastManager));
        this.secondVastLoader.setVastAdLoaderInterface(this);
        finishingEventWasSent.set(false);
        ImaSdkManager.INSTANCE.initialize(context);
        urlCaller = new UrlCaller(NskConfiguration.getSharedOkHttpClient());
    }

    // Builds an unmodifiable map from the entries and rejects duplicate keys.
    @SafeVarargs
    private static Map<String, String> unmodifiableMapOf(Map.Entry<String, String>... entries) {
        HashMap<String, String> map = new HashMap<>(entries.length);
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            // HashMap.put returns the value previously stored for the key, so a non-null result
            // means the key was already added and the whole map is rejected.
            if (map.put(key, entry.getValue()) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }
        return Collections.unmodifiableMap(map);
    }

    /**
     * Registers the subclass listener on the ready VAST manager, first slot first; if neither slot
     * is ready no listener is set.
     */
    private void setVastListener() {
        if (firstVastPlayManagerReady) {
            setVastListener(firstVastAdsManager);
        } else if (secondVastPlayManagerReady) {
            setVastListener(secondVastAdsManager);
        }
    }

    /**
     * Chooses the Yandex slot by its loaded flag rather than its ready flag; onInstreamAdLoaded
     * sets the loaded flag before setYandexManager sets the ready flag, so both point to the same
     * slot here.
     */
    private void setYandexListener() {
        if (firstYandexLoaded) {
            setYandexListener(firstPlayYandex);
        } else if (secondYandexLoaded) {
            setYandexListener(secondPlayYandex);
        }
    }

    /**
     * Detaches each loader's callbacks and view before dropping it. Nulling the loaders is safe
     * for later loads, because loadVastAds and loadAdsAsStub rebuild them lazily.
     */
    private void destroyLoaders() {
        NLog.printAdsLog("### BaseVastManager.destroyVastLoaders()");
        if (firstVastLoader != null) {
            firstVastLoader.removeListenersAndInterfaces();
            firstVastLoader.removeVastView();
            firstVastLoader = null;
        }
        if (secondVastLoader != null) {
            secondVastLoader.removeListenersAndInterfaces();
            secondVastLoader.removeVastView();
            secondVastLoader = null;
        }
    }

    /**
     * Clears isAllowPlayAds before tearing anything down, so any load callback that arrives
     * afterwards takes its vastAdsHasFinished branch instead of creating a new manager.
     */
    private void destroyManagers() {
        NLog.printAdsLog("BaseVastManager.destroyManagers() time=" + System.currentTimeMillis());
        isAllowPlayAds = false;
        if (firstVastAdsManager != null) {
            firstVastAdsManager.removeListeners();
            firstVastAdsManager.pause();
            firstVastAdsManager.destroy();
            firstVastAdsManager = null;
        } else NLog.printAdsLog("### FirstVastAdsManager already killed!");
        if (secondVastAdsManager != null) {
            secondVastAdsManager.removeListeners();
            secondVastAdsManager.pause();
            secondVastAdsManager.destroy();
            secondVastAdsManager = null;
        } else NLog.printAdsLog("### SecondVastAdsManager already killed!");
        if (firstPlayYandex != null) {
            firstPlayYandex.stopVideo();
            firstPlayYandex = null;
        } else NLog.printAdsLog("### FirstPlayYandex already killed!");
        if (secondPlayYandex != null) {
            secondPlayYandex.stopVideo();
            secondPlayYandex = null;
        } else NLog.printAdsLog("### SecondPlayYandex already killed!");
        // Cancelling the scope stops pending tracking pings; onTrackingUrlExtracted builds a new
        // UrlCaller if one is needed later.
        if (urlCaller != null) {
            urlCaller.cancelScope();
            urlCaller = null;
        }
    }

    /**
     * Returns the shared state to its start-of-block values. Emptying blockUid makes getBlockUid
     * create a new UUID for the next block, clearing adCreativeStorage resets repeat detection,
     * and contentBeginEventShouldBeSent is re-armed.
     */
    private void dropValues() {
        NLog.printAdsLog("BaseVastManager.dropValues() time=" + System.currentTimeMillis());
        queuePositionAds.set(0);
        isFirstStartAd.set(true);
        isFirstStartIma.set(true);
        isVastManagerLoaded = false;
        isVastManagerLoading = false;
        isVastBlocksAvailableFromLoading = false;
        adsIsNowAllow = true;
        isAllowPlayAds = false;
        isFirstAdsPlaying = true;
        isAdStarted = false;
        isAdsLoaded = false;
        firstVastLoaded = false;
        secondVastLoaded = false;
        firstVastPlayManagerReady = false;
        secondVastPlayManagerReady = false;
        adsIsProcessLoading = false;
        isYandexManagerLoaded = false;
        firstYandexLoaded = false;
        secondYandexLoaded = false;
        firstYandexReady = false;
        secondYandexReady = false;
        adsCount = 0;
        spotId = 1;
        firstLoadedCreativesCounter = 0;
        secondLoadedCreativesCounter = 0;
        adReqCounter = 0;
        firstAdvertisingEventParams = null;
        secondAdvertisingEventParams = null;
        firstCurrentMediaUrl = "";
        secondCurrentMediaUrl = "";
        blockUid = "";
        adCreativeStorage.clear();
        matchedCreativesCounter = 0;
        contentBeginEventShouldBeSent = true;
    }

    /**
     * Builds the placeholder map for a tracker event from one ad's request params. The keys are
     * regex patterns with escaped braces that match "{{NAME}}" tokens; null params fall back to
     * defaults, and the block UID comes from getBlockUid, so every event in one block shares it.
     */
    @NonNull
    private ExtendedEventParams getExtendedParamsForBaseAdvertising(@Nullable AdvertisingEventParams aep) {
        if (aep == null) {
            NLog.printAdsLog(">>> ALARM! No AdvertisingParams !!!");
            aep = AdvertisingEventParams.getDefaultParams();
        }
        ExtendedEventParams eep = new ExtendedEventParams();
        String upid = aep.getUpid();
        String sellerid = String.valueOf(aep.getSellerId());
        String uid = getBlockUid();
        String spotid = aep.getSpotId();
        String spottype = adType.getAdType();
        String duration = String.valueOf(aep.getBlockDuration());
        String pst = String.valueOf(aep.getPstTime());
        String vasttagid = String.valueOf(aep.getVastId());
        // Turns each '&' in the tag URL into '~' before it is substituted, so "a?x=1&y=2" is sent
        // as "a?x=1~y=2".
        String vasttagurl = aep.getVastUrl().replace('&', '~');
        String traceId = aep.getTraceId();
        // unmodifiableMapOf throws on a repeated key, so each placeholder pattern may appear only
        // once in this list.
        Map<String, String> placeholderMap = unmodifiableMapOf(
                new AbstractMap.SimpleEntry<>("\\{\\{UPID\\}\\}", upid),
                new AbstractMap.SimpleEntry<>("\\{\\{SELLER_ID\\}\\}", sellerid),
                new AbstractMap.SimpleEntry<>("\\{\\{ADBLOCKUID\\}\\}", uid),
                new AbstractMap.SimpleEntry<>("\\{\\{SPOTID\\}\\}", spotid),
                new AbstractMap.SimpleEntry<>("\\{\\{SPOT_TYPE\\}\\}", spottype),
                new AbstractMap.SimpleEntry<>("\\{\\{DUR\\}\\}", duration),
                new AbstractMap.SimpleEntry<>("\\{\\{PST\\}\\}", pst),
                new AbstractMap.SimpleEntry<>("\\{\\{VAST_TAG_ID\\}\\}", vasttagid),
                new AbstractMap.SimpleEntry<>("\\{\\{VAST_TAG_URL\\}\\}", vasttagurl),
                new AbstractMap.SimpleEntry<>("\\{\\{TRACEID\\}\\}", traceId)
        );
        eep.setParamsForPlaceholder(placeholderMap);
        return eep;
    }

    public abstract void initializationAds(DataAds dataAds);

    /**
     * Creates the main-looper handler that failLoadedAds uses for retries, plus the start-ads
     * runnable. Without this call, a failed load ends the list instead of retrying.
     */
    public void initializationHandlers() {
        NLog.printAdsLog("BaseVastManager.initializationHandlers() time=" + System.currentTimeMillis());
        adsLoaderHandler = new Handler(Looper.getMainLooper());
        initializationHandlerAndRunnableAds();
    }

    /**
     * Like destroyManagers but also kills the underlying video and Yandex players. It leaves the
     * loaders, the UrlCaller and all flags untouched, so loads can continue afterwards.
     */
    public void killManagersAndAdViews() {
        NLog.printAdsLog("### BaseVastManager.killManagersAndAdViews() time=" + System.currentTimeMillis());
        isAllowPlayAds = false;
        if (firstVastAdsManager != null) {
            firstVastAdsManager.removeListeners();
            firstVastAdsManager.pause();
            firstVastAdsManager.destroy();
            firstVastAdsManager.killVideoPlayer();
            firstVastAdsManager = null;
        }
        if (secondVastAdsManager != null) {
            secondVastAdsManager.removeListeners();
            secondVastAdsManager.pause();
            secondVastAdsManager.destroy();
            secondVastAdsManager.killVideoPlayer();
            secondVastAdsManager = null;
        }
        if (firstPlayYandex != null) {
            firstPlayYandex.stopVideo();
            firstPlayYandex.killYandexPlayer();
            firstPlayYandex = null;
        }
        if (secondPlayYandex != null) {
            secondPlayYandex.stopVideo();
            secondPlayYandex.killYandexPlayer();
            secondPlayYandex = null;
        }
    }

    /**
     * Teardown order: loaders, then managers (which also clear isAllowPlayAds and cancel
     * tracking), then pending handler work, then all shared values.
     */
    public void destroyAds() {
        destroyLoaders();
        destroyManagers();
        removeHandlerAndRunnableAds();
        dropValues();
    }

    /**
     * The first flag wins when both are set. On the first use of a slot it finds that slot's
     * container inside the manager UI and adds it to vastContainer once, with the first slot shown
     * and the second hidden until showViewAfterAdResumed swaps them. Then it starts the slot's
     * manager. It throws IllegalStateException if the container id is not found and needs that
     * slot's manager to be non-null.
     */
    public void prepareVastManager(boolean isFirst, boolean isSecond) {
        NLog.printAdsLog("BaseVastManager.prepareVastManager(" + isFirst + ", " + isSecond + ") time=" + System.currentTimeMillis());
        NLog.printAdsLog("### CHILDREN in MAIN container --> " + vastContainer.getChildCount());
        if (isFirst) {
            if (firstInVastContainer == null) {
                NLog.printAdsLog(">>> firstInVastContainer == null");
                // The first container is searched within the manager's UI container, while the
                // second below is searched from that view's root view.
                firstInVastContainer = firstVastAdsManager.getVastUiContainer().findViewById(R.id.first_container);
                if (firstInVastContainer == null) {
                    NLog.printAdsLog(">>> ERROR: firstInVastContainer not ready!");
                    throw new IllegalStateException("initializationsAdsLogic first");
                } else {
                    firstInVastContainer.setVisibility(View.VISIBLE);
                    if (firstInVastContainer.getLayoutParams() == null) {
                        // A container without layout params gets vastContainer's own params object
                        // with CENTER_IN_PARENT added; one with params is added as it is.
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vastContainer.getLayoutParams();
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        vastContainer.addView(firstInVastContainer, lp);
                    } else vastContainer.addView(firstInVastContainer);
                }
            }
            NLog.printAdsLog("### CHILDREN in FIRST container --> " + firstInVastContainer.getChildCount());
            firstVastAdsManager.start();
        } else if (isSecond) {
            if (secondInVastContainer == null) {
                secondInVastContainer = secondVastAdsManager.getVastUiContainer().getRootView().findViewById(R.id.second_container);
                if (secondInVastContainer == null) {
                    NLog.printAdsLog(">>> ERROR: secondInVastContainer not ready!");
                    throw new IllegalStateException("initializationsAdsLogic first");
                } else {
                    // The second slot starts invisible, so it can be prepared while the first
                    // slot's ad is still on screen.
                    secondInVastContainer.setVisibility(View.INVISIBLE);
                    if (secondInVastContainer.getLayoutParams() == null) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vastContainer.getLayoutParams();
                        lp.addRule(RelativeLayout.CENTER_IN_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        vastContainer.addView(secondInVastContainer, lp);
                    } else vastContainer.addView(secondInVastContainer);
                }
            } else {
                if (vastContainer.getChildCount() == 1) {
                    NLog.printAdsLog(">>> secondInVastContainer NOT null");
                }
            }
            NLog.printAdsLog(">>> CHILDREN in SECOND container --> " + secondInVastContainer.getChildCount());
            secondVastAdsManager.start();
        }
    }

    public void pauseVastManager(boolean isFirst, boolean isSecond) {
        if (isFirst) {
            firstVastAdsManager.pause();
        } else if (isSecond) {
            secondVastAdsManager.pause();
        }
    }

    /**
     * Records DEFAULT as the playing category and resumes the chosen slot's IMA manager;
     * isAdStarted becomes true only when adsIsNowAllow holds.
     */
    public void startVastManager(boolean isFirst, boolean isSecond) {
        NLog.printAdsLog("BaseVastManager.startVastManager(" + isFirst + ", " + isSecond + ") time=" + System.currentTimeMillis());
        playAdCategory = AdCategory.DEFAULT;
        if (isFirst) {
            firstVastAdsManager.resume();
            if (adsIsNowAllow) isAdStarted = true;
            else return;
        } else {
            if (isSecond) {
                secondVastAdsManager.resume();
                if (adsIsNowAllow) isAdStarted = true;
            }
        }
    }

    /**
     * Marks the Yandex manager as playing before playVideo, so the playing checks in
     * suspendCurrentAndShowNext find it at once.
     */
    public void startYandexManager(boolean isFirst, boolean isSecond) {
        NLog.printAdsLog("BaseVastManager.startYandexManager(" + isFirst + ", " + isSecond + ") time=" + System.currentTimeMillis());
        playAdCategory = AdCategory.YANDEX;
        if (isFirst) {
            setYandexAdsNowPlaying(firstPlayYandex, true);
            firstPlayYandex.playVideo();
        } else {
            if (isSecond) {
                setYandexAdsNowPlaying(secondPlayYandex, true);
                secondPlayYandex.playVideo();
            }
        }
    }

    public void pauseYandexManager(boolean isFirst, boolean isSecond) {
        if (isFirst) {
            firstPlayYandex.pauseVideo();
        } else if (isSecond) {
            secondPlayYandex.pauseVideo();
        }
    }

    /**
     * After resuming, it tells the subclass through vastAdsIsPlayingNow that an ad is playing
     * again.
     */
    public void resumeYandexManager(boolean isFirst, boolean isSecond) {
        if (isFirst) {
            firstPlayYandex.resumeVideo();
            vastAdsIsPlayingNow(true);
        } else if (isSecond) {
            secondPlayYandex.resumeVideo();
            vastAdsIsPlayingNow(true);
        }
    }

    /**
     * Retries the current queue entry after an ad was rejected. Unlike loadAds, it ignores the
     * loaded flags and counts attempts: with reloadAttemptCounter at 0, 1 and 2 it issues a
     * request and returns, and at 3 it falls through to the next entry. A category other than
     * YANDEX or DEFAULT returns without advancing.
     */
    public void reLoadAds() {
        NLog.printAdsLog("BaseVastManager.reLoadAds() time=" + System.currentTimeMillis());
        NLog.printAdsLog("isAllowPlayAds = " + isAllowPlayAds + ", adsIsProcessLoading = " + adsIsProcessLoading);
        if (isAllowPlayAds && !adsIsProcessLoading) {
            int dataLength = dataAds.getAdListSize(adType);
            if (dataLength > 0 && queuePositionAds.get() < dataLength && isAdArrayHaveAvailableAds()) {
                DataAds.Ad ad = dataAds.getAd(adType, queuePositionAds.get());
                if (ad != null) {
                    if (ad.provideOneCall()) {
                        if (reloadAttemptCounter <= BAD_ATTEMPT_COUNTER) {
                            reloadAttemptCounter++;
                            switch (ad.getCategory()) {
                                case YANDEX: {
                                    loadYandexInstream(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                    return;
                                }
                                case DEFAULT: {
                                    loadVastAds(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                    return;
                                }
                                default:
                                    return;
                            }
                        }
                    }
                    // The ad gives no call or ran out of attempts: move on to the next one.
                    queuePositionAds.getAndIncrement();
                    // The next entry starts with a fresh attempt budget; the recursion ends once
                    // the list is past its end or nothing is available.
                    if (isAdArrayHaveAvailableAds()) {
                        reloadAttemptCounter = 0;
                        reLoadAds();
                    }
                }
            } else {
                // Reached when the list is empty, the position is past its end, or no entry has an
                // available count left.
                adListEnded();
            }
        }
    }

    /**
     * Swaps the loaded marker so the slot just rejected is the one the next load fills. If slot
     * one held a rejected ad (first=true), the flip gives first=false and second=true, so
     * loadVastAds targets slot one again. Its success then sets first=true and second=false, which
     * keeps the slot order. When both flags are false nothing changes.
     */
    public void invertVastLoadersState() {
        if (firstVastLoaded) {
            firstVastLoaded = false;
            secondVastLoaded = true;
        } else {
            if (secondVastLoaded) {
                firstVastLoaded = true;
                secondVastLoaded = false;
            }
        }
    }

    /**
     * Main-looper poller: each run calls showAds while play is allowed and re-posts itself every
     * 100 ms until showAds returns true.
     */
    protected Handler handlerStartAds;
    protected Runnable runnableStartAds;

    /**
     * Drops pending start-ads runs and every pending loadAds retry. Nulling adsLoaderHandler makes
     * failLoadedAds end the list until initializationHandlers runs again; handlerStartAds itself
     * is kept.
     */
    private void removeHandlerAndRunnableAds() {
        NLog.printAdsLog("BaseVastManager.removeHandlerAndRunnableAds() time=" + System.currentTimeMillis());
        try {
            if (handlerStartAds != null && runnableStartAds != null) {
                handlerStartAds.removeCallbacks(runnableStartAds);
            }
            if (adsLoaderHandler != null) {
                adsLoaderHandler.removeCallbacksAndMessages(null);
                adsLoaderHandler = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Both objects are created only once per instance; this method builds the runnable, and only
     * the re-post is scheduled from inside it.
     */
    private void initializationHandlerAndRunnableAds() {
        if (handlerStartAds == null) {
            handlerStartAds = new Handler(Looper.getMainLooper());
        }
        if (runnableStartAds == null) {
            runnableStartAds = () -> {
                if (isAllowPlayAds) {
                    if (!showAds()) {
                        handlerStartAds.postDelayed(runnableStartAds, ADS_LOADER_HANDLER_DELAY);
                    }
                }
            };
        }
    }

    public boolean isAdArrayHaveAvailableAds() {
        boolean isHave = dataAds.isAdTypeHaveAvailableAds(adType);
        NLog.printAdsLog("isHaveAdsHadAvailableCount() => " + isHave);
        return isHave;
    }

    /**
     * Requests a new tag for the current entry into the first slot not marked loaded. Unlike
     * loadVastAds, it sends the stored spotId instead of getSpotIdForRequest and does not recreate
     * missing loaders.
     */
    public void reloadVastAds(int vastBlockId, String url, int seller, int timeOffsetSec) {
        NLog.printAdsLog("BaseVastManager.reloadVastAds(" + url + ", " + seller + ", " + timeOffsetSec + ") time=" + System.currentTimeMillis());
        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;
        String traceId = generateTraceId();
        // The short timeout applies only while isFirstStartIma is still true and loadFirstAds
        // enabled shortMode; every other request uses the default timeout.
        long vastLoaderTimeout = (isFirstStartIma.get() && shortMode) ? NskConfiguration.getShortVastLoaderTimeout() : NskConfiguration.getDefaultVastLoaderTimeout();
        AdLoadParam param = new AdLoadParam(vastBlockId, url, getBlockUid(), seller, adType, spotId, timeOffsetSec, queuePositionAds.get() + 1, currentUpid, NskConfiguration.getContentCategory(), NskConfiguration.getContentTheme(), getPstSec(), getDurationSec(), vastLoaderTimeout, traceId);
        try {
            if (!firstVastLoaded) {
                NLog.printAdsLog("firstVastLoader started again, time = " + System.currentTimeMillis());
                firstAdvertisingEventParams = new AdvertisingEventParams(vastBlockId, url, getBlockUid(), spotId, timeOffsetSec, seller, currentUpid, getDurationSec(), getPstSec(), traceId);
                firstVastLoader.loadAd(param);
            } else if (!secondVastLoaded) {
                NLog.printAdsLog("secondVastLoader started again, time = " + System.currentTimeMillis());
                secondAdvertisingEventParams = new AdvertisingEventParams(vastBlockId, url, getBlockUid(), spotId, timeOffsetSec, seller, currentUpid, getDurationSec(), getPstSec(), traceId);
                secondVastLoader.loadAd(param);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public abstract String getAdsUrl(DataAds.Ad ad);


    /**
     * Binds a fresh IMA AdsManager to the slot whose loaded flag is set. An existing
     * VastAdsManager is reused, with its old manager removed and the id and saved creatives
     * updated. Both slots share adCreativeStorage, so repeats are found across slots. The ready
     * flags are set so that only the bound slot is ready, and the view's callback is registered
     * even when nothing was bound.
     */
    private void setVastManager(VastView view, AdsManager manager, int vastBlockId) {
        NLog.printAdsLog("### is isVastManagerLoaded ? " + isVastManagerLoaded + ", is " +
                "firstVastLoaded ? " + firstVastLoaded + ", is secondVastLoaded ? " + secondVastLoaded);
        if (manager == null) {
            NLog.printAdsLog(">>> ALARM!!! AdsManager == null !!!");
        }
        if (isVastManagerLoaded) {
            if (firstVastLoaded) {
                if (firstVastAdsManager == null) {
                    firstVastAdsManager = new VastAdsManager(view, manager, vastBlockId, adCreativeStorage);
                } else {
                    firstVastAdsManager.removeAdsManager();
                    firstVastAdsManager.setAdsManager(manager);
                    firstVastAdsManager.setAdsManagerId(vastBlockId);
                    firstVastAdsManager.updateSavedAds(view, adCreativeStorage);
                }
                firstVastPlayManagerReady = true;
                secondVastPlayManagerReady = false;
                NLog.printAdsLog(">>> setVastManager: firstVastPlayManagerReady");
            } else if (secondVastLoaded) {
                if (secondVastAdsManager == null) {
                    secondVastAdsManager = new VastAdsManager(view, manager, vastBlockId, adCreativeStorage);
                } else {
                    secondVastAdsManager.removeAdsManager();
                    secondVastAdsManager.setAdsManager(manager);
                    secondVastAdsManager.setAdsManagerId(vastBlockId);
                    secondVastAdsManager.updateSavedAds(view, adCreativeStorage);
                }
                firstVastPlayManagerReady = false;
                secondVastPlayManagerReady = true;
                NLog.printAdsLog(">>> setVastManager: secondVastPlayManagerReady");
            } else NLog.printAdsLog(">>> ALARM!!! Nobody is ready!");
        } else NLog.printAdsLog(">>> ALARM!!! VastManager NOT Loaded!");
        setVastViewInterface(view);
    }

    /**
     * Must run after the loaded flags are updated, because setVastManager and initVastVideo both
     * pick the slot from them.
     */
    private void preloadVastAds(@NonNull VastView view, AdsManager manager, int vastBlockId) {
        NLog.printAdsLog("BaseVastManager.preloadVastAds(" + "VastView " + view.getName() + ", AdsManager, " + vastBlockId + ") time=" + System.currentTimeMillis());
        setVastManager(view, manager, vastBlockId);
        initVastVideo(view.getName());
    }

    /**
     * Registers the listener, then initializes the ready slot with settings that disable
     * preloading and custom tabs, cap the bitrate at 800 kbps, allow only "video/mp4", and apply
     * the per-type load timeout.
     */
    private void initVastVideo(String viewName) {
        int timeout = (this instanceof PrerollVastManager) ? PREROLL_TIMEOUT_FOR_VAST_MEDIA_LOAD : DEFAULT_TIMEOUT_FOR_VAST_MEDIA_LOAD;
        NLog.printAdsLog("BaseVastManager.initVastVideo() time=" + System.currentTimeMillis());
        setVastListener();
        AdsRenderingSettings settings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
        settings.setEnablePreloading(false);
        settings.setEnableCustomTabs(false);
        settings.setBitrateKbps(VAST_MEDIA_BITRATE_LIMITER);
        List<String> al = new ArrayList<>();
        al.add("video/mp4");
        settings.setMimeTypes(al);
        settings.setLoadVideoTimeout(timeout);
        if (firstVastPlayManagerReady) firstVastAdsManager.init(settings);
        else if (secondVastPlayManagerReady) secondVastAdsManager.init(settings);
    }


    /**
     * Set when a Yandex ad loads; like isVastManagerLoaded it stops loadAds from starting another
     * request, and dropValues clears it.
     */
    protected boolean isYandexManagerLoaded = false;
    private void preloadYandexAds(InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.preloadYandexAds(InstreamAd instreamAd) time=" + System.currentTimeMillis());
        setYandexManager(instreamAd);
        initYandexVideo();
    }

    /**
     * Each load builds a new player bound to the slot's instream view and a new manager, indexed 0
     * for the first slot and 1 for the second. Nothing is built unless isYandexManagerLoaded is
     * set.
     */
    @OptIn(markerClass = UnstableApi.class)
    private void setYandexManager(InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.setYandexManager(InstreamAd instreamAd) time=" + System.currentTimeMillis());
        if (isYandexManagerLoaded) {
            if (firstYandexLoaded) {
                YPlayerEasy yPlayerEasy = new YPlayerEasy(context, yandexViews.getFirstYandexInstreamView(), context.getString(R.string.first));
                yPlayerEasy.createYandexAdPlayer();
                firstPlayYandex = new YandexAdsManager(yPlayerEasy, instreamAd, 0);
                firstYandexReady = true;
                secondYandexReady = false;
            } else {
                if (secondYandexLoaded) {
                    YPlayerEasy yPlayerEasy = new YPlayerEasy(context, yandexViews.getSecondYandexInstreamView(), context.getString(R.string.second));
                    yPlayerEasy.createYandexAdPlayer();
                    secondPlayYandex = new YandexAdsManager(yPlayerEasy, instreamAd, 1);
                    firstYandexReady = false;
                    secondYandexReady = true;
                }
            }
        }
    }

    /**
     * Prepares the video of the ready Yandex slot after its listener is registered, first slot
     * first.
     */
    private void initYandexVideo() {
        NLog.printAdsLog("BaseVastManager.initYandexVideo() time=" + System.currentTimeMillis());
        setYandexListener();
        if (firstYandexReady) {
            firstPlayYandex.prepareVideo();
        } else if (secondYandexReady) {
            secondPlayYandex.prepareVideo();
        }
    }


    public abstract void setVastListener(VastAdsManager manager);

    public abstract void setYandexListener(YandexAdsManager manager);

    protected WebView currentWebView;

    /**
     * Empties both slot containers and forgets them, so the next prepareVastManager looks them up
     * and attaches them again.
     */
    public void clearAllViewsInVastContainer() {
        if (firstInVastContainer != null) {
            firstInVastContainer.removeAllViews();
            firstInVastContainer = null;
        }
        if (secondInVastContainer != null) {
            secondInVastContainer.removeAllViews();
            secondInVastContainer = null;
        }
    }

    @Override
    public void sayLoadStarted() {
        NLog.printAdsLog(">>> BaseVastManager, says: LoadStarted!!!");
    }

    public void setVastAdsIsNowAllow(boolean allow) {
        adsIsNowAllow = allow;
    }

    /**
     * Uses the params of the ready Yandex slot, and sends no monitoring params.
     */
    public void sendYandexTrackerEvent(final TrackerEnum tracker) {
        NskConfiguration.sendAdvertisingEvent(tracker, getExtendedYandexParamsForBaseAdvertisingEvent(), null);
    }

    /**
     * Sends the tracker event with the slot's placeholder params and the current ad's monitoring
     * params, then passes the same monitoring params to the monitoring callback.
     */
    public void sendTrackingAndMonitoringEvents(Ad ad, boolean isFirst, final TrackerEnum tracker) {
        MonitoringParams mp = getAdsManagerCurrentAdParams(ad, isFirst);
        NskConfiguration.sendAdvertisingEvent(tracker, getExtendedParamsForBaseAdvertisingEvent(isFirst), mp);
        NskConfiguration.makeMonitoringCallback(tracker, mp);
    }

    /**
     * Placeholder params are built from isFirst in both branches, while the monitoring URL comes
     * from the chosen slot; if neither flag is set, nothing is sent.
     */
    public void sendEventAboutPause(boolean isFirst, boolean isSecond) {
        ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        if (isFirst) {
            MonitoringParams mp = getParamsForVastLoaded(firstAdvertisingEventParams.getVastUrl(), NO_ERROR_CODE);
            NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_PAUSE, eep, mp);
        } else if (isSecond) {
            MonitoringParams mp = getParamsForVastLoaded(secondAdvertisingEventParams.getVastUrl(), NO_ERROR_CODE);
            NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_PAUSE, eep, mp);
        }
    }

    public void sendEventAboutResume(boolean isFirst, boolean isSecond) {
        ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        if (isFirst) {
            MonitoringParams mp = getParamsForVastLoaded(firstAdvertisingEventParams.getVastUrl(), NO_ERROR_CODE);
            NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_RESUME, eep, mp);
        } else if (isSecond) {
            MonitoringParams mp = getParamsForVastLoaded(secondAdvertisingEventParams.getVastUrl(), NO_ERROR_CODE);
            NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_RESUME, eep, mp);
        }
    }

    public abstract void resumeCurrentAd();

    public abstract void pauseCurrentAd();

    /**
     * The first request of a block keeps spot 1; after an ad has started or a Yandex ad is loaded,
     * requests use the next spot. With spotId 1 before any start it returns 1, afterwards it
     * returns 2. spotId itself is not changed.
     */
    private int getSpotIdForRequest() {
        return (spotId == 1 && !isAdStarted && !firstYandexLoaded && !secondYandexLoaded) ? 1 : spotId + 1;
    }

    private boolean isVastBlocksAvailableFromLoading;

    /**
     * Picks the VAST slot's request params by the flag given and falls back to defaults when they
     * are null.
     */
    public ExtendedEventParams getExtendedParamsForBaseAdvertisingEvent(boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.getExtendedParamsForBaseAdvertisingEvent() firstVastReady? " + isFirst);
        AdvertisingEventParams aep = isFirst ? firstAdvertisingEventParams : secondAdvertisingEventParams;
        return getExtendedParamsForBaseAdvertising(aep);
    }

    /**
     * Falls back to the second Yandex slot whenever the first is not ready, including when neither
     * is.
     */
    public ExtendedEventParams getExtendedYandexParamsForBaseAdvertisingEvent() {
        NLog.printAdsLog("BaseVastManager.getExtendedYandexParamsForBaseAdvertisingEvent() firstYandexReady? " + firstYandexReady);
        AdvertisingEventParams aep = firstYandexReady ? firstYandexAdvertisingEventParams : secondYandexAdvertisingEventParams;
        return getExtendedParamsForBaseAdvertising(aep);
    }

    /**
     * Load-stage monitoring payload carrying only the request counter, the tag URL and the error
     * code, with the creative fields left empty.
     */
    public MonitoringParams getParamsForVastLoaded(String url, String errorCode) {
        return new MonitoringParams("", String.valueOf(adReqCounter), "", "", "", url, errorCode);
    }

    /**
     * Reports the current creative, the request count and the loaded-creatives total, for example
     * "3" from counters 2 and 1. A null ad leaves the creative fields and the error code empty,
     * while a known ad gets "0". The slot's params must be non-null here.
     */
    public MonitoringParams getAdsManagerCurrentAdParams(Ad currentAd, boolean isFirst) {
        return new MonitoringParams(currentAd == null ? "" : currentAd.getCreativeId(),
                String.valueOf(adReqCounter),
                String.valueOf(firstLoadedCreativesCounter + secondLoadedCreativesCounter),
                isFirst ? firstCurrentMediaUrl : secondCurrentMediaUrl,
                currentAd == null ? "" : currentAd.getContentType(),
                (isFirst ? firstAdvertisingEventParams : secondAdvertisingEventParams).getVastUrl(),
                currentAd != null ? NO_ERROR_CODE : ""
        );
    }

    public void forcedStopPlaying(VastAdsManager vastAdsManager) {
        vastAdsManager.destroy();
    }



    /**
     * Ad and creative id pairs already shown in this block; both VastAdsManagers read it to spot
     * repeats, and dropValues clears it.
     */
    protected List<AdCreativeData> adCreativeStorage = new ArrayList<>();
    protected String firstCurrentMediaUrl = "";
    protected String secondCurrentMediaUrl = "";
    /**
     * Pending records for the ad in each slot. saveNewAdCreative replaces them, the media URL
     * setters fill in the media URL, and vastViewOnNewMediaToSave appends the object itself to
     * storage.
     */
    protected AdCreativeData firstAdCreative = new AdCreativeData("", "");
    protected AdCreativeData secondAdCreative = new AdCreativeData("", "");
    /**
     * Counts repeated creatives in a row; a newly saved media resets it, and a second repeat fails
     * the entry in matchedAdFound.
     */
    protected int matchedCreativesCounter = 0;

    /**
     * Set once a block-end event has been sent; the constructor clears it.
     */
    protected final AtomicBoolean finishingEventWasSent = new AtomicBoolean(false);
    protected boolean contentBeginEventShouldBeSent = true;

    private String blockUid = "";

    /**
     * Lazily creates one random UUID per ad block and keeps returning it until dropValues empties
     * it, so all requests and events in a block carry the same UID.
     */
    public String getBlockUid() {
        if (blockUid.isEmpty()) {
            NLog.printAdsLog("### UUID generated: " + blockUid);
            blockUid = UUID.randomUUID().toString();
        }
        return blockUid;
    }

    /**
     * Chosen by loadFirstAds and read when picking the VAST loader timeout.
     */
    private boolean shortMode = false;

    public abstract void adBlockFailure(AdType adType);

    public abstract void adListEnded();

    /**
     * An ad counts as seen only when both its ad id and its creative id match a stored pair;
     * Objects.equals lets null ids compare equal.
     */
    public boolean adStorageContainsThisAdId(Ad ad) {
        String adId = ad.getAdId();
        String creativeId = ad.getCreativeId();
        for (AdCreativeData data : adCreativeStorage) {
            NLog.printAdsLog(">>> Stored Ids: " + data.getAdId() + ", " + data.getCreativeId());
            NLog.printAdsLog(">>> NEW Ids   : " + adId + ", " + creativeId);
            NLog.printAdsLog(">>> Title     : " + ad.getTitle());
            if (Objects.equals(data.getAdId(), adId) && Objects.equals(data.getCreativeId(), creativeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs the manager of the reported slot to be non-null, and reports its current ad as a
     * repeat.
     */
    @Override
    public void vastViewOnSimilarAds(boolean isFirst) {
        matchedAdFound(isFirst, isFirst ? firstVastAdsManager.getCurrentAdFromManager() : secondVastAdsManager.getCurrentAdFromManager(), SIMILAR_ADS_ERROR_PART);
    }

    /**
     * A new media resets the repeat count, and the slot's pending creative is recorded as shown.
     */
    @Override
    public void vastViewOnNewMediaToSave(String url, boolean isFirst) {
        matchedCreativesCounter = 0;
        if (isFirst) adCreativeStorage.add(firstAdCreative);
        else adCreativeStorage.add(secondAdCreative);
        NLog.printAdsLog("### Saved Storage: " + adCreativeStorage);
    }

    /**
     * Reports a repeated creative as ADSERROR with error_code
     * "Similar_ads_error_<adId>_<creativeId>". The first repeat in a row reloads the same entry;
     * if the reload repeats again, the counter goes from 1 to 2, is reset, and the entry fails.
     * The monitoring params follow the ready slot rather than isFirst. When play is no longer
     * allowed or the entry is gone, the block finishes.
     */
    public void matchedAdFound(boolean isFirst, @NonNull Ad ad, String type) {
        matchedCreativesCounter++;
        NLog.printAdsLog("### MatchedAdFound, first? " + isFirst + ", " + ad.getAdId() + ", " + ad.getCreativeId());
        final MonitoringParams mp = firstVastPlayManagerReady && firstVastAdsManager != null ? getAdsManagerCurrentAdParams(ad, true) : secondVastPlayManagerReady && secondVastAdsManager != null ? getAdsManagerCurrentAdParams(ad, false) : null;
        ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        String newErrorCode = SIMILAR_ADS_ERROR_PART + ad.getAdId() + "_" + ad.getCreativeId();
        eep.setParamsForAppend(unmodifiableMapOf(new AbstractMap.SimpleEntry<>("error_code", newErrorCode)));
        NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, eep, mp);
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            isVastManagerLoaded = false;
            // Flipping the loaded flags makes the reload land in the slot that held the repeated
            // ad.
            invertVastLoadersState();
            DataAds.Ad adAdapter = dataAds.getAd(adType, queuePositionAds.get());
            if (adAdapter != null) {
                if (matchedCreativesCounter < 2) {
                    NLog.printAdsLog("### MatchedAdFound RELOAD");
                    reloadVastAds(adAdapter.getVastId(), getAdsUrl(adAdapter), adAdapter.getBlockId(), adAdapter.getSellerId());
                } else {
                    matchedCreativesCounter = 0;
                    failLoadedAds(adAdapter.getBlockId());
                }
            } else vastAdsHasFinished();
        } else vastAdsHasFinished();
    }

    /**
     * A fresh random UUID for each request, carried both in the load params and in the event
     * params.
     */
    public String generateTraceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Clears the loading state and turns a pending stub load into a loaded stub. While play is
     * allowed, the slot is marked in the same order the loaders were chosen, first slot when it
     * was free, and the slot's manager is then bound and initialized. Otherwise the block
     * finishes.
     */
    @Override
    public void vastLoadedSuccess(@NonNull VastView view, AdsManager manager, @NonNull AdLoadParam param) {
        NLog.printAdsLog(">>> vastLoadedSuccess(), " + view.getName());
        isVastManagerLoading = false;
        if (adsAsStubLoading) {
            adsAsStubLoading = false;
            adsAsStubIsLoaded = true;
        }
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            isVastManagerLoaded = true;

            if (!firstVastLoaded) {
                firstVastLoaded = true;
                secondVastLoaded = false;
                NLog.printAdsLog("BaseVastManager.vastLoadedSuccess(), FIRST");
            } else {
                if (!secondVastLoaded) {
                    firstVastLoaded = false;
                    secondVastLoaded = true;
                    NLog.printAdsLog("BaseVastManager.vastLoadedSuccess(), SECOND");
                }
            }
            preloadVastAds(view, manager, param.getVastBlockId());
        } else vastAdsHasFinished();
    }

    /**
     * Passes the current queue position to failLoadedAds, which uses it as a list index and zeroes
     * that entry's available count.
     */
    @Override
    public void onInstreamAdFailedToLoad(@NonNull String reason) {
        NLog.printAdsLog("BaseVastManager.onInstreamAdFailedToLoad(), reason = " + reason);
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            failLoadedAds(queuePositionAds.get());
        } else vastAdsHasFinished();
    }

    /**
     * Stores the pending Yandex request params in the slot the ad lands in, first slot when it is
     * free, then builds and prepares its player. Those params are assigned at the end of
     * loadYandexInstream, so the callback reads whatever value is set when it arrives.
     */
    @Override
    public void onInstreamAdLoaded(@NonNull InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.onInstreamAdLoaded( " + instreamAd.getAdBreaks().size() + " ) time=" + System.currentTimeMillis());
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            isYandexManagerLoaded = true;
            if (!firstYandexLoaded) {
                firstYandexLoaded = true;
                secondYandexLoaded = false;
                firstYandexAdvertisingEventParams = startingYandexAdvertisingParams;
            } else {
                if (!secondYandexLoaded) {
                    firstYandexLoaded = false;
                    secondYandexLoaded = true;
                    secondYandexAdvertisingEventParams = startingYandexAdvertisingParams;
                }
            }
            preloadYandexAds(instreamAd);
        } else vastAdsHasFinished();
    }

    /**
     * Fires one asynchronous ping per non-empty URL and only logs each outcome. The UrlCaller is
     * rebuilt if destroyManagers had dropped it, and the callback returns Unit.INSTANCE because it
     * is a Kotlin function type.
     */
    @Override
    public void onTrackingUrlExtracted(@NonNull List<String> trackingUrls) {
        if (trackingUrls.isEmpty()) {
            NLog.printAdsLog("BaseVastManager.onTrackingUrlExtracted: Tracking URLs list is empty.");
            return;
        }
        if (urlCaller == null) {
            NLog.printAdsLog("BaseVastManager.onTrackingUrlExtracted: UrlCaller WAS null");
            urlCaller = new UrlCaller(NskConfiguration.getSharedOkHttpClient());
        }
        for (String trackingUrl : trackingUrls) {
            if (trackingUrl != null && !trackingUrl.isEmpty()) {
                NLog.printAdsLog("BaseVastManager.onTrackingUrlExtracted: Requesting to track URL: " + trackingUrl);
                urlCaller.trackUrlAsync(trackingUrl, (onSuccess -> {
                    if (onSuccess) {
                        NLog.printAdsLog("BaseVastManager.onTrackingUrlExtracted: Successfully tracked URL: " + trackingUrl);
                    } else {
                        NLog.printAdsLog(">>> !!! BaseVastManager.onTrackingUrlExtracted: Failed to track URL: " + trackingUrl);
                    }
                    return Unit.INSTANCE;
                }));
            } else {
                NLog.printAdsLog("BaseVastManager.onTrackingUrlExtracted: Skipping null or empty tracking URL.");
            }
        }
    }

    /**
     * The counter is incremented before it is reported, so the first request of a block reports
     * "1".
     */
    @Override
    public void vastAdsRequest(String vastUrl) {
        adReqCounter++;
        NskConfiguration.makeMonitoringCallback(TrackerEnum.AD_REQUEST_NO_WRAPPER, new MonitoringParams("", String.valueOf(adReqCounter), "", "", "", vastUrl, ""));
    }

    /**
     * Reached once per failed request; it fails the entry when play is still allowed and otherwise
     * finishes the block.
     */
    public void afterLoadingError(AdLoadParam param) {
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            failLoadedAds(param.getVastBlockId());
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Handled only while a request is in flight; afterLoadingError clears adsIsProcessLoading, so
     * later errors for the same request are only logged. IMA error numbers 1010 and 303 are
     * reported as VAST_LOADED; any other number goes to the monitoring error callback with the
     * error code name and number.
     */
    @Override
    public void vastLoadedError(AdLoadParam param, AdErrorEvent errorEvent, boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.vastLoadedError(), vastBlockId = " + param.getVastBlockId());
        if (!adsIsProcessLoading) {
            NLog.printAdsLog("### Error already registered!");
        } else {
            ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(isFirst);
            AdError.AdErrorCode errorCodeBase = errorEvent.getError().getErrorCode();
            String newPartErrorCode = IMA_ERROR_PART + errorCodeBase.getErrorNumber();
            eep.setParamsForAppend(unmodifiableMapOf(new AbstractMap.SimpleEntry<>("error_code", newPartErrorCode)));
            NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, eep, null);
            String errorCodeMonitorVal = NO_ERROR_CODE;
            if (errorEvent.getError().getMessage().contains("nobanner")) errorCodeMonitorVal = ERROR_CODE_NO_BANNER;
            AdvertisingEventParams aep = isFirst ? firstAdvertisingEventParams : secondAdvertisingEventParams;
            MonitoringParams mp = getParamsForVastLoaded(aep.getVastUrl(), errorCodeMonitorVal);
            if (errorCodeBase.getErrorNumber() == 1010 || errorCodeBase.getErrorNumber() == 303) NskConfiguration.makeMonitoringCallback(TrackerEnum.VAST_LOADED, mp);
            else NskConfiguration.makeMonitoringErrorCallback(mp, new MonitoringError(errorEvent.getError().getErrorCode().name(), String.valueOf(errorCodeBase.getErrorNumber())));
            afterLoadingError(param);
        }
    }

    /**
     * Zeroes the available count of the entry at that index. While the retry handler exists and
     * entries remain, loadAds runs again after 100 ms on the main looper. Otherwise the subclass
     * is told that the list ended and the block failed.
     */
    public void failLoadedAds(int vastBlockId) {
        NLog.printAdsLog("BaseVastManager.failLoadedAds(" + vastBlockId + ") time=" + System.currentTimeMillis());
        DataAds.Ad adAdapter = dataAds.getAd(adType, vastBlockId);
        if (adAdapter != null) adAdapter.zeroCountAvailable();
        if (adsLoaderHandler != null && isAdArrayHaveAvailableAds()) {
            adsLoaderHandler.postDelayed(this::loadAds, ADS_LOADER_HANDLER_DELAY);
        } else {
            adListEnded();
            adBlockFailure(adType);
        }
    }

    /**
     * A media load timeout with a ready slot skips to the next shown ad. Any other error flips the
     * loaded flags and fails the block id held by the failing slot's loader, unless that id is the
     * stub sentinel. When play is no longer allowed, the block finishes.
     */
    public void vastPlayingError(AdErrorEvent errorEvent, boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.vastPlayingError(" + errorEvent.getError() + ")");

        StringBuilder builder = new StringBuilder(">>> BaseVastManager.vastPlayingError INFO:\nfirstVastPlayManagerReady? ");
        builder.append(firstVastPlayManagerReady)
                .append(", secondVastPlayManagerReady? ")
                .append(secondVastPlayManagerReady)
                .append(",\nisAllowPlayAds? ")
                .append(isAllowPlayAds);
        builder.append(", firstVastLoaded? ").append(firstVastLoaded)
                .append(", secondVastLoaded? ").append(secondVastLoaded);
        NLog.printAdsLog(builder.append(",\nfirstVastReady? ").append(isFirst)
                .append(", firstVastAdsManagerPlaying? ").append(firstVastAdsManagerPlaying())
                .append(", secondVastAdsManagerPlaying? ").append(secondVastAdsManagerPlaying()).toString());

        // Monitoring params follow the ready slot, first slot first, and are null when no ready
        // slot has a manager.
        VastAdsManager vastAdId = firstVastPlayManagerReady && firstVastAdsManager != null ? firstVastAdsManager : null;
        MonitoringParams mp;
        if (vastAdId != null) {
            mp = getAdsManagerCurrentAdParams(vastAdId.getCurrentAdFromManager(), true);
        } else {
            vastAdId = secondVastPlayManagerReady && secondVastAdsManager != null ? secondVastAdsManager : null;
            if (vastAdId != null) mp = getAdsManagerCurrentAdParams(vastAdId.getCurrentAdFromManager(), false);
            else mp = null;
        }
        AdError.AdErrorCode errorCodeBase = errorEvent.getError().getErrorCode();
        ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        String newPartErrorCode = IMA_ERROR_PART + errorCodeBase.getErrorNumber();
        eep.setParamsForAppend(unmodifiableMapOf(new AbstractMap.SimpleEntry<>("error_code", newPartErrorCode)));
        NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, eep, mp);
        if (errorEvent.getError().getErrorCode() == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT
                && (firstVastPlayManagerReady || secondVastPlayManagerReady)) {
            suspendCurrentAndShowNext();
        } else {
            if (isAllowPlayAds) {
                adsIsProcessLoading = false;
                isVastManagerLoaded = false;
                // Stays 0 when neither slot is marked loaded, so failLoadedAds then zeroes entry
                // 0.
                int vastBlockId = 0;
                if (firstVastLoaded) {
                    firstVastLoaded = false;
                    secondVastLoaded = true;
                    vastBlockId = firstVastLoader.getVastBlockId();
                    NLog.printAdsLog("BaseVastManager.vastPlayingError(), FIRST");
                } else if (secondVastLoaded) {
                    firstVastLoaded = true;
                    secondVastLoaded = false;
                    vastBlockId = secondVastLoader.getVastBlockId();
                    NLog.printAdsLog("BaseVastManager.vastPlayingError(), SECOND");
                }
                if (vastBlockId == ADS_AS_STUB_FAKE_BLOCK_ID) NLog.printAdsLog(">>> AdsAsStub vastPlayingError ERROR!!!");
                else failLoadedAds(vastBlockId);
            } else vastAdsHasFinished();
        }
    }

    /**
     * Stops CONTENT_BEGIN from being sent by sendBlockEndAndContentBeginEvents until dropValues
     * re-arms it.
     */
    public void setUnregistering() {
        contentBeginEventShouldBeSent = false;
    }

    /**
     * Sends nothing unless an ad has started. CLIENT_AD_BLOCK_END goes out on each call,
     * CONTENT_BEGIN at most once per block; both carry the block UID.
     */
    public void sendBlockEndAndContentBeginEvents() {
        if (isAdStarted) {
            finishingEventWasSent.set(true);
            NskConfiguration.sendEventWithUpidAndBlockUid(TrackerEnum.CLIENT_AD_BLOCK_END, currentUpid, getBlockUid());
            if (contentBeginEventShouldBeSent) {
                contentBeginEventShouldBeSent = false;
                NskConfiguration.sendEventWithUpidAndBlockUid(TrackerEnum.CONTENT_BEGIN, currentUpid, getBlockUid());
            }
        }
    }

    /**
     * Always uses the first slot's request params for the block start event.
     */
    public void sendAdBlockStartEvent() {
        ExtendedEventParams eep = getExtendedParamsForBaseAdvertisingEvent(true);
        NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_BLOCK_START, eep, null);
    }

    public abstract void setIsBlockPlaying(boolean isBlockPlaying);

    public abstract void vastAdsIsPlayingNow(boolean isPlayingNow);

    public abstract boolean showAds();

    public abstract void vastAdsHasFinished();

    public abstract void requestResumeVastManager(boolean isBlockPlayingNow);

    public abstract void requestPauseVastManager(boolean isResetBlockPlaying);

    public void setVastViewInterface(VastView vastView) {
        vastView.setVastViewInterface(this);
    }

    public void setFirstMediaUrl(String value) {
        firstCurrentMediaUrl = value;
        firstAdCreative.setMediaUrl(value);
    }

    public void setSecondMediaUrl(String value) {
        secondCurrentMediaUrl = value;
        secondAdCreative.setMediaUrl(value);
    }

    /**
     * Builds a new record instead of editing the old one, because the old object may already sit
     * in adCreativeStorage.
     */
    public void saveNewAdCreative(boolean isFirst, @NonNull Ad currentAd) {
        if (isFirst)
            firstAdCreative = new AdCreativeData(currentAd.getAdId(), currentAd.getCreativeId());
        else
            secondAdCreative = new AdCreativeData(currentAd.getAdId(), currentAd.getCreativeId());
    }

    /**
     * Unlike destroyAds it keeps the loaders and pending handler work; vastAdsHasFinished runs
     * after the managers are gone and before the flags are reset.
     */
    public void stopAds() {
        destroyManagers();
        vastAdsHasFinished();
        dropValues();
    }

    public void disableAllowPlayAds() {
        isAllowPlayAds = false;
    }

    public boolean isAdStarted() {
        return isAdStarted;
    }

    /**
     * The four playing checks are null-safe, so they return false for a slot whose manager was
     * destroyed.
     */
    public boolean firstVastAdsManagerPlaying() {
        return firstVastAdsManager != null && firstVastAdsManager.isAdsNowPlaying();
    }

    public boolean secondVastAdsManagerPlaying() {
        return secondVastAdsManager != null && secondVastAdsManager.isAdsNowPlaying();
    }

    public boolean firstYandexAdsManagerPlaying() {
        return firstPlayYandex != null && firstPlayYandex.isAdsNowPlaying();
    }

    public boolean secondYandexAdsManagerPlaying() {
        return secondPlayYandex != null && secondPlayYandex.isAdsNowPlaying();
    }

    public void setAdsNowPlaying(VastAdsManager manager, boolean nowPlaying) {
        if (manager != null) {
            NLog.printAdsLog("### Set AdsManager.nowPlaying to " + nowPlaying + ", ID = " + manager.getAdsManagerId());
            manager.setAdsNowPlaying(nowPlaying);
        }
    }

    public void setYandexAdsNowPlaying(YandexAdsManager manager, boolean nowPlaying) {
        if (manager != null) {
            manager.setAdsNowPlaying(nowPlaying);
        }
    }

    public AdvertisingEventParams getCurrentAdvertisingEventParams(boolean firstPlayVastManager) {
        return firstPlayVastManager ? firstAdvertisingEventParams : secondAdvertisingEventParams;
    }

    /**
     * Stub load state: adsAsStubLoading is set when a stub request starts and turns into
     * adsAsStubIsLoaded on success.
     */
    protected boolean adsAsStubLoading = false;
    protected boolean adsAsStubIsLoaded = false;

    /**
     * Fills the URL placeholders without regard to case and loads it into the first free slot,
     * using the stub sentinel as the block id. Duration 0 leaves DUR empty and a non-positive
     * numberOfAd leaves AVAIL_NUM empty.
     */
    public void loadAdsAsStub(String url, long duration, int offset, int numberOfAd) {
        NLog.printAdsLog("BaseVastManager.loadAdsAsStub(" + url + ") time=" + System.currentTimeMillis());
        {
            isVastBlocksAvailableFromLoading = true;
            adsIsProcessLoading = true;
            adsAsStubLoading = true;
            checkFirstVastLoader();
            checkSecondVastLoader();
            String traceId = generateTraceId();

            // PST is the offset plus 5, floored at 0: offset 7 gives 12, -3 gives 2, and -10 gives
            // 0.
            int offsetWithLimit = Math.max(offset + 5, 0);
            String blockDuration = duration == 0 ? "" : String.valueOf(duration);
            String adsInQueue = numberOfAd > 0 ? String.valueOf(numberOfAd) : "";
            String newUrl = url.replaceAll("(?i)\\{\\{UPID\\}\\}", currentUpid).replaceAll("(?i)\\{\\{DUR\\}\\}", blockDuration).replaceAll("(?i)\\{\\{PST\\}\\}", String.valueOf(offsetWithLimit)).replaceAll("(?i)\\{\\{AVAIL_NUM\\}\\}", adsInQueue).replaceAll("(?i)\\{\\{TRACEID\\}\\}", traceId);

            AdLoadParam param = new AdLoadParam(0, newUrl, getBlockUid(), ADS_AS_STUB_FAKE_BLOCK_ID,
                    adType, getSpotIdForRequest(), 0, queuePositionAds.get() + 1, "",
                    NskConfiguration.getContentCategory(), NskConfiguration.getContentTheme(),
                    offsetWithLimit, getDurationSec(), NskConfiguration.getDefaultVastLoaderTimeout(), traceId);
            try {
                if (firstVastLoader.vastViewPlayerBusy() && secondVastLoader.vastViewPlayerBusy())
                    NLog.printAdsLog(">>> ALARM !!! Both VastLoaders are BUSY!");
                if (!firstVastLoaded) {
                    NLog.printAdsLog("firstVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());
                    firstAdvertisingEventParams = new AdvertisingEventParams(0, newUrl, getBlockUid(), getSpotIdForRequest(), 0, ADS_AS_STUB_FAKE_BLOCK_ID, currentUpid, getDurationSec(), getPstSec(), traceId);
                    firstVastLoader.loadAdsAsStub(param);
                } else if (!secondVastLoaded) {
                    NLog.printAdsLog("secondVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());
                    secondAdvertisingEventParams = new AdvertisingEventParams(0, newUrl, getBlockUid(), getSpotIdForRequest(), 0, ADS_AS_STUB_FAKE_BLOCK_ID, currentUpid, getDurationSec(), getPstSec(), traceId);
                    secondVastLoader.loadAdsAsStub(param);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds a loader that destroyLoaders dropped, with the same name, midroll flag and callback
     * as in the constructor.
     */
    private void checkFirstVastLoader() {
        if (firstVastLoader == null) {
            firstVastLoader = new VastLoader(context, context.getString(R.string.first), (this instanceof MidrollVastManager));
            firstVastLoader.setVastAdLoaderInterface(this);
            NLog.printAdsLog("BaseVastManager.loadVastAds() ReCreate firstVastLoader");
        }
    }

    private void checkSecondVastLoader() {
        if (secondVastLoader == null) {
            secondVastLoader = new VastLoader(context, context.getString(R.string.second), (this instanceof MidrollVastManager));
            secondVastLoader.setVastAdLoaderInterface(this);
            NLog.printAdsLog("BaseVastManager.loadVastAds() ReCreate secondVastLoader");
        }
    }

    /**
     * Posts a loadAds retry after 1000 ms on a new main-looper handler that
     * removeHandlerAndRunnableAds does not track. After a teardown, loadAds returns at once
     * because isAllowPlayAds is false.
     */
    public void attemptLoadAdsAfterShow() {
        NLog.printAdsLog("BaseVastManager.attemptLoadAdsAfterShow() time=" + System.currentTimeMillis());
        android.os.Handler myHandler = new Handler(Looper.getMainLooper());
        myHandler.postDelayed(this::loadAds, DEFAULT_TIME_ATTEMPT_LOAD_NEXT_VAST_ADS);
    }

    /**
     * Turns play on, refills the available counts and starts the queue. A null dataAds loads
     * nothing and reports an ADSERROR carrying "NULL dataAds" with the spot id and type.
     */
    public void loadFirstAds(boolean shortMode) {
        this.shortMode = shortMode;
        if (dataAds != null) {
            isAllowPlayAds = true;
            isFirstAdsPlaying = true;
            dataAds.resetAdTypeCountAvailable(adType);
            loadAds();
            return;
        }
        NLog.printAdsLog("BaseVastManager.loadFirstAds() with NULL dataAds!");
        ExtendedEventParams eep = new ExtendedEventParams();
        eep.setParamsForAppend(unmodifiableMapOf(new AbstractMap.SimpleEntry<>("error_message", "NULL dataAds")));
        eep.setParamsForPlaceholder(unmodifiableMapOf(
                new AbstractMap.SimpleEntry<>("\\{\\{SPOTID\\}\\}", String.valueOf(spotId)),
                new AbstractMap.SimpleEntry<>("\\{\\{SPOT_TYPE\\}\\}", adType.getAdType())));
        NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, eep, null);
    }

    /**
     * Starts one request for the current entry only when nothing is loaded, loading or in flight
     * and play is allowed. DEFAULT entries go to the VAST loaders and YANDEX entries to the
     * instream loader.
     */
    public void loadAds() {
        NLog.printAdsLog("BaseVastManager.loadAds() time=" + System.currentTimeMillis() + ", " + "queuePositionAds = " + queuePositionAds.get());
        NLog.printAdsLog("isVastManagerLoaded = " + isVastManagerLoaded + ", isYandexManagerLoaded = " + isYandexManagerLoaded + ", " + "isVastManagerLoading = " + isVastManagerLoading + ", isAllowPlayAds = " + isAllowPlayAds + ", " + "adsIsProcessLoading = " + adsIsProcessLoading);
        if (dataAds != null && !isVastManagerLoaded && !isYandexManagerLoaded && !isVastManagerLoading && isAllowPlayAds && !adsIsProcessLoading) {
            int dataLength = dataAds.getAdListSize(adType);
            if (dataLength > 0 && queuePositionAds.get() < dataLength && isAdArrayHaveAvailableAds()) {
                DataAds.Ad ad = dataAds.getAd(adType, queuePositionAds.get());
                if (ad != null) {
                    if (ad.provideOneCall()) {
                        switch (ad.getCategory()) {
                            case DEFAULT: {
                                loadVastAds(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                return;
                            }
                            case YANDEX: {
                                loadYandexInstream(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                return;
                            }
                            default:
                                loadAds();
                                return;
                        }
                    }
                    // An entry that gives no call is skipped, and the next one is tried while any
                    // available count remains.
                    queuePositionAds.getAndIncrement();
                    if (isAdArrayHaveAvailableAds()) {
                        loadAds();
                    }
                }
            } else {
                adListEnded();
            }
        }
    }

    /**
     * Recreates missing loaders and sends the request to the first slot not marked loaded,
     * recording its event params under the same trace id. If both slots are marked loaded, no
     * request is made.
     */
    public void loadVastAds(String url, int vastId, int blockId, int sellerId) {
        checkFirstVastLoader();
        checkSecondVastLoader();
        NLog.printAdsLog("BaseVastManager.loadVastAds(" + url + ", " + blockId + ", " + sellerId + ") time=" + System.currentTimeMillis());
        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;
        String traceId = generateTraceId();
        long vastLoaderTimeout = (isFirstStartIma.get() && shortMode) ? NskConfiguration.getShortVastLoaderTimeout() : NskConfiguration.getDefaultVastLoaderTimeout();
        AdLoadParam param = new AdLoadParam(vastId, url, getBlockUid(), blockId, adType, getSpotIdForRequest(), sellerId, queuePositionAds.get() + 1, currentUpid, NskConfiguration.getContentCategory(), NskConfiguration.getContentTheme(), getPstSec(), getDurationSec(), vastLoaderTimeout, traceId);
        try {
            if (firstVastLoader.vastViewPlayerBusy() && secondVastLoader.vastViewPlayerBusy())
                NLog.printAdsLog(">>> ALARM !!! Both VastLoaders are BUSY!");
            if (!firstVastLoaded) {
                NLog.printAdsLog("firstVastLoader started, time = " + System.currentTimeMillis());
                firstAdvertisingEventParams = new AdvertisingEventParams(vastId, url, getBlockUid(), getSpotIdForRequest(), sellerId, blockId, currentUpid, getDurationSec(), getPstSec(), traceId);
                firstVastLoader.loadAd(param);
            } else if (!secondVastLoaded) {
                NLog.printAdsLog("secondVastLoader started, time = " + System.currentTimeMillis());
                secondAdvertisingEventParams = new AdvertisingEventParams(vastId, url, getBlockUid(), getSpotIdForRequest(), sellerId, blockId, currentUpid, getDurationSec(), getPstSec(), traceId);
                secondVastLoader.loadAd(param);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses a new InstreamAdLoader for each request and reports the ad request directly, since no
     * VastLoader callback counts it; adReqCounter is not incremented for Yandex requests.
     */
    public void loadYandexInstream(String url, int vastId, int blockId, int sellerId) {
        NLog.printAdsLog("BaseVastManager.loadYandexInstream(" + url + ") time=" + System.currentTimeMillis());
        String traceId = generateTraceId();
        AdLoadParam param = new AdLoadParam(vastId, url, getBlockUid(), blockId, adType, getSpotIdForRequest(), sellerId, queuePositionAds.get() + 1, currentUpid, NskConfiguration.getContentCategory(), NskConfiguration.getContentTheme(), getPstSec(), getDurationSec(), NskConfiguration.getDefaultVastLoaderTimeout(), traceId);
        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;
        InstreamAdLoader instreamAdLoader = new InstreamAdLoader(context);
        instreamAdLoader.setInstreamAdLoadListener(this);
        instreamAdLoader.loadInstreamAd(context, new InstreamAdRequestConfiguration.Builder(url).build());
        NskConfiguration.sendAdRequestNoWrapperEvent(param);
        startingYandexAdvertisingParams = new AdvertisingEventParams(vastId, url, getBlockUid(), getSpotIdForRequest(), sellerId, blockId, currentUpid, getDurationSec(), getPstSec(), traceId);
    }

    /**
     * Clears the playing mark on one manager only, checked in the order first VAST, second VAST,
     * first Yandex, second Yandex, then tells the subclass nothing is playing and asks it to show
     * the next ad.
     */
    public void suspendCurrentAndShowNext() {
        NLog.printAdsLog(">>> BaseVastManager suspendCurrentAndShowNext()");
        if (firstVastAdsManagerPlaying()) {
            setAdsNowPlaying(firstVastAdsManager, false);
        } else if (secondVastAdsManagerPlaying()) {
            setAdsNowPlaying(secondVastAdsManager, false);
        } else if (firstYandexAdsManagerPlaying()) {
            setYandexAdsNowPlaying(firstPlayYandex, false);
        } else if (secondYandexAdsManagerPlaying()) {
            setYandexAdsNowPlaying(secondPlayYandex, false);
        }
        vastAdsIsPlayingNow(false);
        showAds();
    }

    /**
     * Shows the ready slot's container and hides the other one, bringing the tagged player view to
     * the front. If both slots are flagged ready, the first slot wins.
     */
    public void showViewAfterAdResumed() {
        NLog.printAdsLog("BaseVastManager.showViewAfterAdResumed() time=" + System.currentTimeMillis());
        if (firstVastPlayManagerReady && secondVastPlayManagerReady) {
            NLog.printAdsLog(">>> ALARM!!! BOTH VAST are ready!");
        }
        if (firstVastPlayManagerReady) {
            if (secondVastAdsManager != null && secondInVastContainer != null) {
                NLog.printAdsLog("Second child counter = " + secondInVastContainer.getChildCount());
                secondInVastContainer.setVisibility(View.INVISIBLE);
                NLog.printAdsLog("Second - INVISIBLE");
            }
            if (firstVastAdsManager != null && firstInVastContainer != null) {
                NLog.printAdsLog("First child counter = " + firstInVastContainer.getChildCount());
                NLog.printAdsLog("First - VISIBLE");
                firstInVastContainer.setVisibility(View.VISIBLE);
                try {
                    firstInVastContainer.findViewWithTag("FirstPLAY").bringToFront();
                    firstInVastContainer.getRootView().bringToFront();
                    firstInVastContainer.getRootView().invalidate();
                } catch (Exception ignored) {
                    // the tagged player view may be absent
                }
            }
        } else if (secondVastPlayManagerReady) {
            if (secondVastAdsManager != null && secondInVastContainer != null) {
                NLog.printAdsLog("Second child = " + secondInVastContainer.getChildCount());
                NLog.printAdsLog("Second - VISIBLE");
                secondInVastContainer.setVisibility(View.VISIBLE);
                try {
                    secondInVastContainer.findViewWithTag("SecondPLAY").bringToFront();
                    secondInVastContainer.invalidate();
                } catch (Exception ignored) {
                    // the tagged player view may be absent
                }
            }
            if (firstVastAdsManager != null && firstInVastContainer != null) {
                NLog.printAdsLog("First child = " + firstInVastContainer.getChildCount());
                firstInVastContainer.setVisibility(View.INVISIBLE);
                NLog.printAdsLog("First - INVISIBLE");
            }
        }
    }

    /**
     * Accepts an ad only if it fits the remaining time. With 30 left, a 20 ad is prepared and
     * leaves 10; a 15 ad then exceeds 10 and is reloaded into the same slot; with 3 left, under
     * the minimum of 5, the load is dropped and nothing more is requested.
     */
    public void timeLimitCheck(boolean first, boolean second, double adDuration) {
        NLog.printAdsLog("### timeLimitCheck: availableAdTime = " + availableAdTime);
        if (availableAdTime < MIN_AD_LENGTH) isVastManagerLoaded = false;
        else {
            if (adDuration > availableAdTime) {
                isVastManagerLoaded = false;
                invertVastLoadersState();
                reLoadAds();
            } else {
                reloadAttemptCounter = 0;
                availableAdTime = availableAdTime - adDuration;
                prepareVastManager(first, second);
            }
        }
    }
}
