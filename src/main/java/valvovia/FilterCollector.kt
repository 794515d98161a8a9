package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Skips values while the predicate holds; from the first value it rejects on, everything is passed through.
internal class FilterCollector(
    private val handled: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // handled is a shared Ref, so once it flips it stays true for the rest of this collection.
        if (!handled.element) {
            if (!predicate(value)) {
                // The first rejected value is itself emitted, and the predicate is never called
                // again afterwards.
                handled.element = true
                downstream.emit(value)
            }
        } else {
            downstream.emit(value)
        }
    }
}
