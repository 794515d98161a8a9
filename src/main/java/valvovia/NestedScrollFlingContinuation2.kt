/*
 * Holds the resumable state of a suspended NestedScrollNode.onPreFling call. When the awaited work
 * finishes, invokeSuspend stores the result, flags the label and calls onPreFling again with this
 * object so that its state machine resumes. The file-level suppressions permit access to internal
 * Compose and coroutine types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of a suspended [NestedScrollNode.onPreFling] call. */
class NestedScrollFlingContinuation2(
    val node: NestedScrollNode,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var velocity: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resuming, so the re-entered call reuses
        // it instead of starting a fresh one.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the fling with this continuation so the suspended call resumes.
        @Suppress("UNCHECKED_CAST")
        return (node::onPreFling as (Velocity, Continuation<Any?>) -> Any?)(Velocity.Zero, this)
    }
}
