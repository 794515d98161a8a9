/*
 * Keeps the state of a suspended onPostFling_RZ2iAVY call. invokeSuspend stores the result and
 * sets the sign bit of label. It then re-enters that function with two 0L arguments and itself as
 * continuation, and returns whatever the function returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import me.onebone.toolbar.ExitUntilCollapsedNestedScrollConnection

/** Continuation that resumes [ExitUntilCollapsedNestedScrollConnection.onPostFling_RZ2iAVY]. */
class PostFlingContinuation3(
    val connection: ExitUntilCollapsedNestedScrollConnection,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var savedVelocity: Long = 0L

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return connection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
