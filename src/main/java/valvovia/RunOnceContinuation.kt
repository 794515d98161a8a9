/*
 * Holds the suspended state of RunOnce.runIfNeeded, keeping a RunOnce and a Mutex across the
 * suspension. On resume, it stores the result, sets the sign bit of label and calls runIfNeeded
 * again with itself.
 */
package valvovia

import androidx.datastore.core.RunOnce
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class RunOnceContinuation(val runOnce: RunOnce, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var lastRunOnce: RunOnce? = null
    var mutex: Mutex? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return runOnce.runIfNeeded(this)
    }
}
