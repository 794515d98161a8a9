/*
 * Runs a ChunkedFlushLoop, built from the observer set, the action and the removal set, as the
 * withContext block on Dispatchers.Default.
 */
package valvovia

import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DispatchedSetNotifier(
    private val observers: CopyOnWriteArraySet<*>,
    private val action: (Any?) -> Unit,
    private val removingObservers: CopyOnWriteArraySet<*>,
) {
    suspend fun notifyObservers() {
        // withContext suspends the caller until the block returns, so notifyObservers finishes
        // only after the loop does.
        withContext(
            Dispatchers.Default,
            ChunkedFlushLoop(
                observers,
                action,
                removingObservers,
                null,
            )
        )
    }
}
