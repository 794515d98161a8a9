/*
 * Implements the strategy on ConnectivityManager's default-network callback. setEnabled registers
 * or unregisters one reused ConnectivityCallback, which sends Active on each capabilities change
 * and None when the default network is lost, straight to the listener. networkState and
 * hasAlternativeNetwork instead read the active network's capabilities on every call.
 */
package gpm.tnt_premier.player.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Стратегия подключения для Android N и выше.
 */
@RequiresApi(Build.VERSION_CODES.N)
class ConnectivityStrategy(
    manager: ConnectivityManager,
    listener: AbstractConnectivityStrategy.IListener,
) : AbstractConnectivityStrategy(manager, listener) {

    protected val callback = ConnectivityCallback()


    override fun networkState(): ConnectivityStates {
        // Null capabilities give None; otherwise the result is Active, marked mobile when cellular
        // transport is present.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)

        return if (capabilities == null) {
            ConnectivityStates.None
        } else {
            val isMobile = manager.getNetworkCapabilities(manager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
            ConnectivityStates.Active(isMobile)
        }
    }

    override fun hasAlternativeNetwork(): Boolean {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)

        // True only for Wi-Fi or cellular transport; Ethernet or null capabilities give false.
        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }

    override fun setEnabled(value: Boolean) {
        if (value) {
            // подписка на изменения сети по умолчанию
            manager.registerDefaultNetworkCallback(callback)
        } else {
            // Unregistering a callback that is not registered throws, so calls must alternate with
            // registration.
            manager.unregisterNetworkCallback(callback)
        }
    }


    /**
     * Callback, позволяет отреагировать на событий изменения состояния подключения к интернету.
     */
    protected inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * This can fire repeatedly for one network; InternetChecker drops the equal Active values.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            val isMobile = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            listener.updateNetworkState(ConnectivityStates.Active(isMobile))
        }

        override fun onLost(network: Network) {
            listener.updateNetworkState(ConnectivityStates.None)
        }
    }
}
