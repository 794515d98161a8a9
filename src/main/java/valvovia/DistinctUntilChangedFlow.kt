/*
 * Collects the source flow through a DistinctUntilChangedCollector that gets this flow, a fresh
 * previous-key cell and the downstream collector.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NullSurrogateKt

class DistinctUntilChangedFlow<T, K>(
    val source: Flow<T>,
    val keySelector: (T) -> K,
    val areEquivalent: (K, K) -> Boolean,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // NULL marks that no key has been seen yet
        val previousKey = Ref.ObjectRef<Any?>()
        // The cell is made per collect call, so separate collections never share a previous key.
        previousKey.element = NullSurrogateKt.NULL

        source.collect(DistinctUntilChangedCollector(
            this@DistinctUntilChangedFlow,
            previousKey,
            collector,
        ))
    }
}
