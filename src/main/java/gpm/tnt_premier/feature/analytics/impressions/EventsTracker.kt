/*
 * Polls an events collector on a repeating coroutine, maps each event and passes only mapped
 * values not yet reported to a callback. Reported values persist across restarts until a stop call
 * clears them together with the collector.
 */
package gpm.tnt_premier.feature.analytics.impressions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Позволяет отслеживать события которые коллектится Коллектором и возвращать события через колбек
 */
internal class EventsTracker<T, R>(
    private val coroutineScope: CoroutineScope,
    private val eventsCollector: EventsCollector<T>,
    private val trackingDurationMs: Long,
    private val maxEventsPerTrack: Int,
    private val eventMapperFunc: (T) -> R,
    private val consumeNewEvents: (List<R>) -> Unit,
) {
    private var trackingJob: Job? = null
    /**
     * Deduplication uses R's equality, so events that map to equal values are reported once.
     */
    private val trackedEvents: MutableSet<R> = mutableSetOf()

    fun startEventsTracking() {
        trackingJob?.cancel()
        trackingJob = coroutineScope.launch {
            while (true) {
                val newTrackedEvents = eventsCollector.collectedEvents
                    .asSequence()
                    .map(eventMapperFunc)
                    .filter { it !in trackedEvents }
                    .take(maxEventsPerTrack)
                    .toList()

                trackedEvents.addAll(newTrackedEvents)
                consumeNewEvents(newTrackedEvents)
                delay(trackingDurationMs)
            }
        }
    }

    fun stopEventsTracking(clearTrackedEvents: Boolean) {
        trackingJob?.cancel()
        if (clearTrackedEvents) {
            eventsCollector.clearCollectedEvents()
            trackedEvents.clear()
        }
    }
}
