/*
 * Connection state: None when offline, or Active with its connection type.
 */
package one.premier.core.connectivity.entity

public sealed interface ConnectivityState {
    public data object None: ConnectivityState

    public data class Active(
        val connectivityType: ConnectivityType,
    ): ConnectivityState
}
