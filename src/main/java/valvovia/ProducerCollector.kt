@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

/**
 * Mode 0 sends null unchanged, so receivers of this producer see raw nulls.
 */
class ProducerCollector(val producer: ProducerScope<Any?>, val caseIndex: Int) :
    FlowCollector<Any?> {

    // Every mode except 0 replaces null values with the NULL marker before sending.
    override suspend fun emit(value: Any?) {
        if (caseIndex != 0) producer.send(value ?: NULL)
        else producer.send(value)
    }
}
