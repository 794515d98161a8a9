/*
 * Accumulates a flow into a shared ref: the first emitted value is stored unchanged, and each
 * later one replaces the stored value with reduce(stored, value).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class AccumulatingCollector2(
    val ref: Ref.ObjectRef<Any?>,
    val reduce: suspend (Any?, Any?) -> Any?
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var newValue = value

        val oldValue = ref.element
        // NULL in ref marks that nothing has been stored yet, so the caller must start ref.element
        // as NULL; any other start value, null included, is passed to reduce.
        if (oldValue !== NULL) {
            newValue = reduce(oldValue, value)
        }

        ref.element = newValue
    }
}
