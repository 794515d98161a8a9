package valvovia

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class IndexedValueCollector(
    val lastIndex: Ref.IntRef,
    val collector: FlowCollector<Any?>
) : FlowCollector<IndexedValue<Any?>> {

    // Forwards only values whose index is past the last forwarded one.
    override suspend fun emit(value: IndexedValue<Any?>) {
        // Out-of-order or repeated indices are dropped, e.g. indices 0, 2, 1 forward only 0 and 2.
        if (value.index > lastIndex.element) {
            collector.emit(value.value)
            lastIndex.element = value.index
        }
    }
}
