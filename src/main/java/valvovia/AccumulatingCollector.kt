/*
 * Keeps a running result. The first value is stored as it is, each later value is combined with
 * the stored result by transform, and every new result is emitted downstream.
 */
package valvovia

import androidx.paging.FlowExtKt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AccumulatingCollector(
    val accumulator: Ref.ObjectRef<Any?>,
    val transform: suspend (Any?, Any?) -> Any?,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val accumulated = accumulator.element
        // While the accumulator still holds FlowExtKt.a, the incoming value is taken without
        // calling transform.
        accumulator.element = if (accumulated !== FlowExtKt.a) {
            transform.invoke(accumulated, value)
        } else {
            value
        }
        downstream.emit(accumulator.element)
    }
}
