/*
 * Emits the stat repeatedly until its coroutine is cancelled, ignoring count, and holds after each
 * event while paused.
 */
package one.premier.features.player.statanalytics.base.timings.processor

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import one.premier.features.player.statanalytics.base.Stat

class InfiniteProcessor(option: Stat) : TimingsProcessor(option) {

    /**
     * Never reset, so only the first collection of this processor waits initialDelay; later
     * collections use delayBetweenEvent from the start.
     */
    private val firstEmit = AtomicBoolean(true)

    override suspend fun FlowCollector<Stat>.processTimings(count: Long, initialDelay: Long, delayBetweenEvent: Long) {
        while (coroutineContext.isActive) {
            delay(if (firstEmit.getAndSet(false)) initialDelay else delayBetweenEvent)
            emit(option)
            suspendIfResumed()
        }
    }
}
