/*
 * Keeps only the most recently emitted flow value by overwriting the shared ObjectRef on every
 * emission.
 */
package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class LatestValueFlowCollector(private val latest: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        latest.element = value
    }
}
