/*
 * Describes the connectivity source: a one-off connected check plus a StateFlow of the current
 * state.
 */
package one.premier.core.connectivity.impl.domain

import kotlinx.coroutines.flow.StateFlow
import one.premier.core.connectivity.entity.ConnectivityState

public interface ConnectivityRepository {
    public fun isNetworkConnected(): Boolean

    public fun observeConnectivityState(): StateFlow<ConnectivityState>
}
