/*
 * Holds the resume state for a suspended SnapFlingBehavior.performFling call; invokeSuspend stores
 * the delivered value, sets the sign bit of label and calls performFling again with null, 0f and
 * null plus itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SnapFlingContinuation2(
    val behavior: SnapFlingBehavior,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters performFling() with this continuation so it resumes where it suspended
        return behavior.performFling(null, 0f, null, this)
    }
}
