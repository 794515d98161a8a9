/*
 * A CompletableDeferred built directly on JobSupport. Completing it with a value or an exception
 * both go through makeCompleting. await, getCompleted and onAwait read that same job state back
 * and cast it to T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "UNCHECKED_CAST")

package valvovia

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true), CompletableDeferred<T> {
    init {
        initParentJob(parent)
    }

    /**
     * Cancelling this job completes it at once, since it has no body to wait for.
     */
    override val onCancelComplete: Boolean get() = true
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>
    override fun getCompleted(): T = getCompletedInternal() as T
    override suspend fun await(): T = awaitInternal() as T
    override fun complete(value: T): Boolean = makeCompleting(value)
    /**
     * The exception is wrapped in CompletedExceptionally so waiters see a failure. Like complete,
     * this returns false once the job is already completing or done.
     */
    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))
}
