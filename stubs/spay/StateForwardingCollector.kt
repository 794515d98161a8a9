// Stand-in for a piece of the SberPay SDK (spay), which no registry serves and the tree lacks: the
// collector StateFlowForwarder wraps around its downstream collector; it hands every value on unchanged.
package spay

import kotlinx.coroutines.flow.FlowCollector

class StateForwardingCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
