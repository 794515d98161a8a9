/*
 * Runs a block as the mutex's current mutator. It registers a Mutator built from the given
 * priority and the calling coroutine's job, holds the mutex's lock while the block runs, then
 * clears the mutator and releases the lock, returning the block's result.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutatorMutexBlock(
    val priority: MutatePriority,
    val mutex: MutatorMutex,
    val block: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The !! throws if the scope's context has no Job.
        val job = scope.coroutineContext[Job]!!
        val newMutator = Mutator(priority, job)
        MutatorMutex.`_access$tryMutateOrCancel`(mutex, newMutator)
        val lock = mutex.b
        lock.lock(null)
        try {
            try {
                return block()
            } finally {
                // Clear the current mutator only while it is still this one.
                val current = mutex.a
                while (!current.compareAndSet(newMutator, null) && current.get() === newMutator) {
                }
            }
        } finally {
            lock.unlock(null)
        }
    }
}
