/*
 * Reports connectivity on API 24 and later by registering a default-network callback, so updates
 * follow whichever network the system currently uses by default. A capability change becomes an
 * Active state flagged when the transport is cellular, and loss of that network becomes None; both
 * go straight to the listener.
 */
package one.premier.features.connectivity.businesslayer.managers.strategies

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi
import one.premier.features.connectivity.businesslayer.ConnectivityStates

@RequiresApi(Build.VERSION_CODES.N)
internal class ConnectivityStrategy(
    manager: ConnectivityManager,
    listener: AbstractConnectivityStrategy.IListener
) : AbstractConnectivityStrategy(manager, listener) {

    protected inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            listener.updateNetworkState(
                ConnectivityStates.Active(
                    isMobile = isMobileNetworkAvailable(capabilities)
                )
            )
        }

        override fun onLost(network: Network) {
            listener.updateNetworkState(
                ConnectivityStates.None
            )
        }
    }

    protected val callback: ConnectivityCallback = ConnectivityCallback()

    private fun isMobileNetworkAvailable(capabilities: NetworkCapabilities?): Boolean =
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false

    /**
     * Reads the capabilities of the active network; with no active network they are null and the
     * result is false, so here the flag means Wi-Fi transport only.
     */
    override fun hasAlternativeNetwork(): Boolean {
        val capability =
            manager.getNetworkCapabilities(manager.activeNetwork)
        return capability?.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI
        ) ?: false
    }

    /**
     * Capabilities are fetched twice; if they vanish between the calls, the elvis gives
     * Active(isMobile = false). Example: a cellular-only default network gives Active(true).
     */
    override fun networkState(): ConnectivityStates {
        return if (manager.getNetworkCapabilities(manager.activeNetwork) == null) ConnectivityStates.None
        else ConnectivityStates.Active(
            isMobile = manager.getNetworkCapabilities(manager.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        )
    }

    /**
     * Expects alternating calls that begin with true, each registration paired with one
     * unregistration.
     */
    override fun setEnabled(value: Boolean) {
        when (value) {
            true -> manager.registerDefaultNetworkCallback(callback)
            false -> manager.unregisterNetworkCallback(callback)
        }
    }
}
