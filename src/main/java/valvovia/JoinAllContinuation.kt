/*
 * Keeps the state of a suspended joinAll over an array of jobs: the array, an index and length,
 * the last result and the label. Resuming saves the result value, sets label's high bit and calls
 * joinAll again with this continuation, passing null for the array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

class JoinAllContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var jobs: Array<Any?>? = null
    var index: Int = 0
    var length: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-enters joinAll with this continuation; its state is restored from the fields above
        val joinAllJobs: suspend (Array<out Job>) -> Unit = ::joinAll
        return (joinAllJobs as (Array<out Job>?, Continuation<Any?>) -> Any?)(null, this)
    }
}
