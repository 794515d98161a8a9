// NULL is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ElementTransformCollector(
    @JvmField val accumulator: Ref.ObjectRef<Any?>,
    @JvmField val operation: suspend (Any?, Any?) -> Any?,
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        var element = value
        val current = accumulator.element
        // While the accumulator still holds NULL the element is taken as is.
        if (current !== NULL) {
            // This folds like a running reduce. With addition, inputs 1, 2, 3 emit 1, 3, 6.
            element = operation(current, element)
        }
        accumulator.element = element
        // Every input emits the updated accumulator, including the first.
        downstream.emit(accumulator.element)
    }
}
