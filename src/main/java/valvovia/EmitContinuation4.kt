/*
 * Continuation for the suspending JobRelaunchCollector.emit. Across suspensions it keeps emit's
 * value, job, last result and labelBits. When resumed, invokeSuspend records the result, sets the
 * top bit of labelBits and calls emit again with a null value and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
class EmitContinuation4(
    private val collector: JobRelaunchCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var value: Any? = null
    var job: Job? = null
    var result: Any? = null
    var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The OR only sets the sign bit, so the resume label in the lower bits survives.
        this.labelBits = labelBits or Int.MIN_VALUE
        // Re-enters emit with this continuation so that its state machine resumes.
        val emit = JobRelaunchCollector::emit as (JobRelaunchCollector, Any?, Continuation<Any?>) -> Any?
        return emit(collector, null, this)
    }
}
