/*
 * Carries the paused state of collect on a CollectableFlow. On resume, invokeSuspend saves the
 * result and marks label by OR-ing in Int.MIN_VALUE, which keeps the low bits that hold the step.
 * It then calls collect again with a null second argument and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowCollectContinuation2(
    @JvmField val flow: CollectableFlow,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        @Suppress("UNCHECKED_CAST")
        val collect = CollectableFlow::collect as (CollectableFlow, Any?, Continuation<Any?>) -> Any?
        return collect(flow, null, this)
    }
}
