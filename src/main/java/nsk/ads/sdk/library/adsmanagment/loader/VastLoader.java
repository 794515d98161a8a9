package nsk.ads.sdk.library.adsmanagment.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.vk.recompose.logger.a_2;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;

import valvovia.ComposeNodeHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Registers itself as both IMA listeners on its own AdsLoader in the constructor, so every result
 * of its requests arrives here.
 */
public class VastLoader implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener {
    private static final String MOC_PREFIX = "file://";
    /**
     * Event name whose tracking URLs are pulled from the XML and reported after the ads manager
     * loads.
     */
    private static final String ON_VAST_LOADED_TRACKING_EVENT_KEY = "onVastLoad";
    private static final int TIMEOUT_RANGE = 3000;
    private final Context context;
    private final String loaderName;
    private final boolean shouldSkipOffset;
    /**
     * Set true when a load starts and false when onAdError or onAdsManagerLoaded runs.
     */
    private boolean timeoutIsAllow;
    /**
     * Receiver of all load callbacks; while it is null, results are only logged. Cleared by
     * removeVastView.
     */
    private VastAdLoaderInterface vastAdLoaderInterface;
    /**
     * Hosts the UI container and player given to IMA; null after removeVastView, which makes
     * requestAdsWithVastResponse skip.
     */
    private VastView vastView;
    private final AdsLoader mAdsLoader;
    private final ImaSdkFactory mSdkFactory;
    /**
     * Parameters of the most recent load, replaced by each loadAd or loadAdsAsStub and read by the
     * IMA callbacks.
     */
    private AdLoadParam adLoadParam = null;
    private final VastProcessor vastProcessor;
    /**
     * Tracking URLs for onVastLoad from the latest processed XML; reset to the empty list once
     * reported.
     */
    @NotNull
    private List<String> onVastLoadedTrackingUrl = Collections.EMPTY_LIST;

    /**
     * The VastView is built first because its UI container and player are needed for the ad
     * display container passed to createAdsLoader; the elapsed build time is logged at the end.
     */
    public VastLoader(Context context, String loaderTag, boolean shouldSkipOffset) {
        AdsLoader adsLoader;
        this.context = context;
        this.loaderName = loaderTag;
        this.shouldSkipOffset = shouldSkipOffset;
        long startTime = System.currentTimeMillis();
        NLog.printAdsLog(">>> MEASURE VastLoader creation -> time = " + startTime);
        this.vastView = createVastView(context, loaderTag);
        // Fetching and parsing share the app-wide OkHttp client.
        this.vastProcessor = new VastProcessorImpl(NskConfiguration.getSharedOkHttpClient());
        // IMA factory and settings come from the shared ImaSdkManager singleton.
        ImaSdkManager manager = ImaSdkManager.INSTANCE;
        this.mSdkFactory = manager.getSdkFactory();
        adsLoader = this.mSdkFactory.createAdsLoader(context, manager.getSdkSettings(),
                ImaSdkFactory.createAdDisplayContainer(this.vastView.getVastUiContainer(), this.vastView.getVideoAdPlayer()));
        this.mAdsLoader = adsLoader;
        adsLoader.addAdsLoadedListener(this);
        this.mAdsLoader.addAdErrorListener(this);
        NLog.printAdsLog(">>> MEASURE VastLoader creation time = " + (System.currentTimeMillis() - startTime));
    }

    /**
     * Names the view after the loader tag; loadAdsAsStub logs this name.
     */
    private VastView createVastView(Context context, String loaderName) {
        VastView vastView = new VastView(context, loaderName);
        vastView.setName(loaderName);
        return vastView;
    }

    /**
     * Public entry that builds a LOAD / UNKNOWN_AD_RESPONSE error event with the given message,
     * used by the fetch-failure callback.
     */
    public static AdErrorEvent createAdErrorEvent(String str) {
        return getCustomAdErrorEvent(str);
    }

    @NonNull
    private static AdErrorEvent getCustomAdErrorEvent(final String finalErrorMessage) {
        final AdError adError = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.UNKNOWN_AD_RESPONSE, finalErrorMessage);
        AdErrorEvent adError2 = new AdErrorEvent() {
            @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent
            @NonNull
            public AdError getError() {
                return adError;
            }

            @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent
            @NonNull
            public Object getUserRequestContext() {
                return new Object();
            }
        };
        return adError2;
    }

    /**
     * True only when context and loaderName are non-null and the name equals the string resource
     * first.
     */
    private boolean isItFirstLoader() {
        Context context = this.context;
        return (context == null || this.loaderName == null || !this.loaderName.equals(context.getString(R.string.first))) ? false : true;
    }

    private String loadXmlFromAssets(AdLoadParam adLoadParam) {
        String fileNameWithoutPrefix = adLoadParam.getVastUrl().substring(MOC_PREFIX.length());
        try {
            InputStream is = this.context.getApplicationContext().getAssets().open(fileNameWithoutPrefix);
            int size = is.available();
            byte[] buffer = new byte[size];
            int actualSize = is.read(buffer);
            // A read count of zero or less returns an empty string without building one from the
            // buffer.
            if (actualSize > 0) {
                String content = new String(buffer, 0, actualSize);
                String adsResponse = content;
                is.close();
                return adsResponse;
            }
            is.close();
            return "";
        } catch (Exception e) {
            String message = ComposeNodeHelper.concat("VastLoader.requestAds - Error reading VAST from assets: ", fileNameWithoutPrefix, "\n")
                    .append(e.getMessage()).toString();
            NLog.printAdsLog(message);
            return "";
        }
    }

    private void processFetchedVastXml(String vastXml, AdLoadParam adLoadParam) {
        // A null XML is reported straight to vastLoadedError, bypassing onAdError and its log
        // line.
        if (vastXml == null) {
            String message = "VastLoader.processFetchedVastXml - Fetched VAST XML was null";
            NLog.printAdsLog(message);
            if (this.vastAdLoaderInterface != null) {
                AdErrorEvent errorEvent = getCustomAdErrorEvent("Fetched VAST XML was null");
                this.vastAdLoaderInterface.vastLoadedError(adLoadParam, errorEvent, isItFirstLoader());
                return;
            }
            return;
        }
        // This and the later rejections go through onAdError, so they are logged and reported like
        // IMA errors; each is dropped silently when no interface is set.
        if (this.vastProcessor.hasNoBannerTag(vastXml)) {
            String message2 = "VastLoader.loadAd - VAST XML contains <nobanner> tag. Reporting ad error.";
            NLog.printAdsLog(message2);
            if (this.vastAdLoaderInterface != null) {
                String finalErrorMessage = "The ad response was not understood and cannot be parsed (contains <nobanner> tag).";
                AdErrorEvent errorEvent2 = getCustomAdErrorEvent(finalErrorMessage);
                onAdError(errorEvent2);
                return;
            }
            return;
        }
        if (this.vastProcessor.hasNoAdErrorTag(vastXml)) {
            String message3 = "VastLoader.loadAd - VAST XML contains <Error>no ad</Error> tag. Reporting ad error.";
            NLog.printAdsLog(message3);
            if (this.vastAdLoaderInterface != null) {
                String finalErrorMessage2 = "No Ads VAST response after one or more Wrappers (contains <Error>no ad</Error> tag).";
                AdErrorEvent errorEvent3 = getCustomAdErrorEvent(finalErrorMessage2);
                onAdError(errorEvent3);
                return;
            }
            return;
        }
        // skipOffsetCutter may return null, which the next check reports as a processing failure.
        if (this.shouldSkipOffset) {
            vastXml = this.vastProcessor.skipOffsetCutter(vastXml);
        }
        if (vastXml == null || !this.vastProcessor.isValidVast(vastXml)) {
            String failureMessage;
            // The message tells a null from the cutter apart from XML that fails isValidVast.
            if (vastXml == null) {
                failureMessage = "Failed to process VAST XML (skipOffsetCutter returned null or input was null)";
            } else {
                failureMessage = "Failed to parse VAST XML (isValidVast returned false)";
            }
            NLog.printAdsLog("VastLoader.loadAd - " + failureMessage);
            if (this.vastAdLoaderInterface != null) {
                AdErrorEvent errorEvent4 = getCustomAdErrorEvent(failureMessage);
                onAdError(errorEvent4);
                return;
            }
            return;
        }
        // URLs are stored before the request so onAdsManagerLoaded can report them once IMA
        // accepts the XML; an empty list means nothing is reported.
        List<String> url = this.vastProcessor.extractTrackingUrl(ON_VAST_LOADED_TRACKING_EVENT_KEY, vastXml);
        this.onVastLoadedTrackingUrl = url;
        if (!url.isEmpty()) {
            NLog.printAdsLog("### New pixel founded --> " + this.onVastLoadedTrackingUrl);
        }
        requestAdsWithVastResponse(vastXml);
    }

    private void requestAds(String adTagUrl) {
        a_2.n(ComposeNodeHelper.concat("VastLoader.requestAds(", adTagUrl, ") time="));
        AdsRequest request = this.mSdkFactory.createAdsRequest();
        // The timeout is in milliseconds, so 3000 gives IMA three seconds to load the VAST.
        request.setVastLoadTimeout(3000.0f);
        if (this.adLoadParam.getVastUrl().startsWith(MOC_PREFIX)) {
            String fileNameWithoutPrefix = adTagUrl.substring(MOC_PREFIX.length());
            try {
                InputStream is = this.context.getApplicationContext().getAssets().open(fileNameWithoutPrefix);
                int size = is.available();
                byte[] buffer = new byte[size];
                int actualSize = is.read(buffer);
                String adsResponse = actualSize > 0 ? new String(buffer, 0, actualSize) : "";
                is.close();
                request.setAdsResponse(adsResponse);
            } catch (Exception e) {
                String errorMessage = ComposeNodeHelper.concat("VastLoader.requestAds - Error reading VAST from assets: ", fileNameWithoutPrefix, "\n")
                        .append(e.getMessage()).toString();
                NLog.printAdsLog(errorMessage);
                request.setAdTagUrl(adTagUrl);
            }
        } else {
            request.setAdTagUrl(adTagUrl);
        }
        // The progress provider lets IMA time ads against the content position reported by the
        // VastView.
        request.setContentProgressProvider(this.vastView.getContentProgressProvider());
        request.setAdWillPlayMuted(false);
        this.mAdsLoader.requestAds(request);
        NLog.printAdsLog("Request ads from server: " + adTagUrl);
        if (this.vastAdLoaderInterface != null) {
            this.vastAdLoaderInterface.vastAdsRequest(adTagUrl);
        }
    }

    /**
     * Hands already fetched XML to IMA as an ads response so IMA does not fetch it again. Skipped
     * once removeVastView has cleared the view, since the request needs the view's progress
     * provider.
     */
    private void requestAdsWithVastResponse(String vastResponseXmlString) {
        a_2.n(new StringBuilder("VastLoader.requestAdsWithVastResponse() time="));
        if (this.vastView == null) {
            NLog.printAdsLog("VastLoader.requestAdsWithVastResponse - VastView was removed, request skipped.");
            return;
        }
        AdsRequest request = this.mSdkFactory.createAdsRequest();
        request.setVastLoadTimeout(3000.0f);
        request.setAdsResponse(vastResponseXmlString);
        request.setContentProgressProvider(this.vastView.getContentProgressProvider());
        request.setAdWillPlayMuted(false);
        this.mAdsLoader.requestAds(request);
        NLog.printAdsLog("Request ads from IMA SDK using provided VAST XML response.");
        // Here vastAdsRequest receives the XML itself, not a URL.
        if (this.vastAdLoaderInterface != null) {
            this.vastAdLoaderInterface.vastAdsRequest(vastResponseXmlString);
        }
    }

    private void requestVastXml(final AdLoadParam adLoadParam) {
        // Replaces every {{TRACEID}} placeholder case-insensitively, e.g. id={{TraceId}} with
        // trace ID abc becomes id=abc.
        String dynamicVastUrl = adLoadParam.getVastUrl().replaceAll("(?i)\\{\\{TRACEID\\}\\}", adLoadParam.getTraceId());
        // Assets are read synchronously on the calling thread using the unsubstituted URL; remote
        // XML is fetched asynchronously and processed in the callback.
        if (adLoadParam.getVastUrl().startsWith(MOC_PREFIX)) {
            String vastXml = loadXmlFromAssets(adLoadParam);
            processFetchedVastXml(vastXml, adLoadParam);
        } else {
            this.vastProcessor.fetchVastXmlAsync(dynamicVastUrl, new VastXmlCallback() {
                @Override // nsk.ads.sdk.library.adsmanagment.loader.VastXmlCallback
                public void onSuccess(String vastXml2) {
                    VastLoader.this.processFetchedVastXml(vastXml2, adLoadParam);
                }

                @Override // nsk.ads.sdk.library.adsmanagment.loader.VastXmlCallback
                public void onError(@NonNull Exception e) {
                    String errorMessage = "Failed to fetch VAST XML: " + e.getMessage();
                    NLog.printAdsLog("VastLoader.onError - " + errorMessage);
                    AdErrorEvent errorEvent = VastLoader.createAdErrorEvent(errorMessage);
                    if (VastLoader.this.vastAdLoaderInterface != null) {
                        VastLoader.this.vastAdLoaderInterface.vastLoadedError(adLoadParam, errorEvent, VastLoader.this.isItFirstLoader());
                    }
                }
            });
        }
    }

    /**
     * Returns 0 until a load has stored an AdLoadParam.
     */
    public int getVastBlockId() {
        if (this.adLoadParam != null) {
            return this.adLoadParam.getVastBlockId();
        }
        return 0;
    }

    /**
     * Stores the param first because every later callback reads it, then signals sayLoadStarted,
     * sends the no-wrapper ad request event through NskConfiguration and starts the XML request.
     */
    public void loadAd(AdLoadParam adLoadParam) {
        this.adLoadParam = adLoadParam;
        String sb = "VastLoader.loadAd(" + adLoadParam.getVastUrl() + ", " + adLoadParam.getVastId() + ", " + adLoadParam.getVastBlockId() + ") time=" + System.currentTimeMillis();
        NLog.printAdsLog(sb);
        this.timeoutIsAllow = true;
        if (this.vastAdLoaderInterface != null) {
            this.vastAdLoaderInterface.sayLoadStarted();
        }
        NskConfiguration.sendAdRequestNoWrapperEvent(adLoadParam);
        requestVastXml(adLoadParam);
    }

    /**
     * Same as loadAd but without sayLoadStarted or the ad request event; vastView must be non-null
     * because its name is logged.
     */
    public void loadAdsAsStub(AdLoadParam adLoadParam) {
        this.adLoadParam = adLoadParam;
        NLog.printAdsLog("VastLoader.loadAdsAsStub(" + adLoadParam.getVastUrl() + "), " + this.vastView.getName());
        this.timeoutIsAllow = true;
        requestVastXml(adLoadParam);
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public void onAdError(@NonNull AdErrorEvent adErrorEvent) {
        AdError error = adErrorEvent.getError();
        String sb = "VastLoader.onAdError(adErrorEvent -> " + error.getErrorType() + ", " + error.getErrorCode() + ", " + adErrorEvent.getError().getMessage() + ") time=" + System.currentTimeMillis();
        NLog.printAdsLog(sb);
        if (this.timeoutIsAllow) {
            this.timeoutIsAllow = false;
        }
        if (this.vastAdLoaderInterface != null) {
            this.vastAdLoaderInterface.vastLoadedError(this.adLoadParam, adErrorEvent, isItFirstLoader());
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent adsManagerLoadedEvent) {
        a_2.n(new StringBuilder("VastLoader.onAdsManagerLoaded() time="));
        this.timeoutIsAllow = false;
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
        if (this.vastAdLoaderInterface != null && this.adLoadParam != null) {
            this.vastAdLoaderInterface.vastLoadedSuccess(this.vastView, adsManager, this.adLoadParam);
            if (!this.onVastLoadedTrackingUrl.isEmpty()) {
                this.vastAdLoaderInterface.onTrackingUrlExtracted(this.onVastLoadedTrackingUrl);
                this.onVastLoadedTrackingUrl = Collections.EMPTY_LIST;
                return;
            }
            return;
        }
        if (this.adLoadParam == null) {
            NLog.printAdsLog(">>> Alarm! AdLoadParam is NULL!");
        }
    }

    /**
     * Detaches both IMA listeners so later IMA events stop reaching this loader; the AdsLoader
     * itself is kept.
     */
    public void removeListenersAndInterfaces() {
        if (this.mAdsLoader != null) {
            this.mAdsLoader.removeAdErrorListener(this);
            this.mAdsLoader.removeAdsLoadedListener(this);
        }
    }

    /**
     * Releases the player and drops the view and callback; afterwards requestAdsWithVastResponse
     * skips and callbacks only log.
     */
    public void removeVastView() {
        if (this.vastView != null) {
            this.vastView.removeVideoPlayer();
            this.vastView = null;
        }
        if (this.vastAdLoaderInterface != null) {
            this.vastAdLoaderInterface = null;
        }
    }

    public void setVastAdLoaderInterface(VastAdLoaderInterface vastAdLoaderInterface) {
        this.vastAdLoaderInterface = vastAdLoaderInterface;
    }

    /**
     * True only while a view exists and reports its player unavailable; false after
     * removeVastView.
     */
    public boolean vastViewPlayerBusy() {
        return (this.vastView == null || this.vastView.isPlayerAvailable()) ? false : true;
    }
}
