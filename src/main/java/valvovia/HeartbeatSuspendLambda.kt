/*
 * A two-way suspend lambda selected by variant. Variant 0 reports a heartbeat to the tracker's
 * statisticTracker; any other value reports heartbeatTns. Both return Unit without suspending, and
 * each invoke runs on a fresh copy made by create.
 */
package valvovia

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import ru.welsavia.channelone.tv1player.tracker.internal.HeartbeatTracker

class HeartbeatSuspendLambda(
    val tracker: HeartbeatTracker,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    override fun create(o: Any?, continuation: Continuation<*>): Continuation<Unit> =
        when (variant) {
            // A variant of 0 stays 0; any other value becomes 1, which takes the same non-zero
            // branch.
            0 -> HeartbeatSuspendLambda(tracker, continuation as Continuation<Any?>, 0)
            else -> HeartbeatSuspendLambda(tracker, continuation as Continuation<Any?>, 1)
        }

    override fun invoke(o: Any?, o1: Any?): Any? =
        when (variant) {
            // Running a new instance from create rather than this one lets the same lambda be
            // started repeatedly without sharing continuation state.
            0 -> (create(o as Void?, o1 as Continuation<*>) as HeartbeatSuspendLambda).invokeSuspend(Unit)
            else -> (create(o as Void?, o1 as Continuation<*>) as HeartbeatSuspendLambda).invokeSuspend(Unit)
        }

    override fun invokeSuspend(value: Any?): Any? =
        when (variant) {
            0 -> {
                // If statisticTracker is null, nothing is reported and Unit is still returned.
                tracker.statisticTracker?.heartbeat()
                Unit
            }
            else -> {
                tracker.statisticTracker?.heartbeatTns()
                Unit
            }
        }
}
