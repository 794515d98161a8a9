/*
 * Central analytics dispatcher. Actions and events are wrapped as tasks in a shared flow and, once
 * start collects it, run one at a time on a single-thread executor. On that thread, params sources
 * fill each event and then every tracker handles or sends it, in registration order. Before start
 * there is no collector, so only the latest ten tasks are kept in the replay cache. After start
 * the large extra buffer lets tryEmit accept tasks without suspending.
 */
package gpm.tnt_premier.feature.analytics

import gpm.tnt_premier.feature.analytics.events.AbstractEvent
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object Analytics {
    const val TAG = "Analytics"

    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    /**
     * Linked sets keep registration order and ignore duplicate registrations.
     */
    private val trackers = linkedSetOf<AbstractTracker>()
    private val paramsSources = linkedSetOf<AbstractParamsSource>()

    // Tasks are queued and run one by one on the single-threaded scope
    private val events = MutableSharedFlow<() -> Unit>(replay = 10, extraBufferCapacity = Int.MAX_VALUE)

    /**
     * Generated once per process on first use.
     */
    val cid: String by lazy {
        UUID.randomUUID().toString()
    }

    private var sessionStartTime: Long = 0

    private var lastEventTime: Long = 0

    private val sessionTimeoutMillis = TimeUnit.MINUTES.toMillis(30)

    var screenSource: IScreenSource? = null

    fun addParamsSource(source: AbstractParamsSource) {
        paramsSources.add(source)
    }

    /**
     * Initialization runs right away on the caller's thread, not on the analytics queue.
     */
    fun addTracker(tracker: AbstractTracker) {
        trackers.add(tracker)
        tracker.safeInitialize()
    }

    // A new session starts when the gap since the last event exceeds the timeout
    fun sessionId(calendar: Calendar): String {
        // Example: with the last event at 1,000,000 ms and a 1,800,000 ms timeout, a call at
        // 2,900,000 starts a new session, while a call at 2,700,000 keeps the current one. Because
        // lastEventTime starts at 0, the first call starts a session.
        if (lastEventTime + sessionTimeoutMillis < calendar.timeInMillis) {
            sessionStartTime = calendar.timeInMillis
        }
        lastEventTime = calendar.timeInMillis
        return "${cid}_$sessionStartTime"
    }

    internal fun handle(action: AbstractAction) {
        events.tryEmit {
            trackers.forEach { tracker -> tracker.safeHandle(action) }
        }
    }

    internal fun send(event: AbstractEvent, immediately: Boolean) {
        events.tryEmit {
            // All params sources run before any tracker, so every tracker sees the same filled-in
            // event.
            paramsSources.forEach { source -> source.safeUpdateParams(event) }
            trackers.forEach { tracker -> tracker.safeSend(event, immediately) }
        }
    }

    fun start() {
        events.onEach { task -> task() }.launchIn(scope)
    }
}
