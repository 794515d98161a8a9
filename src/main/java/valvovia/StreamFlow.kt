/*
 * Wraps a Java Stream as a Flow that emits its elements in order, can be collected once, and then
 * closes the stream.
 */
package valvovia

import java.util.stream.Stream

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StreamFlow<T>(private val stream: Stream<T>) : Flow<T> {
    private val consumed = atomic(false)

    override suspend fun collect(collector: FlowCollector<T>) {
        // A second collect throws IllegalStateException. The atomic compareAndSet keeps this true
        // even when collectors race.
        check(consumed.compareAndSet(false, true)) { "Stream.consumeAsFlow can be collected only once" }
        try {
            stream.iterator().forEach { element ->
                collector.emit(element)
            }
        } finally {
            // The stream is closed even when an emit throws or the collection is cancelled.
            stream.close()
        }
    }
}
