package valvovia

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

/** Every second hands [source] to [consumer] in chunks of ten, moves them into [sink] and empties [source]. */
private suspend fun <T> flushChunks(
    source: CopyOnWriteArraySet<T>,
    consumer: (List<T>) -> Unit,
    sink: CopyOnWriteArraySet<T>,
) {
    while (true) {
        // For example, 25 items give chunks of 10, 10 and 5. Each chunk goes to consumer before it
        // is added to sink.
        val batch = source.toList()
        batch.chunked(10).forEach { chunk ->
            consumer(chunk)
            sink += chunk
        }
        source.removeAll(batch.toSet())
        delay(1.seconds)
    }
}
