package one.premier.features.player.statanalytics.base.timings.processor

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import one.premier.features.player.statanalytics.base.Stat

abstract class TimingsProcessor(val option: Stat) {

    val isResumed: AtomicBoolean = AtomicBoolean(true)
    /**
     * Holds only one waiter; a second suspendUntilResumed overwrites the first.
     */
    private var continuation: Continuation<Unit>? = null

    /**
     * Each access builds a new cold flow, so every collection restarts the schedule from the first
     * event.
     */
    val timingsFlow: Flow<Stat>
        get() = flow {
            processTimings(option.count?.toLong() ?: 0L, option.initialDelay, option.delay ?: 0L)
        }

    /**
     * Sends this processor's events into [collector]; returns when the schedule ends.
     */
    suspend fun onStart(collector: FlowCollector<Stat>) = collector.emitAll(timingsFlow)

    abstract suspend fun FlowCollector<Stat>.processTimings(count: Long, initialDelay: Long, delayBetweenEvent: Long)

    suspend fun suspendIfResumed() {
        if (!isResumed.get()) suspendUntilResumed()
    }

    // Suspends until onResume() resumes the stored continuation. The flag is checked again under
    // the lock, so an onResume that ran after the caller's check is not missed.
    suspend fun suspendUntilResumed(): Unit = suspendCancellableCoroutine { cont ->
        synchronized(this) {
            if (isResumed.get()) cont.resume(Unit) else continuation = cont
        }
        // Cleared on cancellation so onResume finds no stale waiter.
        cont.invokeOnCancellation { continuation = null }
    }

    fun onPause() {
        isResumed.set(false)
    }

    fun onResume() {
        isResumed.set(true)
        val cont = synchronized(this) { continuation.also { continuation = null } }
        cont?.resume(Unit)
    }
}
