/*
 * Fans each event out to every registered tracker, launching one task per tracker on a single
 * background thread, so deliveries run one at a time off the caller's thread. Trackers added later
 * miss earlier events. A tracker that throws is disabled and the error is logged, without
 * affecting the caller or the other trackers' tasks.
 */
package one.premier.features.monitoring

import java.util.LinkedHashSet
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import one.premier.features.monitoring.events.AbstractEvent
import one.premier.features.monitoring.trackers.AbstractTracker
import one.premier.logger.Logger

/**
 * Class to maintain communications with trackers
 *
 * Send event one by one via checkAndSend function
 */
object Monitoring {

    const val TAG = "Monitoring"

    /**
     * Created only on the first failure.
     */
    private val loggerLazy = lazy { Logger.createLogger(TAG) }

    private val scope = CoroutineScope(
        context = Executors
            .newSingleThreadExecutor()
            .asCoroutineDispatcher()
    )

    /**
     * Iterates in insertion order; adding the same tracker twice keeps one entry.
     */
    private val trackers = LinkedHashSet<AbstractTracker>()

    /**
     * Send events to all trackers
     */
    internal fun send(
        event: AbstractEvent
    ) {
        trackers.forEach { tracker ->
            runTask {
                sendOrDisable(tracker, event)
            }
        }
    }

    // Runs the task on the single-threaded monitoring scope
    private inline fun runTask(noinline task: () -> Unit) {
        scope.launch {
            try {
                task()
            } catch (t: Throwable) {
                loggerLazy.value.error(t)
            }
        }
    }

    private fun sendOrDisable(
        tracker: AbstractTracker,
        event: AbstractEvent,
    ) {
        try {
            tracker.checkAndSend(event)
        } catch (t: Throwable) {
            // Log and propagate exception
            with(loggerLazy.value) {
                message("Send event in ${tracker.name} is crashed and disabled")
            }
            tracker.disable()
            // Rethrown so runTask logs the error after the disable message.
            throw t
        }
    }

    /**
     * Add tracker to maintain
     */
    fun addTracker(
        tracker: AbstractTracker
    ) {
        trackers.add(tracker)
    }
}
