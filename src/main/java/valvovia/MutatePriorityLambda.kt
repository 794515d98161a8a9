package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

/**
 * Runs [block] while holding the lock of [mutatorMutex], after registering a new
 * mutator with the given [priority] for the current [Job]. When [block] finishes,
 * the mutator is cleared again unless another one has replaced it.
 *
 * @param priority to determine how this mutation interacts with the current mutation.
 * @param block the mutation code to execute at the given [priority].
 */
internal suspend fun <R> CoroutineScope.mutatePriority(
    priority: MutatePriority,
    mutatorMutex: InternalMutatorMutex,
    block: suspend () -> R
): R {
    // Throws NullPointerException if the scope's context has no Job.
    val currentJob = coroutineContext[Job]!!
    val newMutator = MutatorToken(priority, currentJob)
    mutatorMutex.tryMutateOrCancel(newMutator)
    val mutex = mutatorMutex.mutex
    // The lock is held through block and the cleanup in finally, so only one mutation runs at a
    // time.
    mutex.withLock {
        try {
            return block()
        } finally {
            // Clears the slot only while it still holds this token, so a mutator registered
            // meanwhile is left in place.
            while (!mutatorMutex.currentMutator.compareAndSet(newMutator, null)) {
                // If the compareAndSet fails and another mutator has displaced us, stop trying.
                if (mutatorMutex.currentMutator.get() !== newMutator) {
                    break
                }
            }
        }
    }
}
