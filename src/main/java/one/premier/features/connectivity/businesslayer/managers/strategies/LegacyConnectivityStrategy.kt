/*
 * Reports connectivity through the deprecated NetworkInfo API by listening for connectivity-change
 * broadcasts. Each broadcast compares the currently active network with the network info carried
 * in the intent, picks Active or None and hands it to the listener. Cellular detection and the
 * alternative-network flag are read fresh from activeNetworkInfo on every call.
 */
package one.premier.features.connectivity.businesslayer.managers.strategies

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.content.IntentCompat
import one.premier.features.connectivity.businesslayer.ConnectivityStates

@Suppress("DEPRECATION")
internal class LegacyConnectivityStrategy(
    val context: Context,
    manager: ConnectivityManager,
    listener: AbstractConnectivityStrategy.IListener,
) : AbstractConnectivityStrategy(manager, listener) {

    protected inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val currentNetwork = manager.activeNetworkInfo
            val storedNetwork = IntentCompat.getParcelableExtra(
                intent,
                ConnectivityManager.EXTRA_NETWORK_INFO,
                NetworkInfo::class.java
            )
            // Cases are checked in order: the active network is connected or connecting; both
            // infos exist but disagree on connecting, which still counts as Active; otherwise
            // whichever info exists decides. Example: a null active info with a connected intent
            // info gives Active.
            val state = when {
                currentNetwork?.isConnectedOrConnecting == true
                -> ConnectivityStates.Active(isMobileActive())

                currentNetwork != null
                        && storedNetwork != null
                        && currentNetwork.isConnectedOrConnecting != storedNetwork.isConnectedOrConnecting
                -> ConnectivityStates.Active(isMobileActive())

                // Without an active network, rely on the network info carried by the broadcast
                (currentNetwork ?: storedNetwork)?.isConnectedOrConnecting == true
                -> ConnectivityStates.Active(isMobileActive())

                else -> ConnectivityStates.None
            }
            listener.updateNetworkState(state)
        }
    }

    protected val receiver: ConnectivityReceiver = ConnectivityReceiver()

    private fun isMobileActive(): Boolean =
        manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE

    /**
     * Unlike the callback strategy, this is true for the Wi-Fi or the mobile type, so any such
     * active network sets the flag.
     */
    override fun hasAlternativeNetwork(): Boolean {
        val currentNetwork = manager.activeNetworkInfo
        return currentNetwork?.type == ConnectivityManager.TYPE_WIFI ||
                currentNetwork?.type == ConnectivityManager.TYPE_MOBILE
    }

    override fun networkState(): ConnectivityStates {
        return if (manager.activeNetworkInfo == null) ConnectivityStates.None
        else ConnectivityStates.Active(isMobile = isMobileActive())
    }

    /**
     * Registers on the stored context. Calls should alternate starting with true, because
     * unregistering a receiver that was never registered fails.
     */
    override fun setEnabled(value: Boolean) {
        when (value) {
            true -> context.registerReceiver(
                receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
            false -> context.unregisterReceiver(receiver)
        }
    }
}
