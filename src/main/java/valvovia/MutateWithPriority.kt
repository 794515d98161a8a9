/*
 * Runs a suspend block under a priority guard. It first registers an entry for the caller's job
 * through tryMutateOrCancel, then holds a lock for as long as the block runs. On the way out it
 * clears that entry and releases the lock last.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class MutateWithPriority(
    private val priority: MutatePriority,
    private val mutatorMutex: InternalMutatorMutex,
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The !! requires the scope's context to hold a Job, and the call throws if it has none.
        val currentJob = scope.coroutineContext[Job]!!
        val mutator = MutatorEntry(priority, currentJob)
        mutatorMutex.tryMutateOrCancel(mutator)

        val mutex = mutatorMutex.b
        mutex.lock(null)
        try {
            try {
                return block()
            } finally {
                // Clears the current mutator only while it is still this one.
                val currentMutator = mutatorMutex.a
                while (!currentMutator.compareAndSet(mutator, null) &&
                    currentMutator.get() === mutator) {
                }
            }
        } finally {
            // Sits in the outer finally, so the lock is released after the entry is cleared, even
            // when the block or the clearing throws.
            mutex.unlock(null)
        }
    }
}
