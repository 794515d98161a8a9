/*
 * Counts flow values for which the suspending action returns true, bumping a shared IntRef that
 * the caller can read after collection.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CountingCollector(
    private val counter: Ref.IntRef,
    private val action: suspend (Any?) -> Boolean,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (action(value)) counter.element++
    }
}
