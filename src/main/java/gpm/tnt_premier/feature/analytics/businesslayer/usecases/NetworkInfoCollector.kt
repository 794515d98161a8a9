/*
 * Turns a plain callback into a FlowCollector, so each emitted network state is passed to the
 * callback on the collecting coroutine.
 */
package gpm.tnt_premier.feature.analytics.businesslayer.usecases

import one.premier.feature.network.info.entity.NetworkInfoState
import kotlinx.coroutines.flow.FlowCollector

class NetworkInfoCollector(
    private val callback: (NetworkInfoState) -> Unit
) : FlowCollector<NetworkInfoState> {

    override suspend fun emit(value: NetworkInfoState) {
        callback.invoke(value)
    }
}
