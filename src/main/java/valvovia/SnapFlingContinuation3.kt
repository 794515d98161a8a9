/*
 * Keeps the resume state of a suspended SnapFlingBehavior.tryApproach call: the latest result and
 * a label marking which step to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingContinuation3(
    val behavior: SnapFlingBehavior,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Resumes the state machine of SnapFlingBehavior.tryApproach
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit on label tells tryApproach it is resuming with this continuation rather
        // than beginning a fresh call.
        label = label or Int.MIN_VALUE
        return SnapFlingBehavior.`_access$tryApproach`(this.behavior, null, 0.0f, 0.0f, null, this)
    }
}
