/*
 * Pairs each emitted flow value with a running zero-based index before passing it downstream. The
 * counter lives in a shared IntRef, so it persists across emissions.
 */
package valvovia

import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

public class IndexedFlowCollector(
    private val index: Ref.IntRef,
    private val downstream: FlowCollector<IndexedValue<Any?>>,
) : FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        val current = index.element
        // The counter is advanced before the check: after index Int.MAX_VALUE is emitted, it wraps
        // to Int.MIN_VALUE and the next emission throws.
        index.element = current + 1
        // A negative index means the counter wrapped past Int.MAX_VALUE
        if (current < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(current, value))
    }
}
