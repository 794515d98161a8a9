/*
 * Emits the stat count times, holding between events while the processor is paused; a count of
 * zero or less emits nothing.
 */
package one.premier.features.player.statanalytics.base.timings.processor

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.player.statanalytics.base.Stat

class FiniteProcessor(option: Stat) : TimingsProcessor(option) {

    override suspend fun FlowCollector<Stat>.processTimings(count: Long, initialDelay: Long, delayBetweenEvent: Long) {
        var index = 0L
        while (index < count) {
            // With count 3, initial 100 and gap 50 ms, unpaused emits land near 100, 150 and 200
            // ms.
            delay(if (index == 0L) initialDelay else delayBetweenEvent)
            emit(option)
            // Wait while paused, except after the last event
            if (!isResumed.get() && index != count - 1) suspendUntilResumed()
            index++
        }
    }
}
