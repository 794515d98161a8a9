/*
 * A continuation that carries owner's emit state across suspension. invokeSuspend records the
 * resume value, sets the top bit of stateFlags, and calls emit again with a null value and itself
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.Job

internal class FlowEmitContinuation2(
    @JvmField val owner: JobRestartCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var pendingValue: Any? = null
    @JvmField var job: Job? = null
    @JvmField var resumeValue: Any? = null
    @JvmField var stateFlags = 0 // a "set" of flags for state machine

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result.value
        stateFlags = stateFlags or Int.MIN_VALUE
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
