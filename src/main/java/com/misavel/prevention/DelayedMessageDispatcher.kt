/*
 * Schedules events for later delivery. Each scheduling request becomes a wrapper message, and a
 * coroutine sends that wrapper back to this dispatcher after the requested delay. Handling the
 * wrapper delivers the payload to the actor that asked. Wrappers with an id are tracked in a
 * concurrent map from id to job, so a cancel request or a new request with the same id stops the
 * pending one. DelayedReply and DelayedMessage request themselves again after delivery, so they
 * repeat until cancelled.
 */
package com.misavel.prevention

import co.touchlab.stately.collections.ConcurrentMutableMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedMessageDispatcher : RequestBase() {

    /**
     * Holds at most one pending job per id; an entry is removed when its job finishes or is
     * cancelled.
     */
    private val jobs = ConcurrentMutableMap<Int, Job>()

    override fun matchesId(id: Int) = id in jobs

    /**
     * r is the actor that sent the event, and every scheduling branch makes it the delivery
     * target.
     */
    override suspend fun handle(event: Event2, r: ActorBase) {
        return when (event) {
            is TimedEvent -> dispatchScheduledObject(event, r)
            is BaseEvent2 -> dispatchScheduledForward(event, r)
            is TimedValue -> dispatchScheduledDelay(event, r)
            is TimedMessage -> dispatchScheduledMessage(event, r)
            is CancelRequest -> cancelJob(event.a())
            is TargetedMessage -> send(ObjectReceiver(event.payload), event.target)
            is Envelope -> send(event.message, event.target)
            is DelayedMessageBase -> send(ObjectReceiver(event.payload), event.target)
            is ForwardedMessage -> send(event.message, event.target)
            is DelayedReply -> {
                send(ObjectReceiver(event.payload), event.target)
                // Sent through the target back to this dispatcher, so it arrives with the target
                // as r and is scheduled again with delay as its wait and its next interval.
                event.target.send(TimedValue(event.a(), event.delay, event.delay, event.payload), this)
            }
            is DelayedMessage -> {
                send(event.message, event.target)
                event.target.send(TimedMessage(event.a(), event.delay, event.delay, event.message), this)
            }

            else -> super.handle(event, r)
        }
    }

    private fun dispatchScheduledObject(l: TimedEvent, q: ActorBase) {
        // Launched without an id, so it is never stored in jobs, cannot be cancelled and is never
        // reported by matchesId.
        scheduleMessage(TargetedMessage(q, l.value), l.timestamp)
    }

    private fun dispatchScheduledForward(p: BaseEvent2, q: ActorBase) {
        scheduleJob(ForwardedMessage(p.a(), q, p.c()), p.b())
    }

    private fun dispatchScheduledDelay(m: TimedValue, q: ActorBase) {
        scheduleJob(DelayedReply(m.a(), q, m.expiresAt, m.value), m.timestamp)
    }

    private fun dispatchScheduledMessage(n: TimedMessage, q: ActorBase) {
        scheduleJob(DelayedMessage(n.a(), q, n.endTime, n.message), n.startTime)
    }

    private fun scheduleMessage(event: Event2, l: Duration) {
        c().launchTimed(initialDelay = l) { send(event, this@DelayedMessageDispatcher) }
    }

    private fun scheduleJob(alarm: AlarmMessage, l: Duration) {
        // Dropping any pending job with the same id first means a repeated request replaces the
        // earlier one.
        cancelJob(alarm.a())
        val job = c().launchTimed(initialDelay = l) {
            try {
                send(alarm, this@DelayedMessageDispatcher)
            } finally {
                // Runs in finally, so the entry is removed whether the send completes or the job
                // is cancelled.
                jobs.remove(alarm.a())
            }
        }
        jobs.put(alarm.a(), job)
    }

    // Waits initialDelay, runs block, then keeps repeating it every period while period is positive.
    private fun CoroutineScope.launchTimed(
        period: Duration = Duration.ZERO,
        initialDelay: Duration = period,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend () -> Unit
    ): Job = launch(context) {
        // Both callers pass only initialDelay, leaving period at zero, so block runs once and
        // delay(ZERO) returns at once.
        delay(initialDelay)
        block()
        delay(period)
        while (period > Duration.ZERO) {
            block()
            delay(period)
        }
    }

    /**
     * An unknown id is ignored.
     */
    private fun cancelJob(id: Int) {
        val job = jobs[id]
        if (job != null) {
            if (!job.isCancelled) {
                job.cancel()
            }
            jobs.remove(id)
        }
    }

    internal class TargetedMessage(val target: ActorBase, val payload: Any?) : Event2()

    internal abstract class DelayedMessageBase : AlarmMessage(0) {
        abstract val target: ActorBase
        abstract val payload: Any?
    }

    internal class DelayedReply(id: Int, val target: ActorBase, val delay: Duration, val payload: Any?) : AlarmMessage(id)

    internal class DelayedMessage(id: Int, val target: ActorBase, val delay: Duration, val message: Event2) : AlarmMessage(id)

    internal class ForwardedMessage(id: Int, val target: ActorBase, val message: Event2) : AlarmMessage(id)

    abstract class Envelope : Event2() {
        abstract val target: ActorBase
        abstract val message: Event2
    }
}
