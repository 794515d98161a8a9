/*
 * Loops forever, handing pending items to onChunk in lists of at most ten, copying them into
 * collected and then removing them from pending. Between passes it waits one second.
 */
package valvovia

import kotlinx.coroutines.delay
import java.util.concurrent.CopyOnWriteArraySet

class ChunkedFlushLoop<T>(
    private val pending: CopyOnWriteArraySet<T>,
    private val onChunk: (List<T>) -> Unit,
    private val collected: CopyOnWriteArraySet<T>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        while (true) {
            val chunks = pending.chunked(10)
            for (chunk in chunks) {
                onChunk(chunk)
                collected.addAll(chunk)
            }
            // Only the items handed out in this pass are removed. Items added to pending during
            // the pass stay for the next one. For example, 23 pending items give chunks of 10, 10
            // and 3.
            pending.removeAll(chunks.flatten().toSet())
            delay(1000L)
        }
    }
}
