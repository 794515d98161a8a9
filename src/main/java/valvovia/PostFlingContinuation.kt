/*
 * Keeps what a suspended onPostFling call on a nested scroll connection needs in order to be
 * resumed: a packed velocity, the last delivered value and a label. invokeSuspend records the
 * value, sets label's sign bit and calls onPostFling again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation(
    @JvmField val connection: NestedScrollConnection,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField var velocity: Long = 0L
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit is added here; the lower bits of label are preserved for the resumed
        // call.
        label = label or Int.MIN_VALUE
        // Resumes onPostFling with both velocities packed as 0L and this continuation.
        return (connection::onPostFling as (Velocity, Velocity, Continuation<Any?>) -> Any?)(
            Velocity.Zero,
            Velocity.Zero,
            this
        )
    }
}
