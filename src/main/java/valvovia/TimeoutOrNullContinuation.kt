package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that re-enters [TimeoutOwner.withTimeoutOrNull] when resumed.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class TimeoutOrNullContinuation(
    @JvmField val timeoutOwner: TimeoutOwner,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    /**
     * Holds the value this continuation was last resumed with.
     */
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as a resumption rather than a fresh invocation.
        label = label or Int.MIN_VALUE
        return timeoutOwner.withTimeoutOrNull(0L, null, this)
    }
}
