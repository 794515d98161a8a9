/*
 * Runs a block as the current mutator of an InternalMutatorMutex. It registers a holder for the
 * caller's Job at the given priority through tryMutateOrCancel, runs the block under the mutex's
 * lock, and then clears the holder even if the block throws.
 */
package valvovia

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.internal.InternalMutatorMutex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

class MutatorMutexLambda(
    private val priority: MutatePriority,
    private val mutatorMutexHolder: InternalMutatorMutex,
    private val block: suspend Any?.() -> Any?,
    private val argument: Any?
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        // The scope must carry a Job, or the !! throws NullPointerException.
        val job = coroutineScope.coroutineContext[Job]!!
        val holder = MutatorJobHolder(priority, job)
        mutatorMutexHolder.tryMutateOrCancel(holder)
        return mutatorMutexHolder.b.withLock {
            try {
                argument.block()
            } finally {
                // Clear the current mutator only while it is still this one
                val mutatorJobHolder = mutatorMutexHolder.a
                // The loop ends once the compare-and-set clears this holder or another holder has
                // replaced it. It retries only when the compare-and-set fails while this holder is
                // still current.
                while (true) {
                    if (mutatorJobHolder.compareAndSet(holder, null)) {
                        break
                    } else if (mutatorJobHolder.get() !== holder) {
                        break
                    } else {
                        continue
                    }
                }
            }
        }
    }
}
