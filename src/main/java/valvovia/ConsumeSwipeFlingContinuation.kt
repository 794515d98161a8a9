/*
 * Resumes a suspended onPostFling call on the given NestedScrollConnection. When resumed, it
 * stores the delivered value, sets the sign bit of label and calls onPostFling again with zero
 * velocities and itself. The call's state machine then continues from the label saved in this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConsumeSwipeFlingContinuation(
    private val owner: NestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    private var savedVelocity: Long = 0L
    private var result: Any? = null
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value holds either the success value or the failure wrapper, so the re-entered
        // call can tell which one arrived.
        this.result = result.value
        // Mark as resumed and re-enter onPostFling's state machine with this continuation.
        label = label or Int.MIN_VALUE
        // Casting the suspend function reference to a plain function type exposes its trailing
        // Continuation parameter, so this object can be passed in explicitly.
        @Suppress("UNCHECKED_CAST")
        val onPostFling =
            NestedScrollConnection::onPostFling as (NestedScrollConnection, Velocity, Velocity, Continuation<Any?>) -> Any?
        return onPostFling(owner, Velocity.Zero, Velocity.Zero, this)
    }
}
