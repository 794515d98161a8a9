package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Groups upstream values into lists of exactly size elements, creating the list lazily in the
 * shared Ref, emitting it downstream once full and then clearing the Ref so the next value starts
 * a new list.
 */
class BufferedChunkCollector<T>(
    private val buffer: Ref.ObjectRef<ArrayList<T>?>,
    private val size: Int,
    private val downstream: FlowCollector<List<T>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentBuffer = buffer.element ?: ArrayList<T>(size).also {
            buffer.element = it
        }
        currentBuffer.add(value)
        if (currentBuffer.size == size) {
            downstream.emit(currentBuffer)
            buffer.element = null
        }
    }
}
