/*
 * Continuation for FlowCollectorAdapter.emit: on resumption it saves the result, sets the sign bit
 * of label and calls emit again with a null value and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation8(
    private val flow: FlowCollectorAdapter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        return flow.emit(null, this)
    }
}
