/*
 * Keeps the suspended state of onPostFling for the ExitUntilCollapsed nested scroll connection,
 * with a fling velocity field kept across suspension. invokeSuspend stores the result, sets the
 * sign bit of label and calls onPostFling_RZ2iAVY again with 0L for both Long arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.`ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PostFlingContinuation5(
    private val scrollConnection: `ExitUntilCollapsedScrollBehavior$nestedScrollConnection$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    
    var result: Any? = null
    var label: Int = 0
    var flingVelocity: Long = 0L
    
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return scrollConnection.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
