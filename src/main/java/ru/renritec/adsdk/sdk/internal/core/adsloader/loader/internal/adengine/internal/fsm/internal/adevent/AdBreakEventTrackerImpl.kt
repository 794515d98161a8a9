/*
 * Turns ad break callbacks into tracking calls on at most one AdBreakTrackerHolder at a time.
 * startTracking replaces the holder, stopping the old one's audio and play/pause trackers. The
 * first valid position then sends Impression and start and starts the sub-trackers. Later
 * callbacks map to named events. stopTracking sends a final event or an error code, stops the
 * sub-trackers and clears the holder. Any callback that arrives while no holder exists is ignored.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent

import android.content.Context

import androidx.annotation.MainThread
import androidx.media3.common.Player

import java.util.HashSet

import valvovia.AdBreakTrackerHolder
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.AdBreakEventTracker.StopReason
import ru.renritec.adsdk.sdk.internal.common.util.asMs

import ru.renritec.adsdk.api.ui.model.MrcEvent
import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiStringKeyHashMap
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex
import ru.renritec.adsdk.sdk.internal.core.aderror.repository.AdErrorRepository
import ru.renritec.adsdk.sdk.internal.core.adevent.repository.AdEventRepository
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.analytics.AdGroupAnalyticsHolder

internal class AdBreakEventTrackerImpl(
    parentLogTag: String,
    internal val analyticsHolder: AdGroupAnalyticsHolder,
    internal val player: Player,
    private val application: Context,
    internal val eventTracker: AdEventRepository,
    internal val errorTracker: AdErrorRepository,
) : AdBreakEventTracker {

    /**
     * baseLogTag never changes. logTag adds the break index while a break is tracked, and
     * stopTracking resets it.
     */
    private val baseLogTag: String = "${parentLogTag} AdBreakEventTracker"
    private var logTag: String = baseLogTag
    /**
     * null between breaks; every callback except startTracking does nothing while it is null.
     */
    private var adBreakTracker: AdBreakTrackerHolder? = null

    @MainThread
    override fun startTracking(
        adBreakIndex: AdBreakIndex,
        events: MultiStringKeyHashMap<String>,
        errors: HashSet<String>
    ) {
        logTag = "${baseLogTag} adBreak[${adBreakIndex}]"
        // Если повторно пришли events и errors до окончания предыдущего AdBreak, закроем его.
        adBreakTracker?.let { previous ->
            previous.audioTracker.stopTracking()
            previous.playPauseTracker.stopTracking()
        }
        // The holder gets this object as breakTracker, and stopTracking later reaches the error
        // repository through it. adId is the raw break index value.
        adBreakTracker = AdBreakTrackerHolder(
            breakTracker = this,
            adId = adBreakIndex.value,
            events = events,
            errors = errors,
            application = application,
        )
    }

    override fun onPlayerCollapsed() {
        adBreakTracker?.trackEvents("playerCollapse")
    }

    override fun onPlayerExpanded() {
        adBreakTracker?.trackEvents("playerExpand")
    }

    @MainThread
    override fun stopTracking(@StopReason reason: Int) {
        adBreakTracker?.let { tracker ->
            val errorEvents = tracker.errors
            val breakTracker = tracker.breakTracker
            // Example: FAILED sends the error set with code 405 and no event, FREEZE sends it with
            // 402, and VIDEO_INTERRUPTED sends only close.
            when (reason) {
                StopReason.PLAYED -> {
                    tracker.trackEvents("complete")
                }
                StopReason.SKIPPED -> {
                    tracker.trackEvents("skip")
                }
                StopReason.FAILED -> {
                    breakTracker.errorTracker.trackErrors(errorEvents, 405)
                }
                StopReason.FREEZE -> {
                    breakTracker.errorTracker.trackErrors(errorEvents, 402)
                }
                StopReason.VIDEO_INTERRUPTED -> {
                    tracker.trackEvents("close")
                    // Если AdBreak принудительно закрыт, то ошибки не отправляем
                }
            }
            // The sub-trackers are stopped for every reason, even if no valid position ever
            // started them.
            tracker.audioTracker.stopTracking()
            tracker.playPauseTracker.stopTracking()
        }
        // The holder is cleared unconditionally, so a second stopTracking call sends nothing.
        adBreakTracker = null
        logTag = baseLogTag
    }

    @MainThread
    override fun onAdPositionChanged(position: Long, duration: Long) {
        // Example: position 0 with duration 15000 passes this check, while position -1 or duration
        // 0 returns before any event is sent.
        if (position < 0 || duration <= 0) return
        val tracker = adBreakTracker ?: return
        val positionTracker = tracker.positionTracker
        // The flag lives on the holder, so each new break sends Impression and start once.
        if (!tracker.isVideoStartTracked) {
            // Первое валидное обновление позиции считается стартом показа
            tracker.isVideoStartTracked = true
            tracker.trackEvents("Impression")
            tracker.trackEvents("start")
            tracker.audioTracker.startTracking()
            tracker.playPauseTracker.startTracking()
            positionTracker.startTracking(duration.asMs())
        }
        // Runs on every valid update, the first one included, right after the position tracker was
        // started with the duration.
        positionTracker.onAdPositionChanged(position.asMs())
    }

    override fun onMrcEvent(mrcEvent: MrcEvent) {
        // The name is chosen before the holder check, so it is computed even when no break is
        // tracked.
        val eventName = when (mrcEvent) {
            MrcEvent.PERC_50_SEC_1 -> "mrc_imp_ad_50_1_sec"
            MrcEvent.PERC_50_SEC_2 -> "mrc_imp_ad_50_2_sec"
            MrcEvent.PERC_100_SEC_1 -> "mrc_imp_ad_100_1_sec"
            MrcEvent.PERC_100_SEC_2 -> "mrc_imp_ad_100_2_sec"
        }
        adBreakTracker?.trackEvents(eventName)
    }

    override fun onAdClicked() {
        adBreakTracker?.trackEvents("ClickTracking")
    }

    /**
     * Unlike stopTracking, release stops the sub-trackers and drops the holder without sending a
     * final event or error, and it leaves logTag unchanged.
     */
    fun release() {
        adBreakTracker?.let { tracker ->
            tracker.audioTracker.stopTracking()
            tracker.playPauseTracker.stopTracking()
        }
        adBreakTracker = null
    }
}
