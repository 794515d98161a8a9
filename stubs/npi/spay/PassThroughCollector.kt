// Stand-in for a piece of the SberPay SDK (npi.spay), which no registry serves and the tree lacks: the
// collector StateFlowPassThroughFlow wraps around its downstream collector; it hands every value on unchanged.
package npi.spay

import kotlinx.coroutines.flow.FlowCollector

class PassThroughCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
