/*
 * Decides when to show preroll, catchup preroll, pauseroll and midroll ads around the main player.
 * For each slot it builds one ad SDK instance from ad descriptions taken from the configuration or
 * the EPG, and reports the result through PlayerAdManagerCallbacks. initializeSessionData must run
 * first, because every build reads the late-initialized data source and placeholder resolvers it
 * sets. Each tryShow method gates its slot, calls getAdsForSlot and buildAdSdk, loads and plays
 * through currentSlot's viewer, and ends by calling the matching finish callback. Midrolls are
 * driven instead by startMidRollIfNeed, which hands the chosen injection to the
 * windupPreloadMidRoll coroutine. currentSlot, windupJob and adFinishedFlag are the shared state
 * that clearCurrentAd resets.
 */
package ru.welsavia.channelone.tv1player.ad

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Calendar
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import valvovia.CurrentAd
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.api.entries.MidrollSlotDurationBehaviour
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.entities.DeviceType
import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.PlayerConfiguration
import ru.welsavia.channelone.tv1player.player.model.AdPlayerSettings
import ru.welsavia.channelone.tv1player.player.model.AdQuartile
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource
import ru.welsavia.channelone.tv1player.tracker.internal.AdTrackingData
import ru.welsavia.channelone.tv1player.tracker.internal.ValvoroStatisticTracker
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.util.DeviceUtils
import ru.welsavia.channelone.tv1player.util.GaidProvider
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.PreferencesHelper
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay
import ru.valvoro.ctc_android_adsdk.nsk.EverestSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskDeviceType
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings
import ru.valvoro.ctc_android_adsdk.nsk.AdType as NskAdType
import tv.valvoro.ads.VtvAdSdk
import tv.valvoro.ads.entries.Ad
import tv.valvoro.ads.entries.ConnectionTimeouts

/**
 * Holds at most one ad slot at a time. The isAdNotAllowed and isPlayerHiddenProvider lambdas are
 * invoked each time a slot is decided or an overlay becomes ready, so they reflect the state at
 * that moment. summaryPrerollTimeMsec is subtracted only from the live preroll length cap.
 */
internal class PlayerAdManagerImpl(
    private val context: Context,
    private val adContainerViewGroup: ViewGroup,
    private val adPlayerSettings: AdPlayerSettings,
    private val playerConfiguration: PlayerConfiguration,
    private val valvoroStatisticTracker: ValvoroStatisticTracker?,
    private val preferencesHelper: PreferencesHelper,
    internal val callbacks: PlayerAdManagerCallbacks,
    private val summaryPrerollTimeMsec: Long,
    private val vastViewOverlayProducer: (() -> VastViewOverlay?)?,
    private val isPlayerHiddenProvider: () -> Boolean,
    private val isAdNotAllowed: () -> Boolean,
) : PlayerAdManager, CoroutineScope {

    /**
     * The two preference keys hold the epoch ms of the last preroll block start. The tryShow gates
     * read them and the block listener writes them.
     */
    companion object {
        private const val TAG = "PlayerAdManager"

        private const val PREVIOUS_PREROLL_SHOWED_TIME_KEY = "last_preroll_showed_time"
        private const val PREVIOUS_CATCHUP_PREROLL_SHOWED_TIME_KEY =
            "last_catchup_preroll_showed_time"
    }

    /**
     * Parent of every coroutine launched in this scope. Because it is a SupervisorJob, a failing
     * child does not cancel its siblings. release() cancels it, which ends any running windup.
     */
    private val supervisorJob = SupervisorJob()

    /**
     * Minimum number of seconds between two live prerolls, compared with the seconds elapsed since
     * PREVIOUS_PREROLL_SHOWED_TIME_KEY.
     */
    private val prerollIntervalSec: Int = playerConfiguration.prerollsIntervalSec

    private val catchupPrerollIntervalSec: Int =
        playerConfiguration.catchupPrerollIntervalSec

    /**
     * Set only by initializeSessionData. Reading it before that call, for example in
     * startMidRollIfNeed or buildAdSdk, throws UninitializedPropertyAccessException.
     */
    private lateinit var playerDataSource: PlayerDataSource

    /**
     * May be null. In EPG priority getAdsForSlot then returns an empty list, and Nsk settings get
     * null program fields.
     */
    private var epgProvider: EpgProvider? = null

    /**
     * Non-null from the launch in windupPreloadMidRoll until clearCurrentAd sets it back to null.
     * isAdPlaying reads only this field, so prerolls and pauserolls shown through the suspend
     * methods never make it true.
     */
    private var windupJob: Job? = null

    /**
     * Coroutines launched without an explicit dispatcher run on the main thread, and all of them
     * share supervisorJob for cancellation.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + supervisorJob

    private lateinit var adMustacheResolver: AdMustacheResolver

    private lateinit var adBracketResolver: AdBracketsResolver

    /**
     * End of the last midroll injection played, in broadcast ms. The value -1 means none, so every
     * injection passes the end filter in startMidRollIfNeed.
     */
    private var lastAdSlotEndTimestamp = -1L

    /**
     * Last value from updateMainContentBitrate, 0 until then. It caps creative quality for
     * non-preroll Modern ads, is passed as the Nsk bitrate only for midroll builds, and is
     * forwarded to the click and background callbacks.
     */
    private var mainContentBitrateKbps = 0

    /**
     * Passed to the SDK builder as the media play head. It is -1 until
     * updateMediaPlayHeadTimestamp is called.
     */
    private var mediaPlayHeadTimestamp = -1L

    /**
     * The slot whose SDK was built last. Each buildAdSdk replaces it and clearCurrentAd nulls it;
     * skipCurrentAd and abortCurrentAd read its adType.
     */
    private var currentSlot: CurrentAd? = null

    /**
     * Set to true when an ad block reports completion and reset by clearCurrentAd. It is forwarded
     * to finishMidRollSlot as whether at least one ad was viewed.
     */
    internal val adFinishedFlag = AtomicBoolean(false)

    /**
     * Must be called before any slot is shown or any midroll is checked. It replaces all four
     * session values together.
     */
    override fun initializeSessionData(
        epgProvider: EpgProvider?,
        playerDataSource: PlayerDataSource,
        adMustacheResolver: AdMustacheResolver,
        adBracketResolver: AdBracketsResolver,
    ) {
        this.epgProvider = epgProvider
        this.playerDataSource = playerDataSource
        this.adMustacheResolver = adMustacheResolver
        this.adBracketResolver = adBracketResolver
    }

    override fun isAdPlaying(): Boolean {
        return windupJob != null
    }

    /**
     * Clears the slot before cancelling the supervisor job. After cancellation, any later launch
     * in this scope starts already cancelled, so windupPreloadMidRoll no longer runs its body.
     */
    override fun release() {
        Loggi.w(TAG, "Releasing resources. Cancelling jobs and clearing current ad.")
        clearCurrentAd()
        supervisorJob.cancel()
        Loggi.i(TAG, "PlayerAdManagerImpl resources released.")
    }

    /**
     * With -1 the end filter in startMidRollIfNeed excludes no injection, so injections already
     * played can be scheduled again.
     */
    override fun resetLastAdSlotEndTimestamp() {
        lastAdSlotEndTimestamp = -1
    }

    /**
     * Only signals the finish callback for the current slot type; it neither releases the viewer
     * nor cancels windupJob. With no current slot the type is null and finishUndefinedSlot runs.
     * Midroll finishes pass whether a block completed.
     */
    override fun skipCurrentAd() {
        val adType = currentSlot?.adType
        val atLeastOneAdViewed = adFinishedFlag.get()
        when (adType) {
            AdType.PREROLL -> callbacks.finishPreRollSlot()
            AdType.CATCHUP_PREROLL -> callbacks.finishCatchupPreRollSlot()
            AdType.MIDROLL, AdType.CATCHUP_MIDROLL -> callbacks.finishMidRollSlot(null, atLeastOneAdViewed)
            AdType.PAUSEROLL -> callbacks.finishPauseRollSlot()
            AdType.CATCHUP_PAUSEROLL -> callbacks.finishCatchupPauseRollSlot()
            else -> callbacks.finishUndefinedSlot()
        }
    }

    override fun startMidRollIfNeed(
        broadcastTimestampMs: Long,
        adInjections: List<AdInjection>,
        adType: AdType,
        lastAdFinishedTimestamp: Long,
    ) {
        // A pending or running windup blocks any new midroll.
        if (isAdPlaying()) {
            Loggi.i(TAG, "AdInjection. isAdvertPlayingNow()")
            return
        }
        Loggi.i(TAG, "AdInjection. Try take")
        // Example: with lastAdFinishedTimestamp 1_000_000 and adMidrollTimeout 300_000, an
        // injection starting at 1_200_000 is dropped as too close to the last ad. One starting at
        // 1_400_000 is kept if it also ends after lastAdSlotEndTimestamp.
        val adInjectionsToShow: List<AdInjection> = ArrayList<AdInjection>().apply {
            for (adInjection in adInjections) {
                // пропускаем ad injection, которые заканчиваются до конца последнего слота
                if (adInjection.endTimestampMs > lastAdSlotEndTimestamp) {
                    // проверяем какая была последняя реклама чтобы
                    // (если недавно) не отображать новую
                    val dontPassIt = adInjection.startTimestampMs <
                            lastAdFinishedTimestamp + playerDataSource.adMidrollTimeout
                    if (!dontPassIt) {
                        add(adInjection)
                    }
                }
            }
        }.sortedBy { it.startTimestampMs }

        // After sorting by start time, the earliest injection whose preload window has opened is
        // chosen. The window is preloadMidrollIntervalSec in ms, so 10 s becomes 10_000.
        val adInjection = adInjectionsToShow
            .firstOrNull { it.itsTimeToPreload(broadcastTimestampMs, playerConfiguration.preloadMidrollIntervalSec * 1000L) }
        if (adInjection != null) {
            // upid is used only in the log line inside windupPreloadMidRoll.
            windupPreloadMidRoll(adInjection, broadcastTimestampMs, adInjection.upid, adType)
        }
    }

    /**
     * Cancels any earlier windup first, so at most one midroll is pending. The coroutine pauses
     * main content, builds the SDK on the main thread while timing it, waits until the injection
     * start minus that build time, then plays for the slot length. Its finally block records the
     * slot end and finishes the slot even if playAd throws or the job is cancelled during
     * playback.
     */
    override fun windupPreloadMidRoll(adInjection: AdInjection, broadcastTimestampMs: Long, upid: Int?, adType: AdType) {
        Loggi.i(TAG, "AdInjection preparing started")
        windupJob?.cancel()
        windupJob = launch(Dispatchers.IO) {
            when (adType) {
                // Other ad types only log here; the pause request is sent only for midroll types.
                AdType.MIDROLL, AdType.CATCHUP_MIDROLL -> callbacks.onNeedPause()
                else -> Loggi.i(TAG, "AdInjection unknown $adType")
            }

            // Slot length in ms. For example, an injection from 60_000 to 90_000 gives 30_000,
            // which is also the play duration cap.
            val slotLength = adInjection.endTimestampMs - adInjection.startTimestampMs
            val loadingTime = withContext(Dispatchers.Main) {
                measureLoadingTime {
                    // Midroll builds pass the slot length and the current bitrate. The build
                    // replaces currentSlot, which is then read just below.
                    buildAdSdk(adType, adInjection.adGroup, slotLength, mainContentBitrateKbps)
                }
            }
            Loggi.i(TAG, "AdInjection Video prepared, upid=$upid, initializingTimeMs=$loadingTime")

            // A null viewer means no slot was set. Nothing plays and no finish callback is sent.
            val viewer = currentSlot?.viewer
            if (viewer == null) {
                Loggi.i(TAG, "AdInjection not prepared $adType")
                return@launch
            }

            // wait for the injection start, taking the time spent on loading into account
            val timeout = (adInjection.startTimestampMs - broadcastTimestampMs) - (loadingTime ?: 0L)
            // Example: start 100_000, broadcast 90_000 and loading 2_000 give an 8_000 ms wait. A
            // null loadingTime counts as zero. If the start has already passed, the timeout is not
            // positive and playback begins at once.
            if (timeout > 0) {
                delay(timeout)
            }

            withContext(Dispatchers.Main) {
                try {
                    viewer.playAd(slotLength)
                } finally {
                    // Storing the injection end here is what lets the filter in startMidRollIfNeed
                    // skip this injection on later calls.
                    lastAdSlotEndTimestamp = adInjection.endTimestampMs
                    callbacks.finishMidRollSlot(null, adFinishedFlag.get())
                }
            }
        }
    }

    override fun updateMediaPlayHeadTimestamp(timestampMs: Long) {
        this.mediaPlayHeadTimestamp = timestampMs
    }

    override fun updateMainContentBitrate(bitrateKbps: Int) {
        this.mainContentBitrateKbps = bitrateKbps
    }

    /**
     * Returns the slot type captured before clearing, so the caller learns which slot it
     * interrupted; returns null when there was none.
     */
    override fun abortCurrentAd(): AdType? {
        val adType = currentSlot?.adType
        clearCurrentAd()
        return adType
    }

    /**
     * Releases the SDK viewer and cancels any midroll windup. It also resets adFinishedFlag, so
     * the next slot starts as not viewed. With no slot, only the flag reset has an effect.
     */
    override fun clearCurrentAd() {
        Loggi.i(TAG, "Clearing current ad. Releasing viewer and cancelling windup job")
        currentSlot?.viewer?.release()
        currentSlot = null
        windupJob?.cancel()
        windupJob = null
        adFinishedFlag.set(false)
    }

    override suspend fun tryShowPreRollSlot() {
        val now = Calendar.getInstance().timeInMillis
        val previousPreRollShowTime = preferencesHelper.getLong(PREVIOUS_PREROLL_SHOWED_TIME_KEY)
        val prerollTimeDiff = (now - previousPreRollShowTime) / 1000
        Loggi.d("Preroll time difference: $prerollTimeDiff")
        Loggi.d("Preroll interval sec: $prerollIntervalSec")

        // prerollTimeDiff is whole seconds since the stored show time. With interval 600 and a
        // last preroll 300 s ago, 600 > 300, so the slot finishes at once without loading.
        // isAdNotAllowed also skips the slot. This early path calls finishPreRollSlot with no
        // argument.
        if (prerollIntervalSec > prerollTimeDiff || isAdNotAllowed.invoke()) {
            callbacks.finishPreRollSlot()
            return
        }
        // Stays false unless playback is reached. Every return inside try still runs finally, so
        // finishPreRollSlot gets false when there is no viewer, the load fails or the time budget
        // is used up.
        var isAdShown = false
        try {
            val urls = getAdsForSlot("preroll")
            buildAdSdk(AdType.PREROLL, urls)
            val viewer = currentSlot?.viewer ?: return
            var isAdLoaded = false
            // Only when a length cap is configured is loading bounded by adPrerollsTimeoutSec,
            // converted to ms.
            if (playerConfiguration.maxPrerollLengthSec != null) {
                val loadingTime = withTimeoutOrNull(playerConfiguration.adPrerollsTimeoutSec * 1000L) {
                    measureLoadingTime { isAdLoaded = viewer.loadAd() }
                }
                // withTimeoutOrNull returns null when the timeout elapses. A null loadingTime
                // forces isAdLoaded to false.
                if (loadingTime == null) {
                    Loggi.d("Ad cancel with timeout")
                    isAdLoaded = false
                }
            } else {
                measureLoadingTime { isAdLoaded = viewer.loadAd() }
            }
            if (!isAdLoaded) return

            val maxPrerollLengthSec = playerConfiguration.maxPrerollLengthSec
            // the remaining preroll time after the prerolls already shown
            val maxAdsDurationMsec = (if (maxPrerollLengthSec != null) {
                maxPrerollLengthSec * 1000
            } else {
                Int.MAX_VALUE
            }) - summaryPrerollTimeMsec
            // Example: a 60 s cap with 20_000 ms of earlier prerolls leaves 40_000 ms. A 20 s cap
            // would leave zero, so playback is skipped. Without a cap the budget is Int.MAX_VALUE
            // minus the time already shown.
            if (maxAdsDurationMsec <= 0L) return

            isAdShown = true
            viewer.playAd(maxAdsDurationMsec)
        } catch (e: CancellationException) {
            Loggi.i("AD_PREROLL_CANCELED")
        } catch (e: Exception) {
            // Other failures are reported as a creative error, carrying whatever URLs and ids the
            // current slot's SDK exposes.
            reportCreativeError(collectTrackingData(currentSlot, AdType.PREROLL), e)
        } finally {
            callbacks.finishPreRollSlot(isAdShown)
        }
    }

    /**
     * Same flow as the live preroll but with its own key, interval and timeout. Its duration cap
     * does not subtract summaryPrerollTimeMsec.
     */
    override suspend fun tryShowCatchupPreRollSlot() {
        val now = Calendar.getInstance().timeInMillis
        val previousCatchupPreRollShowTime = preferencesHelper.getLong(PREVIOUS_CATCHUP_PREROLL_SHOWED_TIME_KEY)
        val catchupPrerollTimeDiff = (now - previousCatchupPreRollShowTime) / 1000
        Loggi.d("Catchup preroll time difference: $catchupPrerollTimeDiff")
        Loggi.d("Catchup preroll interval sec: $catchupPrerollIntervalSec")

        if (catchupPrerollIntervalSec > catchupPrerollTimeDiff || isAdNotAllowed.invoke()) {
            callbacks.finishCatchupPreRollSlot()
            return
        }
        var isAdShown = false
        try {
            val urls = getAdsForSlot("catchup_preroll")
            buildAdSdk(AdType.CATCHUP_PREROLL, urls)
            val viewer = currentSlot?.viewer ?: return
            var isAdLoaded = false
            if (playerConfiguration.maxCatchupPrerollLengthSec != null) {
                val loadingTime = withTimeoutOrNull(playerConfiguration.catchupPrerollTimeoutSec * 1000L) {
                    measureLoadingTime { isAdLoaded = viewer.loadAd() }
                }
                if (loadingTime == null) {
                    Loggi.d("Ad cancel with timeout")
                    isAdLoaded = false
                }
            } else {
                measureLoadingTime { isAdLoaded = viewer.loadAd() }
            }
            if (!isAdLoaded) return

            val maxCatchupPrerollLengthSec = playerConfiguration.maxCatchupPrerollLengthSec
            // Example: a 30 s cap gives 30_000 ms; no cap gives Int.MAX_VALUE as a Long.
            val maxAdsDurationMsec: Long = if (maxCatchupPrerollLengthSec != null) {
                (maxCatchupPrerollLengthSec * 1000).toLong()
            } else {
                Int.MAX_VALUE.toLong()
            }

            isAdShown = true
            viewer.playAd(maxAdsDurationMsec)
        } catch (e: CancellationException) {
            Loggi.i("AD_CATCHUP_PREROLL_CANCELED")
        } catch (e: Exception) {
            reportCreativeError(collectTrackingData(currentSlot, AdType.CATCHUP_PREROLL), e)
        } finally {
            callbacks.finishCatchupPreRollSlot(isAdShown)
        }
    }

    /**
     * Pauserolls have no interval gate and no load timeout. isAdNotAllowed is checked only after
     * loading, and playAd gets no duration limit.
     */
    override suspend fun tryShowPauseRollSlot() {
        val urls = getAdsForSlot("pauseroll")
        buildAdSdk(AdType.PAUSEROLL, urls)
        var isAdShown = false
        try {
            val viewer = currentSlot?.viewer ?: return
            var isAdLoaded = false
            measureLoadingTime { isAdLoaded = viewer.loadAd() }
            if (!isAdLoaded || isAdNotAllowed.invoke()) {
                return
            }
            isAdShown = true
            viewer.playAd()
        } catch (e: CancellationException) {
            Loggi.i("AD_PAUSEROLL_CANCELED")
        } catch (e: Exception) {
            reportCreativeError(collectTrackingData(currentSlot, AdType.PAUSEROLL), e)
        } finally {
            callbacks.finishPauseRollSlot(isAdShown)
        }
    }

    /**
     * Same flow as tryShowPauseRollSlot, using the catchup slot name, type and finish callback.
     */
    override suspend fun tryShowCatchupPauseRollSlot() {
        val urls = getAdsForSlot("catchup_pauseroll")
        buildAdSdk(AdType.CATCHUP_PAUSEROLL, urls)
        var isAdShown = false
        try {
            val viewer = currentSlot?.viewer ?: return
            var isAdLoaded = false
            measureLoadingTime { isAdLoaded = viewer.loadAd() }
            if (!isAdLoaded || isAdNotAllowed.invoke()) {
                return
            }
            isAdShown = true
            viewer.playAd()
        } catch (e: CancellationException) {
            e.printStackTrace()
            Loggi.i("AD_PAUSEROLL_CANCELED")
        } catch (e: Exception) {
            reportCreativeError(collectTrackingData(currentSlot, AdType.CATCHUP_PAUSEROLL), e)
        } finally {
            callbacks.finishCatchupPauseRollSlot(isAdShown)
        }
    }

    /**
     * Called from onBlockStart, so the interval gate counts from when a block began, not from when
     * it ended.
     */
    internal fun updatePrerollLastShowedTime() {
        val now = Calendar.getInstance().timeInMillis
        preferencesHelper.putLong(PREVIOUS_PREROLL_SHOWED_TIME_KEY, now)
    }

    internal fun updateCatchupPrerollLastShowedTime() {
        val now = Calendar.getInstance().timeInMillis
        preferencesHelper.putLong(PREVIOUS_CATCHUP_PREROLL_SHOWED_TIME_KEY, now)
    }

    /**
     * Releases the previous viewer before building, so only one SDK instance is held. Each
     * AdObject maps to one SDK ad, and mapNotNull drops Modern entries whose prepared URL is
     * empty. slotLength and bitrate take their defaults for non-midroll calls.
     */
    private fun buildAdSdk(adType: AdType, adGroup: List<AdObject>, slotLength: Long? = 0L, bitrate: Int? = null) {
        currentSlot?.viewer?.release()

        val adSysFrames = adGroup
            .mapNotNull { adObject ->
                when (adObject) {
                    is AdObject.Modern -> {
                        // Bracket resolution receives the output of mustache resolution, so the
                        // order of these two calls matters.
                        val processedAdServerUrl = adMustacheResolver.prepareUrl(adObject.adServerUrl)
                        val preparedVastUrl = adBracketResolver.prepareUrl(processedAdServerUrl)
                        // The ad is skippable unless its type is listed in
                        // adSkipButtonDisabledPositions.
                        val adSkipButtonShowing = !playerDataSource.adSkipButtonDisabledPositions
                            .contains(adType)
                        // A configured ID takes precedence over GaidProvider's; when both are
                        // null, no ID is set.
                        val googleAdId = playerConfiguration.googleAdId ?: GaidProvider.gaid
                        // When the go-to warning is enabled, no confirmation handler is set.
                        // Otherwise the handler returns an already completed true deferred, so
                        // every confirmation is granted immediately.
                        val onAdConfirm = if (playerDataSource.isAdGoToWarningEnabled) {
                            null
                        } else {
                            {
                                CompletableDeferred(true)
                            }
                        }

                        if (preparedVastUrl.isNotEmpty()) {
                            val builder = Ad.Vast.Builder(preparedVastUrl)
                            builder.setIsAdSkippable(adSkipButtonShowing)
                            if (googleAdId != null) {
                                builder.setGoogleAdId(googleAdId)
                            }
                            if (vastViewOverlayProducer != null) {
                                builder.setOverlayProducer(vastViewOverlayProducer)
                            }
                            builder.setUrlClickHandler(adPlayerSettings.onURLClick)
                            if (onAdConfirm != null) {
                                builder.setAdConfirmation(onAdConfirm)
                            }
                            builder.setUserAgent(playerConfiguration.userAgent)
                            builder.setIsSoftwareRender(playerConfiguration.isSoftwareAdRender)
                            builder.setIsUseMultiVast(adPlayerSettings.isUseMultiVast)
                            playerConfiguration.vastWrapperLimit?.let {
                                builder.setVastWrapperNestingLimit(it.toInt())
                            }
                            builder.setAllowedAdvertDomains(playerConfiguration.allowedAdvertDomains)
                            // Prerolls cap creative size by display pixels; all other types cap it
                            // by the main content bitrate.
                            if (adType == AdType.PREROLL) {
                                val displayMetrics = DisplayMetrics()
                                val wm =
                                    context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                wm.defaultDisplay.getMetrics(displayMetrics)
                                val maxCreativeWidth = displayMetrics.widthPixels
                                var maxCreativeHeight = displayMetrics.heightPixels
                                // in portrait orientation limit the height to 16:9 of the width
                                if (maxCreativeHeight > maxCreativeWidth) {
                                    // Example: a 1080x2340 portrait display gives 1080 / 16 = 67
                                    // in integer division, times 9 = 603 px. In landscape the full
                                    // height is kept.
                                    maxCreativeHeight = maxCreativeWidth / 16 * 9
                                }

                                builder.setMaxCreativeQuality(
                                    maxCreativeWidth = maxCreativeWidth,
                                    maxCreativeHeight = maxCreativeHeight,
                                )
                            } else {
                                builder.setMaxCreativeQuality(mainContentBitrateKbps)
                            }
                            builder.build()
                        } else {
                            // The empty URL is reported as a creative error, and the null result
                            // drops this entry.
                            reportCreativeError(
                                AdTrackingData(adType = adType, vastUrl = preparedVastUrl),
                                IllegalArgumentException("Vast url is null or empty")
                            )
                            null
                        }
                    }

                    is AdObject.YandexInstream -> {
                        Ad.Yandex.Builder(
                            adObject.yandexAdsNetworkPageId,
                            adObject.yandexAdsNetworkCategory,
                            adMustacheResolver.prepareParamsList(adObject.yandexAdsNetworkParams)
                        ).build()
                    }

                    is AdObject.Nsk -> {
                        // This when has no else and must be exhaustive, so a new AdType value
                        // needs a branch here and in the position mapping below.
                        val nskAdType = when (adType) {
                            AdType.PREROLL, AdType.CATCHUP_PREROLL -> NskAdType.PREROLL
                            AdType.MIDROLL, AdType.CATCHUP_MIDROLL -> NskAdType.MIDROLL
                            AdType.PAUSEROLL, AdType.CATCHUP_PAUSEROLL -> NskAdType.PAUSEROLL
                        }
                        // Compared by type value; any device type other than TV counts as mobile.
                        val deviceType = if (DeviceUtils.getType(context).type == DeviceType.TV.type) {
                            NskDeviceType.Tv
                        } else {
                            NskDeviceType.Mobile
                        }
                        // Null when there is no EPG or no current program, which leaves the
                        // contractor program fields null.
                        val currentProgram = epgProvider?.getCurrentProgram()
                        // Category ids are joined with ":", so ids 3 and 7 give "3:7". Null
                        // categories leave the field null.
                        val nskSettings =
                            NskSettings(
                                appId = adObject.bundleId ?: MustacheUtils.applicationID,
                                streamId = adObject.streamId ?: "",
                                type = nskAdType,
                                deviceType = deviceType,
                                idfa = MustacheUtils.userId,
                                lmt = adObject.lmt.toString(),
                                bitrate = bitrate,
                                everest = EverestSettings(
                                    channelSlug = playerConfiguration.channelSlug,
                                    channelRecordId = MustacheUtils.userId,
                                    adClientSdkVersion = MustacheUtils.sdkVersion,
                                    appId = playerConfiguration.valvoroSlug,
                                    contractorProgramId = currentProgram?.programIdContractor,
                                    contractorSeasonId = currentProgram?.seasonIdContractor,
                                    contractorCategories = currentProgram?.categories?.joinToString(
                                        ":",
                                    ) {
                                        it.id.toString()
                                    },
                                    contractorId = "186123",
                                ),
                            )

                        // Placeholders inside the settings are resolved after construction, so the
                        // values assigned above are passed through both resolvers.
                        adMustacheResolver.prepareFields(nskSettings)
                        adBracketResolver.prepareFields(nskSettings)
                        Loggi.d(TAG, "NskSettings: $nskSettings")

                        val nskGoogleAdID = playerConfiguration.googleAdId ?: GaidProvider.gaid
                        Ad.Nsk
                            .Builder(nskSettings)
                            .setIsDebugEnvironment(false)
                            .apply { nskGoogleAdID?.let { setGoogleAdId(it) } }
                            .build()
                    }
                }
            }

        val position = when (adType) {
            AdType.PREROLL, AdType.CATCHUP_PREROLL -> Ad.Position.Preroll
            AdType.MIDROLL, AdType.CATCHUP_MIDROLL -> Ad.Position.Midroll
            AdType.PAUSEROLL, AdType.CATCHUP_PAUSEROLL -> Ad.Position.Pauseroll
        }

        // The sync object is created before the SDK so the block listener can capture it. Its
        // vtvAdSdk is assigned after build and read by onError and collectTrackingData.
        val vtvAdSdkSync = VtvAdSdkSync()
        val vtvAdSdkBuilder = VtvAdSdk.Builder(position, adSysFrames, adContainerViewGroup)

        Loggi.d(TAG, "Configuring VtvAdSdk.Builder for adType: $adType")
        vtvAdSdkBuilder.setIsTvPlayer(playerConfiguration.isTvPlayer)
        vtvAdSdkBuilder.setMustaches(adMustacheResolver.paramsFormAdEngine)
        vtvAdSdkBuilder.setBrackets(adBracketResolver.paramsFormAdEngine)
        vtvAdSdkBuilder.setAdOverlayTrackingListener(makeAdOverlayTrackingListener(adType))
        vtvAdSdkBuilder.setAdProcessingListener(makeAdProcessingListener(adType))
        vtvAdSdkBuilder.setAdsBlockListener(makeAdsBlockListener(adType, vtvAdSdkSync))

        // Each configured quartile maps one to one onto an SDK preload policy.
        vtvAdSdkBuilder.setPreloadPolicy(
            when (adPlayerSettings.adQuartile) {
                AdQuartile.FIRST -> VtvAdSdk.PreloadPolicy.FirstQuartile
                AdQuartile.SECOND -> VtvAdSdk.PreloadPolicy.SecondQuartile
                AdQuartile.THIRD -> VtvAdSdk.PreloadPolicy.ThirdQuartile
            },
        )
        // maxAdLengthMsec caps each creative, and adLoadingTimeoutSec is converted to ms for the
        // loading timeout.
        vtvAdSdkBuilder.setTimeoutPerCreative(playerConfiguration.maxAdLengthMsec)
        vtvAdSdkBuilder.setMediaPlayHeadTs(mediaPlayHeadTimestamp)
        vtvAdSdkBuilder.setConnectionTimeouts(ConnectionTimeouts())
        vtvAdSdkBuilder.setAdLoadingTimeoutMs(playerConfiguration.adLoadingTimeoutSec * 1000L)
        // Only AdType.MIDROLL receives the slot length and the timeout slot behaviour;
        // CATCHUP_MIDROLL is built without them. The slot length is 0 when the caller omits it.
        if (adType == AdType.MIDROLL) {
            if (slotLength != null) {
                vtvAdSdkBuilder.setSlotLength(slotLength)
            }
            when (adPlayerSettings.midrollSlotDurationBehaviour) {
                MidrollSlotDurationBehaviour.NEXT_LOAD ->
                    vtvAdSdkBuilder.setAdTimeoutSlotBehaviour(VtvAdSdk.TimeoutSlotBehaviour.NextLoad)

                MidrollSlotDurationBehaviour.END_SLOT ->
                    vtvAdSdkBuilder.setAdTimeoutSlotBehaviour(VtvAdSdk.TimeoutSlotBehaviour.EndSlot)
            }
        }

        val vtvAdSdk: VtvAdSdk = vtvAdSdkBuilder.build()

        vtvAdSdkSync.vtvAdSdk = vtvAdSdk

        // Replacing currentSlot here is what exposes the new viewer to the tryShow methods and to
        // the windup.
        currentSlot = CurrentAd(vtvAdSdkSync, adType)
    }

    /**
     * In EPG priority, only entries of type "ad_position" whose position equals slot contribute,
     * in EPG order. Null ads and ads that toAdObject cannot convert are dropped, and a missing EPG
     * or current ad gives an empty list. In MAIN priority the slot name selects a fixed data
     * source list, and unknown names give an empty list.
     */
    private fun getAdsForSlot(slot: String): List<AdObject> {
        return when (playerConfiguration.adsPriority) {
            AdsPriority.EPG -> {
                val adEntries = epgProvider?.getCurrentAd()?.filterNotNull() ?: return emptyList()

                buildList {
                    for (adPosition in adEntries.filter { it.type == "ad_position" }) {
                        val ads = adPosition.ads.filterNotNull()
                            .mapNotNull { ad -> AdObject.toAdObject(ad) }
                        if (adPosition.position == slot) addAll(ads)
                    }
                }
            }

            AdsPriority.MAIN -> {
                when (slot) {
                    "catchup_preroll" -> playerDataSource.catchupPreRollsUrls
                    "preroll" -> playerDataSource.preRollUrls
                    "catchup_pauseroll" -> playerDataSource.catchupPauseRollUrls
                    "catchup_midroll" -> playerDataSource.catchupMidRollUrls
                    "pauseroll" -> playerDataSource.pauseRollUrls
                    "midroll" -> playerDataSource.midRollUrls
                    else -> emptyList()
                }
            }
        }
    }

    /**
     * Queries the SDK for its URL, creative, banner and erid values; with no slot every one is
     * null. Click-through, position and count are fixed values.
     */
    private suspend fun collectTrackingData(slot: CurrentAd?, adType: AdType): AdTrackingData {
        return AdTrackingData(
            adType = adType,
            vastUrl = slot?.viewer?.vtvAdSdk?.getVastURL(),
            creativeUrl = slot?.viewer?.vtvAdSdk?.getCreativeURL(),
            creativeMimeType = slot?.viewer?.vtvAdSdk?.getCreativeMimetype(),
            bannerId = slot?.viewer?.vtvAdSdk?.getBannerId(),
            campaignCode = slot?.viewer?.vtvAdSdk?.getErid(),
            isClickThrough = false,
            adPosition = 0,
            adCount = 0,
        )
    }

    /**
     * Returns the tracker's measured time, or null when there is no tracker. The windup treats
     * null as zero when computing its wait.
     */
    private suspend fun measureLoadingTime(block: suspend () -> Unit): Long? {
        return valvoroStatisticTracker?.measureAdLoadingTime(block)
    }

    /**
     * Has no effect when there is no statistic tracker.
     */
    internal fun reportCreativeError(data: AdTrackingData, throwable: Throwable) {
        valvoroStatisticTracker?.creativeError(data, throwable)
    }

    private fun makeAdOverlayTrackingListener(adType: AdType) =
        object : AdOverlayTrackingListener() {
            // Always signals readiness. When the player is hidden or is a TV player, it also asks
            // the host to play main video in the background at the current bitrate.
            override fun onOverlayReady() {
                callbacks.onReady(adType)
                if (isPlayerHiddenProvider.invoke() || playerConfiguration.isTvPlayer) {
                    callbacks.onBackgroundVideoPlay(mainContentBitrateKbps)
                    Loggi.i(TAG, "AdOverlayTrackingListener. onOverlayReady() - pause player")
                } else {
                    Loggi.i(TAG, "AdOverlayTrackingListener. onOverlayReady() - not pause player")
                }
            }
        }

    private fun makeAdProcessingListener(adType: AdType) =
        object : AdProcessingListener() {
            override fun onReadyToShowUI() {
                Loggi.d(TAG, "Ad is ready to show UI, adType: $adType")
            }

            override fun onStart() {
                Loggi.d(TAG, "Ad playback started, adType: $adType")
            }

            override fun onProgress(current: Int, total: Int) {
                Loggi.d(TAG, "Ad playback progress: $current / $total")
            }

            override fun onEnd() {
                Loggi.d(TAG, "Ad playback finished, adType: $adType")
            }

            override fun onStartQuartile(adQuartile: AdQuartile) {
                Loggi.d(TAG, "Ad playback started quartile: $adQuartile")
            }
        }

    private fun makeAdsBlockListener(adType: AdType, sync: VtvAdSdkSync) =
        object : AdsBlockListener() {
            // Only preroll types record a show time here, so the block start is the moment the
            // interval gate measures from.
            override fun onBlockStart(position: Int, length: Int) {
                Loggi.d(TAG, "onBlockStart: pos $position, length $length")
                when (adType) {
                    AdType.PREROLL -> updatePrerollLastShowedTime()
                    AdType.CATCHUP_PREROLL -> updateCatchupPrerollLastShowedTime()
                    else -> Unit
                }
            }

            // Sets the flag before notifying, so code that reads adFinishedFlag from this callback
            // sees true.
            override fun onCompleted() {
                Loggi.d(TAG, "onBlockCompleted")
                adFinishedFlag.set(true)
                callbacks.onFinished(adType)
            }

            override fun onSkipped() {
                Loggi.d(TAG, "onBlockSkipAction")
                callbacks.onSkipped(adType)
            }

            override fun onSkipTamper() {
                Loggi.d(TAG, "onBlockSkipTampered")
                callbacks.onSkipTamper(adType)
            }

            override fun onClick() {
                Loggi.d(TAG, "onAdClick")
                callbacks.onClick(mainContentBitrateKbps, adType)
            }

            override fun onMuteAction(mute: Boolean) {
                Loggi.d(TAG, "onBlockMuteAction mute=$mute")
            }

            // Only the message reaches callbacks, wrapped in a new Throwable; type and cause
            // appear only in the log, together with the SDK stored in sync.
            override fun onError(type: ProcessingError, message: String, cause: Throwable?) {
                Loggi.e(TAG, "onError: type $type, message $message, sdk ${sync.vtvAdSdk}")
                callbacks.onThrowable(Throwable(message))
            }
        }
}
