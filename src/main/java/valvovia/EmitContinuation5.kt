/*
 * Holds the suspended state of JobReplacingCollector.emit, keeping a value and a Job across
 * suspension. On resume it records the result, flags the label and calls emit again with itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class EmitContinuation5(
    @JvmField val flow: JobReplacingCollector<Any?>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var value: Any? = null
    @JvmField var job: Job? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (flow::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
