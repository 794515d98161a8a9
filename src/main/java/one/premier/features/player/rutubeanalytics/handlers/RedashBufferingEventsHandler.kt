/*
 * Tracks player buffering periods and reports them as analytics events. Each start records a
 * timestamp and sets the Buffering state. It also sends start and loader events. Each end sends
 * the elapsed whole seconds, then the end and hide-loader events. A counter decides when the
 * background job is launched, and resetBufferCount is the only thing that clears it.
 */
package one.premier.features.player.rutubeanalytics.handlers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsPlayerState
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RedashBufferingEventsHandler(
    private val scope: CoroutineScope
) : BaseRedashEventHandler() {

    /**
     * Counts buffering starts since the last reset. onBufferingEnd never lowers it.
     */
    private var bufferCount = 0
    /**
     * Only the latest start time is kept. Overlapping starts overwrite it, and the next end
     * measures from the most recent start.
     */
    private var bufferStartTime = 0L
    private var bufferJob: Job? = null

    fun onBufferingStart() {
        bufferStartTime = System.currentTimeMillis()
        analyticDataHolder.updatePlayerState(RenritecAnalyticsPlayerState.Buffering)
        sendEvent(RenritecAnalyticsEvent.BufferingStart)
        sendEvent(RenritecAnalyticsEvent.ShowLoader)

        // The job is launched only on the first start after a reset. Later starts, even after an
        // end has cancelled the job, launch nothing until resetBufferCount runs.
        if (bufferCount == 0) {
            bufferJob = scope.launch {
                while (isActive) {
                    delay(10.seconds)
                }
            }
        }
        bufferCount++
    }

    fun onBufferingEnd() {
        bufferJob?.cancel()
        bufferJob = null
        val bufferDuration = System.currentTimeMillis() - bufferStartTime
        // Truncates toward zero, e.g. 2 999 ms gives 2 s and 800 ms gives 0 s.
        val bufferingTime = bufferDuration.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds
        // Events go out in a fixed order: duration first, then BufferingEnd, then HideLoader.
        sendEvent(RenritecAnalyticsEvent.BufferingTime(bufferingTime))
        sendEvent(RenritecAnalyticsEvent.BufferingEnd)
        sendEvent(RenritecAnalyticsEvent.HideLoader)
    }

    fun resetBufferCount() {
        bufferCount = 0
    }
}
