/*
 * Keeps the suspended state of NestedScrollDispatcher.dispatchPostFling so the post-fling dispatch
 * can carry on once the awaited value arrives. invokeSuspend saves that value where
 * dispatchPostFling reads it and flags label. It then calls the dispatcher's method again with
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class NestedFlingContinuation4(
    @JvmField val dispatcher: NestedScrollDispatcher,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed so the suspend function continues its state
        label = label or Int.MIN_VALUE
        // dispatchPostFling continues from its recorded step. Whatever it returns, including
        // another suspension, goes straight back to the caller.
        return (NestedScrollDispatcher::dispatchPostFling as Function4<NestedScrollDispatcher, Velocity, Velocity, Continuation<Any?>, Any?>)
            .invoke(dispatcher, Velocity.Zero, Velocity.Zero, this)
    }
}
