/*
 * Resumes a suspended MultiProcessCoordinator.lock call. On resume it records the outcome, marks
 * label, calls lock again with itself as the continuation, and returns whatever lock returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.MultiProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state used to resume [MultiProcessCoordinator.lock].
 */
internal class CoordinatorLockContinuation(
    private val coordinator: MultiProcessCoordinator,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * The step reached inside lock; each resume sets its sign bit and keeps the remaining bits.
     */
    var label: Int = 0
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    /**
     * The outcome handed to the last invokeSuspend call.
     */
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // Re-enters lock with this continuation; its arguments are restored from the saved state.
        val lock: suspend (suspend () -> Any?) -> Any? = coordinator::lock
        @Suppress("UNCHECKED_CAST")
        return (lock as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
