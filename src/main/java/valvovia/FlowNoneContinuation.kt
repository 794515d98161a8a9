/*
 * Holds the resume state for a suspended FlowKt.none call. The resumed value is saved and the sign
 * bit of label marks a resumption, then none is called again with null arguments and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlinx.coroutines.flow.FlowKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowNoneContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(arg: Result<Any?>): Any? {
        this.result = arg.value
        // Marks the call as a resumption of the suspended none()
        label = label or Int.MIN_VALUE
        return FlowKt.none(null, null, this)
    }
}
