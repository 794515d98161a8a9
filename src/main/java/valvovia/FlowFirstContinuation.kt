/*
 * Saved state for a suspended call to first on a flow: resultRef, collector, result and label keep
 * what first needs when it goes on. Resuming stores the outcome and re-enters first with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.`FlowKt__ReduceKt$first$$inlined$collectWhile$1`
import kotlinx.coroutines.flow.first

class FlowFirstContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var resultRef: Ref.ObjectRef<Any?>? = null
    @JvmField var collector: `FlowKt__ReduceKt$first$$inlined$collectWhile$1`? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells first that it is resumed rather than called anew.
        label = label or Int.MIN_VALUE
        // With label 1 the sign bit gives -2147483647, and the null receiver relies on first
        // reading its state from these fields.
        val firstCall: suspend Flow<Any?>.() -> Any? = Flow<Any?>::first
        // Re-enters first with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        return (firstCall as (Flow<Any?>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
