@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectorContinuation(
    val owner: StartOnceCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit so the owner knows it is being resumed
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the owner's emitValue with this continuation and returns its result unchanged,
        // including any suspension marker.
        return owner.emitValue(0, this)
    }
}
