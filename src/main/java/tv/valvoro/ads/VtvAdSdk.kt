/*
 * Builds and drives an ad session: the constructor turns each Ad, in list order, into an AdViewer
 * and puts them in an AdViewQueue whose first viewer answers the creative queries. Each instance
 * creates four event buses and collects them in a private Main scope. Public calls such as playAd,
 * prepareAd, stopAd and release launch work through a separate VtvAdSdkCoroutineScope.
 * Construction also writes static values into BracketResolver and NetworkManager, and hands one
 * SlotLengthInterfaceImpl to every Vast and Nsk viewer. Instances are made only through Builder,
 * which gives a default for each optional setting.
 */
package tv.valvoro.ads

import android.view.ViewGroup

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import valvovia.AdViewQueue
import valvovia.AdsBlockLoadingLambda
import valvovia.AdPreparationLoop
import valvovia.AdsBlockEventDispatcher
import valvovia.AdEventDispatcher
import valvovia.AdOverlayEventLambda
import valvovia.AdSdkActionLambda
import valvovia.EndSlotCreativePlayback
import valvovia.NextLoadCreativePlayback
import valvovia.SuspendCaseLambda

import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.ComplexSettings
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.prepareUrl
import ru.valvoro.interfaces.AdView
import ru.valvoro.models.HttpClientSettings

import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.ConnectionTimeouts
import tv.valvoro.ads.listeners.AdOverlayTrackingEventBus
import tv.valvoro.ads.listeners.AdOverlayTrackingListener
import tv.valvoro.ads.listeners.AdProcessingEventBus
import tv.valvoro.ads.listeners.AdProcessingListener
import tv.valvoro.ads.listeners.AdViewEventBus
import tv.valvoro.ads.listeners.AdsBlockEventBus
import tv.valvoro.ads.listeners.AdsBlockListener
import tv.valvoro.ads.utils.AdCounter
import tv.valvoro.ads.utils.BracketResolver

class VtvAdSdk private constructor(
    placement: Ad.Position,
    internal val ads: List<Ad>,
    internal val activityViewGroup: ViewGroup,
    internal val adProcessingListener: AdProcessingListener?,
    internal val adsBlockListener: AdsBlockListener?,
    internal val adOverlayTrackingListener: AdOverlayTrackingListener?,
    internal val isTvPlayer: Boolean,
    internal val preloadPolicy: PreloadPolicy,
    internal val timeoutSlotBehaviour: TimeoutSlotBehaviour,
    internal val timeoutPerCreative: Long?,
    internal val mustaches: Map<String,String>,
    internal val brackets: Map<String,String>,
    internal val connectionTimeouts: ConnectionTimeouts,
    mediaPlayHeadTs: Long?,
    internal val slotLengthSec: Long?,
    internal val adLoadingTimeout: Long
) {

    /**
     * Parent job for the event-bus collectors started in init; release cancels it through scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    internal val adProcessingEventBus = AdProcessingEventBus()
    internal val adsBlockEventBus = AdsBlockEventBus()
    internal val adViewEventBus = AdViewEventBus()
    internal val adOverlayTrackingEventBus = AdOverlayTrackingEventBus()
    /**
     * Coroutines launched through this are not children of job, so scope.cancel() in release does
     * not cancel them, and release can still launch its own final action afterwards.
     */
    internal val coroutineScope = VtvAdSdkCoroutineScope()
    /**
     * Built lazily from SdkAsyncStarter(this); the default lazy mode is synchronized, so the
     * Deferred is created once, on the first read of prepareAd.
     */
    internal val prepareAdDeferred: Lazy<Deferred<*>>
    internal val adQueue: AdViewQueue

    internal val prepareAd: Deferred<*>
        get() = prepareAdDeferred.value

    /**
     * AdCounter is reached without an instance, so these counts are shared by all VtvAdSdk
     * instances and are not kept per instance.
     */
    val adRequestCount: Int
        get() = AdCounter.requestAdCount

    val adCount: Int
        get() = AdCounter.playAdCount

    /**
     * Each of these queries reads from the first viewer in adQueue and yields null when there is
     * none.
     */
    suspend fun getBannerId(): String? = adQueue.firstAdViewer()?.getBannerId()
    suspend fun getCreativeMimetype(): String? = adQueue.firstAdViewer()?.getCreativeMimetype()
    suspend fun getCreativeURL(): String? = adQueue.firstAdViewer()?.getCreativeURL()
    suspend fun getErid(): String? = adQueue.firstAdViewer()?.getErid()
    suspend fun getIsAdPod(): Boolean? = adQueue.firstAdViewer()?.getIsAdPodFromView()
    suspend fun getVastURL(): String? = adQueue.firstAdViewer()?.getVastURL()

    init {
        // Each bus flow is collected in scope on Main and handed to a handler built with this;
        // collection stops when release cancels scope.
        adsBlockEventBus.eventFlow
            .onEach(AdsBlockEventDispatcher(this, null))
            .launchIn(scope)

        adProcessingEventBus.eventFlow
            .onEach(AdEventDispatcher(this, null))
            .launchIn(scope)

        adViewEventBus.eventFlow
            .onEach(SdkAdEventHandler(this))
            .launchIn(scope)

        adOverlayTrackingEventBus.eventFlow
            .onEach(AdOverlayEventLambda(this, null))
            .launchIn(scope)

        // Static value, so the most recently built instance sets it for all; when no play-head
        // timestamp was given, -1 is stored.
        BracketResolver.mediaPlayHeadTs = mediaPlayHeadTs ?: -1L
        // Also static: a later instance overwrites the timeouts that earlier instances' network
        // calls would read.
        NetworkManager.connectionTimeouts = connectionTimeouts

        // Remaining slot length for the current ad block
        val slotLengthInterface = SlotLengthInterfaceImpl().apply {
            // A null slot length leaves the counter null, so currentSlotLengthSec reports null.
            // Example: a 30 s slot updated by 20 and then 15 holds -5 and reports 0.
            remainingSlotLengthSec = slotLengthSec?.let { AtomicLong(it) }
        }

        // One entry per Ad, in list order; the queue's first viewer is the one used by the getters
        // and by preloadNextCreative.
        val adViewQueue = LinkedList<AdViewer?>()
        for (ad in ads) {
            // Called before each viewer is built, so the adId passed below is
            // AdCounter.requestAdCount as read after this ad's request was counted.
            AdCounter.onAdRequest()
            when (ad) {
                is Ad.Vast -> {
                    // Vast viewers get the fullest settings, including per-ad HTTP settings, the
                    // overlay factory and the shared slot-length counter.
                    val complexSettings =
                        ComplexSettings(
                            adProcessingListener = adProcessingEventBus,
                            adsBlockListener = adsBlockEventBus,
                            adViewListener = adViewEventBus,
                            adOverlayTrackingListener = adOverlayTrackingEventBus,
                            sdkStateProvider = SdkStateProvider(this),
                            sdkEventsProvider = SdkContextProvider(this),
                            onURLClick = ad.onURLClick,
                            httpClientSettings = HttpClientSettings(false, ad.userAgent, ad.allowedAdvertDomains),
                            isTvPlayer = isTvPlayer,
                            useMultiVast = ad.isUseMultiVast,
                            isAdSkippable = ad.isMidrollSkippable,
                            adConfirmation = ad.adConfirmation,
                            advertisementOverlayViewFactory = ad.vastViewOverlayProducer,
                            mustaches = mustaches,
                            brackets = brackets,
                            softwareRender = ad.isSoftwareRender,
                            creativeQuality = ad.creativeQuality,
                            wrappersLimit = ad.vastWrapperLimit,
                            slotLengthInterface = slotLengthInterface,
                            googleAdId = ad.googleAdId,
                            ruid = ad.ruid,
                        )
                    // The VAST URL is passed through prepareUrl with mustaches and brackets before
                    // it reaches the viewer.
                    val vastSettings = ad.vastUrl.prepareUrl(mustaches, brackets)
                    val headline = AdViewer(
                        complexSettings,
                        vastUrl = vastSettings,
                        adLoadingTimeoutMs = adLoadingTimeout,
                        adId = AdCounter.requestAdCount
                    )
                    adViewQueue.add(headline)
                }
                is Ad.Yandex -> {
                    // Yandex settings carry only the listeners and providers; this viewer gets no
                    // slot-length counter and no isTvPlayer flag.
                    val complexSettings =
                        ComplexSettings(
                            adProcessingListener = adProcessingEventBus,
                            adsBlockListener = adsBlockEventBus,
                            adViewListener = adViewEventBus,
                            adOverlayTrackingListener = adOverlayTrackingEventBus,
                            sdkStateProvider = SdkEventsProvider(this),
                            sdkEventsProvider = SdkContextProviderAlt(this)
                        )
                    adViewQueue.add(
                        AdViewer(complexSettings,
                            ad.yandexAdsNetworkPageId,
                            ad.yandexAdsNetworkCategory,
                            mustaches,
                            adLoadingTimeoutMs = adLoadingTimeout,
                            adId = AdCounter.requestAdCount))
                }
                is Ad.Nsk -> {
                    // Nsk settings take their connect, write and read timeouts from
                    // connectionTimeouts and share the same slot-length counter as the Vast
                    // viewers.
                    val complexSettings =
                        ComplexSettings(
                            adProcessingListener = adProcessingEventBus,
                            adsBlockListener = adsBlockEventBus,
                            adViewListener = adViewEventBus,
                            adOverlayTrackingListener = adOverlayTrackingEventBus,
                            sdkStateProvider = SdkStateFlowProvider(this),
                            sdkEventsProvider = SdkContextProviderSecond(this),
                            isTvPlayer = isTvPlayer,
                            slotLengthInterface = slotLengthInterface,
                            debugEnvironment = ad.isDebugEnvironment,
                            nskConnectTimeout = connectionTimeouts.connectTimeoutMs,
                            nskWriteTimeout = connectionTimeouts.writeTimeoutMs,
                            nskReadTimeout = connectionTimeouts.readTimeoutMs,
                            googleAdId = ad.googleAdId
                        )
                    adViewQueue.add(
                        AdViewer(complexSettings,
                            ad.nskSettings,
                            adLoadingTimeoutMs = adLoadingTimeout,
                            adId = AdCounter.requestAdCount))
                }
            }
        }

        // adQueue is assigned only after every viewer is built, so the getters above must not run
        // before the constructor returns.
        adQueue = AdViewQueue(adViewQueue)

        // Only the factory is stored here; no preparation starts until prepareAd is first read.
        prepareAdDeferred = lazy(SdkAsyncStarter(this))
    }

    /**
     * Reports true only when a first viewer exists and is not empty. Without an adsBlockListener
     * it returns silently, and exceptions are printed instead of being passed to the caller.
     */
    internal suspend fun onAdPrepared() {
        try {
            val viewer = adQueue.firstAdViewer()
            val listener = adsBlockListener ?: return
            listener.onAdPrepared(viewer != null && !viewer.isEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal suspend fun playCreative(timeMs: Long, adView: AdView, index: Int) {
        // A null timeout becomes Long.MAX_VALUE below, so the creative plays with no time limit.
        val timeout = timeoutPerCreative
        when (timeoutSlotBehaviour) {
            TimeoutSlotBehaviour.NextLoad -> {
                // withTimeoutOrNull returns null when the limit expires, and the follow-up action
                // then runs on Main: action code 0 for NextLoad and 1 for EndSlot.
                val result = withTimeoutOrNull(timeout ?: Long.MAX_VALUE,
                    NextLoadCreativePlayback(this, timeMs, index, null))
                if (result == null) {
                    withContext(Dispatchers.Main, AdSdkActionLambda(this, null, 0))
                }
            }
            TimeoutSlotBehaviour.EndSlot -> {
                val result = withTimeoutOrNull(timeout ?: Long.MAX_VALUE,
                    EndSlotCreativePlayback(this, timeMs, adView, index, null))
                if (result == null) {
                    withContext(Dispatchers.Main, AdSdkActionLambda(this, null, 1))
                }
            }
        }
    }

    // Caches the view following the given one; after the last view, prepares the next viewer and caches its first view
    internal suspend fun preloadNextCreative(adView: AdView) {
        try {
            // Without a first viewer there is nothing to preload.
            val views = adQueue.firstAdViewer()?.getAllViews() ?: return
            val index = views.indexOf(adView)
            // Example: views [a, b, c] and adView b (index 1) cache c. adView c (index 2, the
            // last) or a view not in the list (-1) moves on to the second viewer.
            if (index != -1 && index != views.size - 1) {
                views.getOrNull(index + 1)?.beginCaching()
                return
            }
            // Index 1 is the viewer after the current one; a single-viewer queue stops here.
            val nextViewer = adQueue.viewers.getOrNull(1) ?: return
            nextViewer.prepareAd()
            nextViewer.getAllViews().firstOrNull()?.beginCaching()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * adTimeLeftMsec is handed unchanged to AdsBlockLoadingLambda, which runs on Main.
     */
    fun playAd(adTimeLeftMsec: Long? = null) {
        coroutineScope.launch(context = Dispatchers.Main,
            block = AdsBlockLoadingLambda(this, adTimeLeftMsec, null))
    }

    /**
     * Preparation runs on the IO dispatcher, unlike playback, which runs on Main.
     */
    fun prepareAd() {
        coroutineScope.launch(context = Dispatchers.IO,
            block = AdPreparationLoop(this, null, 1)
        )
    }

    /**
     * The buses are reset and their collectors cancelled first; the final action (code 2) is
     * launched through coroutineScope, which that cancel does not reach.
     */
    fun release() {
        adsBlockEventBus.reset()
        adProcessingEventBus.reset()
        adViewEventBus.reset()
        adOverlayTrackingEventBus.reset()
        scope.cancel()
        coroutineScope.launch(context = Dispatchers.Main,
            block = AdSdkActionLambda(this, null,2)
        )
    }

    /**
     * Launched on Main like the other public actions; stopAd returns before the stop completes.
     */
    fun stopAd() {
        coroutineScope.launch(block = SuspendCaseLambda(4, this, null), context = Dispatchers.Main)
    }


    /**
     * Builder for VtvAdSdk
     */
    class Builder(
        private val position: Ad.Position,
        private val ads: List<Ad>,
        private val viewGroup: ViewGroup
    ) {
        private var adProcessingListener: AdProcessingListener? = null
        private var adsBlockListener: AdsBlockListener? = null
        private var adOverlayTrackingListener: AdOverlayTrackingListener? = null
        private var isTvPlayer: Boolean = false
        /**
         * Left null, this means no per-creative time limit in playCreative.
         */
        private var timeoutPerCreative: Long? = null
        /**
         * Left null, the constructor stores -1 in BracketResolver.
         */
        private var mediaPlayHeadTs: Long? = null
        /**
         * Left null, the shared slot-length counter stays null and reports no length.
         */
        private var slotLengthSec: Long? = null
        private var connectionTimeouts: ConnectionTimeouts = ConnectionTimeouts()
        private var mustaches: Map<String, String> = mapOf()
        private var brackets: Map<String, String> = mapOf()
        private var preloadPolicy: PreloadPolicy = PreloadPolicy.AfterEnd
        /**
         * EndSlot is used unless setAdTimeoutSlotBehaviour is called.
         */
        private var timeoutSlotBehaviour: TimeoutSlotBehaviour = TimeoutSlotBehaviour.EndSlot
        private var adLoadingTimeout: Long = 5_000 // Default timeout

        fun setAdProcessingListener(adProcessingListener: AdProcessingListener) = apply {
            this.adProcessingListener = adProcessingListener
        }

        fun setAdsBlockListener(adsBlockListener: AdsBlockListener) = apply {
            this.adsBlockListener = adsBlockListener
        }

        fun setAdOverlayTrackingListener(adOverlayTrackingListener: AdOverlayTrackingListener) =
            apply {
                this.adOverlayTrackingListener = adOverlayTrackingListener
            }

        fun setIsTvPlayer(isTvPlayer: Boolean) = apply {
            this.isTvPlayer = isTvPlayer
        }

        /**
         * The value is in milliseconds, as withTimeoutOrNull in playCreative reads it.
         */
        fun setTimeoutPerCreative(timeoutPerCreativeMsec: Long) = apply {
            this.timeoutPerCreative = timeoutPerCreativeMsec
        }

        fun setMediaPlayHeadTs(mediaPlayHeadTs: Long) = apply {
            this.mediaPlayHeadTs = mediaPlayHeadTs
        }

        /**
         * The value is in seconds; viewers subtract ad block lengths from it through the shared
         * counter.
         */
        fun setSlotLength(slotLengthSec: Long) = apply {
            this.slotLengthSec = slotLengthSec
        }

        fun setConnectionTimeouts(connectionTimeouts: ConnectionTimeouts) = apply {
            this.connectionTimeouts = connectionTimeouts
        }

        fun setMustaches(mustaches: Map<String, String>) = apply {
            this.mustaches = mustaches
        }

        fun setBrackets(brackets: Map<String, String>) = apply {
            this.brackets = brackets
        }

        fun setPreloadPolicy(preloadPolicy: PreloadPolicy) = apply {
            this.preloadPolicy = preloadPolicy
        }

        fun setAdTimeoutSlotBehaviour(timeoutSlotBehaviour: TimeoutSlotBehaviour) = apply {
            this.timeoutSlotBehaviour = timeoutSlotBehaviour
        }

        fun setAdLoadingTimeoutMs(adLoadingTimeout: Long) = apply {
            this.adLoadingTimeout = adLoadingTimeout
        }

        /**
         * Every optional field goes through as set or with its default; ads and viewGroup come
         * from the Builder's constructor.
         */
        fun build(): VtvAdSdk {
            return VtvAdSdk(
                placement = position,
                ads = ads,
                activityViewGroup = viewGroup,
                adProcessingListener = adProcessingListener,
                adsBlockListener = adsBlockListener,
                adOverlayTrackingListener = adOverlayTrackingListener,
                isTvPlayer = isTvPlayer,
                preloadPolicy = preloadPolicy,
                timeoutSlotBehaviour = timeoutSlotBehaviour,
                timeoutPerCreative = timeoutPerCreative,
                mustaches = mustaches,
                brackets = brackets,
                connectionTimeouts = connectionTimeouts,
                mediaPlayHeadTs = mediaPlayHeadTs,
                slotLengthSec = slotLengthSec,
                adLoadingTimeout = adLoadingTimeout
            )
        }
    }

    sealed class PreloadPolicy {
        object AfterEnd : PreloadPolicy()
        object ThirdQuartile : PreloadPolicy()
        object SecondQuartile : PreloadPolicy()
        object FirstQuartile : PreloadPolicy()
    }

    /**
     * Chooses which playback path and follow-up action playCreative uses when a creative exceeds
     * timeoutPerCreative.
     */
    sealed class TimeoutSlotBehaviour {
        object EndSlot : TimeoutSlotBehaviour()
        object NextLoad : TimeoutSlotBehaviour()
    }
}
