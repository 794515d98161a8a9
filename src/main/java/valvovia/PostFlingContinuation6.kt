/*
 * Continuation that resumes a NestedScrollConnection's onPostFling. It records the resumption
 * result, sets the sign bit of label and re-enters onPostFling through a cast to a form that takes
 * the continuation explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation6(
    private val connection: NestedScrollConnection,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var flingVelocity: Long = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        // Re-enters onPostFling with this continuation so it resumes its own state machine.
        val onPostFling = NestedScrollConnection::onPostFling as
            (NestedScrollConnection, Velocity, Velocity, Continuation<Any?>) -> Any?
        return onPostFling(connection, Velocity.Zero, Velocity.Zero, this)
    }
}
