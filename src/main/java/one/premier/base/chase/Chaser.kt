/*
 * Fans tags, extras and events out to every registered tracker. Each tracker call runs on one
 * shared single-thread coroutine scope, so the calls run one at a time in the order they were
 * submitted. Every queued call goes through a guard: if the tracker throws, the guard disables
 * that tracker and logs the error. listenRequests is the exception, because it calls the trackers
 * directly on the caller's thread.
 */
package one.premier.base.chase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import one.premier.base.chase.events.ChaseEvent
import one.premier.base.chase.trackers.AbstractChaseTracker
import one.premier.logger.DummyLog
import java.util.concurrent.Executors

object Chaser {

    const val TAG = "Chaser"

    /**
     * Because this is a set, adding an equal tracker again keeps one entry, but addTracker still
     * queues another initialize for it.
     */
    private val trackers = mutableSetOf<AbstractChaseTracker>()

    private val logger: DummyLog by lazy { DummyLog(TAG) }

    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    fun addTracker(tracker: AbstractChaseTracker) {
        trackers += tracker
        // initialize is queued on the same thread, so it runs before any event submitted later for
        // this tracker.
        scope.launch { sendToTracker(block = AbstractChaseTracker::initialize, tracker = tracker) }
    }

    fun tag(key: String, value: String?) {
        sendToTracker { it.tag(key = key, value = value) }
    }

    fun extra(key: String, value: String?) {
        sendToTracker { it.put(key = key, value = value) }
    }

    fun listenRequests(builder: OkHttpClient.Builder) {
        trackers.forEach {
            try {
                it.listen(builder = builder)
            } catch (thr: Throwable) {
                it.disable()
                logger.error(throwable = thr)
            }
        }
    }

    fun send(category: String, message: String?, params: Map<String, Any>?) {
        val event = ChaseEvent(category = category, message = message).also { event ->
            if (!params.isNullOrEmpty()) {
                event.params.putAll(params)
            }
        }

        send(event = event)
    }

    fun send(event: ChaseEvent) {
        sendToTracker(block = { it.send(event = event) })
    }

    /**
     * Launches one coroutine per tracker present when this is called, so a tracker added later
     * does not receive events sent before it.
     */
    private fun sendToTracker(block: (AbstractChaseTracker) -> Unit) {
        trackers.forEach {
            scope.launch(block = { sendToTracker(block = block, tracker = it) })
        }
    }

    private fun sendToTracker(block: AbstractChaseTracker.() -> Unit, tracker: AbstractChaseTracker) {
        try {
            block.invoke(tracker)
        } catch (thr: Throwable) {
            tracker.disable()
            logger.error(throwable = thr)
        }
    }
}
