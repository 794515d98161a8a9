/*
 * Continuation for a suspended call to FlowKt.any. It keeps the collector, found flag, last result
 * and state between suspensions. On each resume it stores the result and calls any again with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowKt
import kotlinx.coroutines.flow.`FlowKt__LogicKt$any$$inlined$collectWhile$1`

public class AnyFlowContinuation public constructor(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var collector: `FlowKt__LogicKt$any$$inlined$collectWhile$1`?

    var found: Ref.BooleanRef?

    var result: Any?

    var state: Int

    init {
        this.collector = null
        this.found = null
        this.result = null
        this.state = 0
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the low bits, so a state of 1 becomes -2147483647.
        this.state = this.state or Int.MIN_VALUE
        return FlowKt.any(null, null, this)
    }
}
