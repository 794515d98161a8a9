/*
 * Holds the suspended state of onPostFling on an EnterAlwaysCollapsedNestedScrollConnection; on
 * resume it stores the outcome and re-enters onPostFling with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import me.onebone.toolbar.EnterAlwaysCollapsedNestedScrollConnection

class FlingContinuation2(
    val connection: EnterAlwaysCollapsedNestedScrollConnection,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var velocity: Long = 0L
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the resumed call to restore its saved state.
        label = label or Int.MIN_VALUE
        // Zero is passed for both long arguments because the resumed call restores its values from
        // this frame.
        return connection.onPostFling(0L, 0L, this)
    }
}
