@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

private suspend fun NullSafeEmitter(
    ref: Ref.ObjectRef<Any?>,
    collector: FlowCollector<Any?>
) {
    var value = ref.element
    // NULL is the surrogate that stands for a null value
    if (value === NULL) {
        value = null
    }

    collector.emit(value)
    // Cleared only after emit returns, so if emit throws the value is kept.
    ref.element = null
}
