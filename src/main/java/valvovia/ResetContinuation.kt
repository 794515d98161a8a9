/*
 * Continuation that holds the suspended state of PressGestureScopeImpl.reset. It keeps the resumed
 * value and a label, and when resumed it calls reset again with itself so the work carries on from
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResetContinuation(
    @JvmField val scope: PressGestureScopeImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the label so reset treats this as a resumption, not a fresh call.
        label = label or Int.MIN_VALUE
        // Re-enters reset with this continuation so it resumes its own state machine
        return scope::reset.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
    }
}
