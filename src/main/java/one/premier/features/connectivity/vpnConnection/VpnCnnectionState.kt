/*
 * Holds one VPN snapshot: whether a VPN is connected, and a mutable flag set once it has been
 * handled.
 */
package one.premier.features.connectivity.vpnConnection

data class VpnCnnectionState(
    val isVPNConnection: Boolean,
    var isStateConsumed: Boolean,
) {
    override fun toString(): String {
        return "VpnCnnectionState(isVPNConnection=$isVPNConnection, isStateConsumed=$isStateConsumed)"
    }
}
