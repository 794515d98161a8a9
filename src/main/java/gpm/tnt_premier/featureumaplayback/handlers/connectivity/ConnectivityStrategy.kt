/*
 * Tracks the default network on API 24 and above through one registered NetworkCallback and
 * reports Active or None to the listener. It also answers direct queries about the active
 * network's capabilities.
 */
package gpm.tnt_premier.featureUmaPlayback.handlers.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Реализация [AbstractConnectivityStrategy] для работы с Android SDK >= 24
 *
 * @property callback [ConnectivityCallback] коллбек для получения изменений в Active Network
 */
@RequiresApi(Build.VERSION_CODES.N)
internal class ConnectivityStrategy(
    manager: ConnectivityManager,
    listener: IListener
) : AbstractConnectivityStrategy(manager, listener) {

    val callback = ConnectivityCallback()

    @Suppress("NAME_SHADOWING")
    override fun hasAlternativeNetwork(): Boolean {
        // A missing active network or missing capabilities gives false. Only the Wi-Fi or cellular
        // transports give true, so a network using any other transport returns false.
        return manager.getNetworkCapabilities(manager.activeNetwork)?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false
    }

    override fun networkState(): ConnectivityStates {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)

        // Any non-null capabilities count as Active. No specific capability, such as internet
        // access, is checked.
        return if (capabilities != null)
            ConnectivityStates.Active
        else ConnectivityStates.None
    }

    @Suppress("NAME_SHADOWING")
    override fun setEnabled(value: Boolean) {
        when (value) {
            // The same callback instance is registered and unregistered, so setEnabled(false) must
            // follow an earlier setEnabled(true). Otherwise unregisterNetworkCallback throws
            // IllegalArgumentException.
            true -> (manager.registerDefaultNetworkCallback(callback))
            false -> (manager.unregisterNetworkCallback(callback))
        }
    }

    /** > 'коллбеки для отслеживания изменений состояния сети' */
    inner class ConnectivityCallback : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            capabilities: NetworkCapabilities
        ) {
            // Every capability change on the default network reports Active. InternetChecker
            // discards the repeats because the state is unchanged.
            listener.updateNetworkState(ConnectivityStates.Active)
        }

        override fun onLost(network: Network) {
            /** onLost - событие об отключении процесса от `activeNetwork` */
            listener.updateNetworkState(ConnectivityStates.None)
        }
    }
}
