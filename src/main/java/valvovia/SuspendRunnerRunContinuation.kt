/*
 * Saves the suspended state of SuspendRunner.doRun. On resumption it records the result and calls
 * doRun on currentRunner again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendRunnerRunContinuation(
    val currentRunner: SuspendRunner,
    frame: Continuation<Any?>?
) : ContinuationImpl(frame) {
    var runner: SuspendRunner? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption, while the lower bits still hold the step.
        this.label = this.label or Int.MIN_VALUE
        // Resumes doRun with this object as its continuation
        @Suppress("UNCHECKED_CAST")
        return (SuspendRunner::doRun as (SuspendRunner, Continuation<Any?>) -> Any?)(currentRunner, this)
    }
}
