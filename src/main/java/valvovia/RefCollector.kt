/*
 * Keeps only the latest emitted value: each emit overwrites ref.element, so after collection it
 * holds the last value, or its earlier content if nothing was emitted.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class RefCollector(@JvmField val ref: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        this.ref.element = value
    }
}
