@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

// Stores the only element of a flow and fails on a second one.
class SingleElementCollector(val ref: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // NULL marks "nothing stored yet", so ref must start as NULL, and a stored null still
        // counts as an element.
        if (ref.element !== kotlinx.coroutines.flow.internal.NULL) {
            throw IllegalArgumentException("Flow has more than one element")
        }
        ref.element = value
    }
}
