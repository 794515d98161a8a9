/*
 * Carries the resume state of a suspended awaitClose() call on a producer scope: invokeSuspend
 * records the delivered value, flags the label and calls awaitClose() again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.paging.SimpleProducerScopeImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

internal class AwaitCloseContinuation(
    val producerScope: SimpleProducerScopeImpl<*>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var onCancel: Function0<Unit>? = null
    var job: Job? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the low bits, so label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters awaitClose() with this continuation so it resumes where it suspended
        return (producerScope::awaitClose as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
