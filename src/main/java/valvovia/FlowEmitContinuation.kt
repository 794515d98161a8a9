/*
 * Resumes a suspended EmittingCollector.emit: when the awaited call completes, invokeSuspend
 * records the outcome, sets the sign bit of label while keeping its lower bits, and re-enters
 * owner.emit with a null value and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowEmitContinuation(
    @JvmField val owner: EmittingCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var pendingCollector: EmittingCollector? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return this.owner.emit(null, this)
    }
}
