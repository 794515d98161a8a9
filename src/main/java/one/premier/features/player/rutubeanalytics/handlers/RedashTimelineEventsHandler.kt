/*
 * Keeps the playback position and the accumulated watch time in analyticDataHolder and sends
 * Rewind and BandwidthCheck events. A rewind computes a target position, clamps it to the content,
 * stores it at once and then sends Rewind from a debounced coroutine in the injected scope, so a
 * burst of rewinds gives one event. Progress ticks add to the watch time, and BandwidthCheck is
 * sent once the time reaches 10 seconds, guarded by the isBandwidthChecked flag in the snapshot.
 */
package one.premier.features.player.rutubeanalytics.handlers

import androidx.media3.common.C
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.feature.renritec.analytics.api.entity.RenritecAnalyticsEvent
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent

/**
 * Обработчик событий,
 * связанных с изменением состояния позиции воспроизведения,
 * включая перемотки, обновления таймлайна и подсчёт времени,
 * достаточного для замера скорости соединения.
 */
class RedashTimelineEventsHandler(
    private val scope: CoroutineScope,
) : BaseRedashEventHandler() {

    /**
     * The pending debounce coroutine, which each new rewind cancels and replaces.
     */
    private var rewindJob: Job? = null

    fun handleRewindEvent(event: PremierPlayerEvent.RewindEvent, contentDuration: Long) {
        when (event) {
            is PremierPlayerEvent.RewindDoubleClick -> {
                // Example: rewindMs 10000 backward from startPositionMs 5000 gives -5000, which
                // scheduleSeek clamps to 0.
                val newPosition = event.rewindMs * (
                    if (event.isForward) {
                        REWIND_VALUE_FORWARD
                    } else {
                        REWIND_VALUE_BACKWARD
                    }
                    ) + event.startPositionMs
                scheduleSeek(newPosition, contentDuration)
            }

            is PremierPlayerEvent.RewindTimeline -> {
                // A timeline drag uses its end position directly as the target.
                scheduleSeek(event.endPositionMs, contentDuration)
            }
        }
    }

    fun onContentPositionChanged(contentPositionMs: Long) {
        // C.TIME_UNSET is stored as position 0.
        val validPosition = contentPositionMs.takeIf { it != C.TIME_UNSET } ?: 0L
        analyticDataHolder.updateTimeline(validPosition)
    }

    fun onProgressChanged(progressSamplePeriodMs: Long) {
        // Each call adds one sample period, so with a 1000 ms period the check fires on the tenth
        // call, when 10000 reaches the threshold.
        analyticDataHolder.increaseWatchTime(progressSamplePeriodMs)
        val dataSnapshot = analyticDataHolder.getAnalyticDataSnapshot()
        if (!dataSnapshot.isBandwidthChecked && dataSnapshot.watchTimeMs >= BANDWIDTH_CHECK_DURATION_MS) {
            analyticDataHolder.setBandwidthChecked()
            sendEvent(RenritecAnalyticsEvent.BandwidthCheck)
        }
    }

    private fun scheduleSeek(positionMs: Long, contentDuration: Long) {
        val clampedPosition = if (contentDuration == C.TIME_UNSET) {
            // When the duration is unknown, only the lower bound of 0 is applied.
            positionMs.coerceAtLeast(0L)
        } else {
            positionMs.coerceIn(0L, contentDuration)
        }
        analyticDataHolder.updateTimeline(clampedPosition)
        // Three taps within 800 ms give one Rewind, sent 800 ms after the last tap, while the
        // position is updated on every tap.
        rewindJob?.cancel()
        rewindJob = scope.launch {
            // debounce-обработка, так как пользователь может много раз нажать на перемотку
            delay(REWIND_DEBOUNCE)
            sendEvent(RenritecAnalyticsEvent.Rewind)
        }
    }

    private companion object {
        const val REWIND_DEBOUNCE: Long = 800L
        const val REWIND_VALUE_FORWARD = 1L
        const val REWIND_VALUE_BACKWARD = -1L

        // Если пользователь проводит в плеере больше времени
        // по сравнению с этим, то можно замерить скорость соединения.
        const val BANDWIDTH_CHECK_DURATION_MS: Long = 10_000L
    }
}
