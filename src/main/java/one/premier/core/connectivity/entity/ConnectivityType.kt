/*
 * Kinds of active connection; Cellular also carries a CellularGeneration, while Ethernet, WiFi and
 * Unknown carry nothing.
 */
package one.premier.core.connectivity.entity

public sealed interface ConnectivityType {
    public data object Ethernet : ConnectivityType
    public data object WiFi : ConnectivityType
    public data object Unknown : ConnectivityType

    public data class Cellular(
        val cellularGeneration: CellularGeneration,
    ) : ConnectivityType
}
