package valvovia

import kotlinx.coroutines.flow.FlowCollector

/**
 * ## Назначение
 * ссылка на [FlowCollector.emit]
 */
private val FLOW_EMIT_REFERENCE = FlowCollector<Any?>::emit
