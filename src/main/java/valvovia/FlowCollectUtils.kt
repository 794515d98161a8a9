/*
 * Collects a flow into a collector holding a shared int reference and returns its value once
 * collection finishes; countMatching also passes a suspending predicate.
 */
package valvovia

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

object FlowCollectUtils {
    suspend fun countCollected(flow: Flow<*>): Int {
        val ref = Ref.IntRef()
        flow.collect(CountingFlowCollector2(ref))
        return ref.element
    }

    suspend fun countMatching(flow: Flow<*>, predicate: suspend (Any?) -> Boolean): Int {
        val ref = Ref.IntRef()
        flow.collect(CountingCollector(ref, predicate))
        return ref.element
    }
}
