/*
 * Publishes whether a VPN network is up as a StateFlow fed by a ConnectivityManager network
 * callback. The callback is registered while the flow has subscribers, stays for 5 seconds after
 * the last one leaves, and is then unregistered. Each change is sent as an unconsumed state, and
 * repeated values are dropped before they reach the StateFlow. Consumers call stateConsumed once
 * they have handled a value.
 */
package one.premier.features.connectivity.vpnConnection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import one.premier.base.injector.Injector

class VpnConnectionStateProvider {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val context: Context by lazy { Injector.inject() }
    val vpnState: StateFlow<VpnCnnectionState> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager == null) {
            // Closing with an exception ends the flow with that error, and no callback is
            // registered.
            channel.close(IllegalStateException("connectivity manager is null"))
            return@callbackFlow
        }

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Checks the current shared value so only a change from false to true is sent; a
                // second VPN network coming up while one is already up sends nothing.
                if (!vpnState.value.isVPNConnection)
                    channel.trySend(
                        VpnCnnectionState(
                            true,
                            false
                        )
                    )
            }

            override fun onLost(network: Network) {
                // If the state is connected, any matching network that is lost sends a
                // disconnected state.
                if (vpnState.value.isVPNConnection)
                    channel.trySend(
                        VpnCnnectionState(
                            false,
                            false
                        )
                    )
            }
        }

        // Asks for VPN-transport networks; NOT_VPN is removed because a default request carries
        // it, and that would exclude VPNs.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()

        // A cached VPN state may be stale after the callback was unregistered, so recheck it here.
        if (vpnState.value.isVPNConnection && connectivityManager.allNetworks.none {
                // A network whose capabilities are null counts as non-VPN.
                connectivityManager.getNetworkCapabilities(it)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            })
            channel.trySend(
                VpnCnnectionState(
                    false,
                    false
                )
            )

        // Android calls onAvailable for matching networks that are already up, so a restart
        // restores a connected state after the check above.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // Suspends until sharing stops, then unregisters so the callback does not outlive the
        // flow.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
        .distinctUntilChanged()
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = VpnCnnectionState(
                isVPNConnection = false,
                isStateConsumed = false
            )
        )

    fun stateConsumed() {
        // Changes the object held by the StateFlow in place, so nothing new is emitted; the next
        // change arrives as a new object whose flag is false.
        vpnState.value.isStateConsumed = true
    }
}
