/*
 * Continuation whose resume stores the resumed value, sets a flag in stateFlags and starts
 * onPreFling on the wrapped connection again with itself as the completion, returning whatever
 * that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConsumeSwipeContinuation(
    private val outer: NestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var velocity: Long = 0
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing Int.MIN_VALUE sets only the top bit, so the lower bits of stateFlags keep their
        // earlier values.
        this.stateFlags = stateFlags or Int.MIN_VALUE
        // Resumes onPreFling with this continuation, passing a zero velocity
        return this.outer::onPreFling.startCoroutineUninterceptedOrReturn(
            Velocity.Zero,
            this as Continuation<Velocity>
        )
    }
}
