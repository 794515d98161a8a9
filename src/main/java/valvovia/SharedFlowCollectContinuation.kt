// ContinuationImpl, SharedFlowImpl and SharedFlowSlot are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.SharedFlowSlot

/**
 * Keeps resume state for calls to SharedFlowImpl.c on sharedFlow, and completion receives the
 * final outcome.
 */
class SharedFlowCollectContinuation(private val sharedFlow: SharedFlowImpl<*>, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    /**
     * label starts at 0, and its sign bit is set on each resume.
     */
    var label = 0
    var flow: SharedFlowImpl<*>? = null
    var collector: FlowCollector<*>? = null
    var slot: SharedFlowSlot? = null
    var job: Job? = null
    var result: Result<Any?> = Result.success(null)
    /**
     * Stores the incoming result, then calls SharedFlowImpl.c again with this continuation and
     * null as its second argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the continuation as resumed.
        label = label or Integer.MIN_VALUE
        // The return value of c is returned to the caller unchanged.
        return SharedFlowImpl.c(sharedFlow,  null, this)
    }
}
