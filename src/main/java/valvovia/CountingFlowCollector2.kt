/*
 * Counts emitted flow values by incrementing a shared IntRef and ignores the values themselves.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CountingFlowCollector2(private val count: Ref.IntRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        count.element++
    }
}
