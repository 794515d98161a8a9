/*
 * Holds the suspended state of a FlowKt.all collection: the boolean result holder, the collector,
 * the last resumed value and a label. invokeSuspend re-enters FlowKt.all with itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__LogicKt$all$$inlined$collectWhile$1`

class AllCollectContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Ref.BooleanRef? = null
    var collector: `FlowKt__LogicKt$all$$inlined$collectWhile$1`? = null
    var lastValue: Any? = null
    var label = 0
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        lastValue = `$result`.value
        // The top bit of label is set before re-entry, and the flow and predicate arguments are
        // passed as null.
        label = label or Int.MIN_VALUE
        return FlowKt.all(null, null, this)
    }
}
