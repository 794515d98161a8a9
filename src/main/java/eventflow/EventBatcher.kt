/*
 * Buffers events and hands them on as one batch to a channel sink on a repeating ten-second
 * handler timer. Construction arms the first timer. A flush takes the lock, sends a copy and
 * clears the buffer only when a sink is attached, so events wait while sink is null.
 */
package eventflow

import android.text.format.DateUtils
import config.BatchSettings
import scheduling.HandlerTimer
import scheduling.TimerScheduler

class EventBatcher(
    settings: BatchSettings,
    private val timer: TimerScheduler
) {

    private val events = mutableListOf<Any>()
    private val lock = Any()

    var sink: ChannelSink? = null

    init {
        schedule()
    }

    fun flush() = synchronized(lock) {
        if (events.isNotEmpty()) {
            val currentSink = sink
            if (currentSink != null) {
                // The batch is a snapshot, so it does not change when the buffer is cleared or
                // refilled.
                val batch = events.toList()
                events.clear()
                currentSink.scope.trySend(batch)
            }
        }

        // Re-arms even when nothing was sent, so the periodic cycle continues.
        schedule()
    }

    // Replaces any pending flush with one that runs after ten seconds
    private fun schedule() {
        val handlerTimer = timer as HandlerTimer
        // Clearing the pending message first leaves at most one queued flush, so an explicit flush
        // call restarts the ten-second countdown.
        handlerTimer.removeMessages(FLUSH_TASK)
        handlerTimer.tasks[FLUSH_TASK] = Runnable { flush() }
        handlerTimer.sendEmptyMessageDelayed(FLUSH_TASK, 10 * DateUtils.SECOND_IN_MILLIS)
    }

    private companion object {
        const val FLUSH_TASK = 1
    }
}
