/*
 * Holds the resume state for a suspended emit on the paging combine collector. The resumed value
 * is saved and the sign bit of label is set, then emit is called again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.`FlowExtKt$combineWithoutBatching$2$1$1$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CombineWithoutBatchingContinuation(
    @JvmField val collector: `FlowExtKt$combineWithoutBatching$2$1$1$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the call as a resumption of the suspended emit
        label = label or Int.MIN_VALUE
        return collector.emit(null, this)
    }
}
