package one.premier.core.connectivity

import kotlinx.coroutines.flow.StateFlow
import one.premier.core.connectivity.entity.ConnectivityState

/**
 * Core фича, отслеживающая состояние соединения android аппарата
 */
public interface ConnectivityStateFeature {
    /**
     * In ConnectivityRepositoryImpl, true exactly when state currently holds Active.
     */
    public fun isNetworkConnected(): Boolean

    public val state: StateFlow<ConnectivityState>
}
