/*
 * Exposes the client IP from network info as a StateFlow, starting eagerly with the value
 * converted from the current network state.
 */
package one.premier.ui.about.screen.impl.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.feature.network.info.entity.NetworkInfoState

internal class IpAddressInteractor(
    networkInfoFeature: NetworkInfoFeature,
    coroutineScope: CoroutineScope
) {

    val state: StateFlow<String?> = networkInfoFeature.state
        .map { convert(it) }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = convert(networkInfoFeature.state.value)
        )

    /**
     * Any state other than Content yields null. A Content whose networkInfo or clientIp is null
     * also yields null.
     */
    private fun convert(state: NetworkInfoState): String? =
        (state as? NetworkInfoState.Content)?.networkInfo?.clientIp
}
