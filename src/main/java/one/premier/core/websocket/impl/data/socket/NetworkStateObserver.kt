/*
 * Turns the connectivity feature's state stream into events that fire only when connectivity
 * switches between active and not active. Each state is reduced to a boolean and repeated values
 * are collapsed. The first value is dropped, so only later changes produce events.
 */
package one.premier.core.websocket.impl.data.socket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState

/**
 * Класс для наблюдения за состоянием сети
 */
internal class NetworkStateObserver(
    private val connectivityStateFeature: ConnectivityStateFeature,
) {
    /**
     * Example: states Active, Active, inactive, Active map to true, true, false, true. Collapsing
     * repeats gives true, false, true, and dropping the first leaves NetworkLost, then
     * NetworkRestored.
     */
    fun observe(): Flow<NetworkStateEvent> {
        return connectivityStateFeature.state
            .map { it is ConnectivityState.Active }
            .distinctUntilChanged()
            .drop(1)
            .map { isConnected ->
                if (isConnected) NetworkStateEvent.NetworkRestored else NetworkStateEvent.NetworkLost
            }
    }
}
