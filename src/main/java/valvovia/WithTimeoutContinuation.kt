/*
 * Continuation for withTimeoutOrThrow that keeps the block, the resumed value and a label across
 * suspension. On resume it calls withTimeoutOrThrow again with 0 and nulls, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.rustore.sdk.core.util.withTimeoutOrThrow

internal class WithTimeoutContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField var block: Function1<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags this call as a resumption.
        label = label or Int.MIN_VALUE
        // Re-enters withTimeoutOrThrow, which takes its state from this continuation
        return (::withTimeoutOrThrow as (Long, Any?, Any?, Continuation<Any?>) -> Any?)(0L, null, null, this)
    }
}
