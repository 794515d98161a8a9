/*
 * Resumes a suspended NestedScrollConnection.onPostFling call. It stores the result, sets the sign
 * bit of label, and calls onPostFling on connection with zero consumed and zero available
 * velocity, passing itself as the continuation.
 */
package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("CascadeIf")
class PostFlingContinuation4(
    val connection: NestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null

    var velocity: Long = 0

    var label: Int = 0

    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        // The unchecked cast lets the suspend member be called as a plain function that takes this
        // object as its last argument.
        @Suppress("UNCHECKED_CAST")
        val onPostFling = NestedScrollConnection::onPostFling as
            (NestedScrollConnection, Velocity, Velocity, Continuation<Any?>) -> Any?
        return onPostFling(connection, Velocity.Zero, Velocity.Zero, this)
    }
}
