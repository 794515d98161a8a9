/*
 * Passes connectivity queries straight to the repository, without caching: a one-off connected
 * check, and a StateFlow that holds the current state and emits later changes.
 */
package one.premier.core.connectivity.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.core.connectivity.entity.ConnectivityState

public class ConnectivityInteractor public constructor(private val connectivityRepository: ConnectivityRepository) {
    public fun isNetworkConnected(): Boolean = connectivityRepository.isNetworkConnected()

    public fun observeConnectivityState(): StateFlow<ConnectivityState> = connectivityRepository.observeConnectivityState()
}
