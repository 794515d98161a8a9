/*
 * Continuation for PressGestureScopeImpl.tryAwaitRelease: on resume it saves the result, flags its
 * label and calls tryAwaitRelease again on the same scope with itself, so that call picks up from
 * its saved point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.gestures.PressGestureScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PressReleaseContinuation(
    val pressGestureScope: PressGestureScopeImpl,
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var stateLabel: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the step number in the lower
        // bits; for example, 1 becomes Int.MIN_VALUE + 1.
        stateLabel = stateLabel or Int.MIN_VALUE
        // Re-enters tryAwaitRelease with this continuation so it resumes from its saved state
        return (PressGestureScopeImpl::tryAwaitRelease as (PressGestureScopeImpl, Continuation<Any?>) -> Any?)(
            pressGestureScope,
            this,
        )
    }
}
