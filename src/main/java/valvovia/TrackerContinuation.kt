/*
 * Holds the resumable state of a suspending call on a TriggerBasedInvalidationTracker. On
 * resumption it records the outcome, flags the label and re-enters tracker.a with itself. The
 * file-level suppression allows reading Result's internal value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.concurrent.CloseBarrier
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrackerContinuation(
    @JvmField val tracker: TriggerBasedInvalidationTracker,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField
    var trackerRef: TriggerBasedInvalidationTracker? = null

    @JvmField
    var closeBarrier: CloseBarrier? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended function
        this.label = this.label or Int.MIN_VALUE
        // Whatever tracker.a returns, including a suspension marker, goes straight back to the
        // caller.
        return tracker.a(this)
    }
}
