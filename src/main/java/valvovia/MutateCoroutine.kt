/*
 * Runs a block under a priority mutator mutex. It registers a token built from the caller's Job,
 * which may cancel a lower-priority holder. It then runs the block while holding the lock and
 * finally clears the token if it is still the current one.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material.InternalMutatorMutex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal class MutateCoroutine(private val priority: MutatePriority, private val mutatorMutex: InternalMutatorMutex, private val block: suspend (Any?) -> Any?, private val initialArgument: Any?) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The scope must carry a Job; otherwise the !! throws NullPointerException.
        val job = scope.coroutineContext[Job.Key]!!

        val mutator = MutatorToken(priority, job)
        mutatorMutex.tryMutateOrCancel(mutator)
        return mutatorMutex.mutex.withLock(null) {
            try {
                block(initialArgument)
            } finally {
                // Clear the current mutator only while it is still this one
                val tokenBeingReleased = mutatorMutex.currentMutator
                // The loop retries the compare-and-set while the slot still holds this token, so a
                // lost race does not leave the token set. If another mutator has already replaced
                // it, the loop stops without touching that one.
                do {
                    if (tokenBeingReleased.compareAndSet(mutator, null)) {
                        break
                    }
                } while (tokenBeingReleased.get() == mutator)
            }
        }
    }
}
