/*
 * Continuation for the suspend function delayAndTryToThrowError: when resumed it stores the
 * outcome, flags its label and calls that function again with itself, so execution continues where
 * it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.base.errors.delayAndTryToThrowError

class DelayedErrorContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var fraction: Float = 0f
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit keeps the lower bits, so the saved step survives; for example, label
        // 2 becomes Int.MIN_VALUE or 2.
        stateLabel = stateLabel or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from its saved state
        return (::delayAndTryToThrowError as (Long, Float, Continuation<Any?>) -> Any?)(0L, 0f, this)
    }
}
