/*
 * Implements the connectivity feature by delegating to ConnectivityInteractor: the state flow is
 * fetched once at construction and kept, while isNetworkConnected asks the interactor on each
 * call.
 */
package one.premier.core.connectivity.impl

import kotlinx.coroutines.flow.StateFlow
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.impl.domain.ConnectivityInteractor

internal class ConnectivityStateFeatureImpl(
    private val connectivityInteractor: ConnectivityInteractor,
) : ConnectivityStateFeature {
    override val state: StateFlow<ConnectivityState> = connectivityInteractor.observeConnectivityState()

    override fun isNetworkConnected() = connectivityInteractor.isNetworkConnected()
}
