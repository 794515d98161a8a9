/*
 * Preloads and times one mid-roll or catch-up mid-roll ad for an injection, using state shared on
 * adManager. preload wraps preloadMidRoll. That path picks ads by slot and upid, requests them on
 * the main thread, caches them while timing the load, then waits for the start and for
 * hidden-player time before playing. Failures other than cancellation are reported as creative
 * errors, and the finish report and clearing of windupJob run on every exit.
 */
package valvovia

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.ad.PlayerAdManagerImpl
import ru.welsavia.channelone.tv1player.api.entries.AdInjection
import ru.welsavia.channelone.tv1player.api.model.AdObject
import ru.welsavia.channelone.tv1player.player.model.AdType
import ru.welsavia.channelone.tv1player.util.Loggi

internal class MidRollAdPreloadJob(
    private val adManager: PlayerAdManagerImpl,
    private val adType: AdType,
    private val upid: Int?,
    private val injection: AdInjection,
    private val nowMs: Long
) {

    suspend fun preload() {
        adManager.adFinishedFlag.set(false)
        try {
            preloadMidRoll()
        } catch (t: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as an ad
            // error.
            if (t is CancellationException) throw t
            t.printStackTrace()
            val trackingMetadata = adManager.collectTrackingData(
                slot = adManager.currentSlot,
                adType = AdType.MIDROLL
            )
            adManager.reportCreativeError(trackingMetadata, t)
        } finally {
            // NonCancellable lets the finish report run even when the job was cancelled.
            withContext(Dispatchers.Main + NonCancellable) {
                reportPreloadFinished(adType, injection, adManager)
            }
            adManager.windupJob = null
        }
    }

    private suspend fun preloadMidRoll() {
        // Other ad types return without requesting ads; the finally block in preload still reports
        // the finish.
        val slotUid: String = when (adType) {
            AdType.MIDROLL -> "midroll"
            AdType.CATCHUP_MIDROLL -> "catchup_midroll"
            else -> {
                Loggi.e("PlayerAdManager", "windupPreloadMidRoll called with invalid adType: $adType")
                return
            }
        }

        val midrollAds = AdObject.filterByUpid(adManager.getAdsForSlot(slotUid), upid)
        if (midrollAds.isEmpty()) return

        // Time left in the slot: duration 30000, start 1000 and now 6000 give 25000; if now is
        // before the start, the full duration is kept.
        val slotDurationMs = minOf(injection.durationMs, injection.durationMs - (nowMs - injection.startTimestampMs))

        withContext(Dispatchers.Main) {
            playAdRequest(
                adManager = adManager,
                adType = adType,
                ads = midrollAds,
                slotDuration = slotDurationMs,
                upid = upid
            )
        }

        val currentSlot = adManager.currentSlot ?: return
        val adSdk = currentSlot.viewer
        adManager.statisticTracker?.setStartMidRollSlotTime(injection.startTimestampMs)

        val isPlayerProcessingAd = Ref.BooleanRef()

        val preloadDuration = adManager.measureLoadingTime {
            cacheAdSdk(isPlayerProcessingAd, adSdk)
        }

        // Start minus now, less the measured preload time: start 10000, now 7000 and preload 1000
        // leave 2000 ms to wait.
        var delayBeforePlay = injection.startTimestampMs - nowMs

        if (preloadDuration != null) {
            delayBeforePlay -= preloadDuration
        }

        // If the player isn't processing an ad, only the slot end is recorded and nothing is
        // played.
        if (!isPlayerProcessingAd.element) {
            adManager.lastAdSlotEndTimestamp = injection.endTimestampMs
            return
        }

        // Catch-up mid-rolls keep the full duration even when the start has already passed.
        val playAdMs = if (adType == AdType.CATCHUP_MIDROLL) {
            if (delayBeforePlay > 0) {
                Loggi.i("AdInjection", "CATCHUP_MIDROLL, Delay = $delayBeforePlay before start ad")
                delay(delayBeforePlay)
            }
            injection.durationMs
        } else {
            if (delayBeforePlay > 0) {
                Loggi.i("AdInjection", "Delay $delayBeforePlay")
                delay(delayBeforePlay)
                injection.durationMs
            } else {
                injection.durationMs + delayBeforePlay
            }
        }

        var interval = playAdMs
        val tick = 500L

        // The slot keeps running while the player is hidden, so that time is taken off the ad interval.
        while (adManager.playerHiddenProvider()) {
            interval -= tick
            delay(tick)
        }

        // Play only when ads are allowed and some interval remains after the hidden time.
        if (!adManager.adNotAllowedProvider() && interval > 0) {
            adManager.statisticTracker?.setStartMidRollSlotTime(injection.startTimestampMs)
            withContext(Dispatchers.Main) { playAd(adSdk, interval) }
            adManager.lastAdSlotEndTimestamp = injection.endTimestampMs
        }
    }
}
