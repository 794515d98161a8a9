/*
 * Implements the strategy with the deprecated NetworkInfo API and a CONNECTIVITY_ACTION broadcast
 * receiver on the supplied context. setEnabled adds or removes one reused ConnectivityReceiver.
 * Each broadcast combines the manager's active NetworkInfo with the intent's extra NetworkInfo,
 * chooses Active or None and hands the result to the listener. networkState and
 * hasAlternativeNetwork read activeNetworkInfo directly.
 */
package gpm.tnt_premier.player.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.core.content.IntentCompat

/**
 * Стратегия подключения через BroadcastReceiver.
 */
class LegacyConnectivityStrategy(
    val context: Context,
    manager: ConnectivityManager,
    listener: AbstractConnectivityStrategy.IListener,
) : AbstractConnectivityStrategy(manager, listener) {

    protected val receiver = ConnectivityReceiver()


    override fun networkState(): ConnectivityStates {
        val info = manager.activeNetworkInfo

        return if (info == null) {
            ConnectivityStates.None
        } else {
            val isMobile = manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
            ConnectivityStates.Active(isMobile)
        }
    }

    override fun hasAlternativeNetwork(): Boolean {
        val info = manager.activeNetworkInfo

        // Null info fails both comparisons, so no active network gives false.
        return info?.type == ConnectivityManager.TYPE_WIFI ||
                info?.type == ConnectivityManager.TYPE_MOBILE
    }

    override fun setEnabled(value: Boolean) {
        if (value) {
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } else {
            // Unregistering a receiver that is not registered throws, so calls must alternate with
            // registration.
            context.unregisterReceiver(receiver)
        }
    }


    /**
     * Broadcast receiver, позволяет отреагировать на событий изменения состояния подключения к интернету.
     */
    protected inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val info = manager.activeNetworkInfo
            val secondInfo = IntentCompat.getParcelableExtra(intent, ConnectivityManager.EXTRA_NETWORK_INFO, NetworkInfo::class.java)

            @Suppress("DEPRECATION")
            val networkInfo = info ?: secondInfo

            // Active results when either the active or the extra NetworkInfo is connected or
            // connecting; for example, active info that is disconnected alongside a connected
            // extra makes the second clause true.
            val state =
                if ((info?.isConnectedOrConnecting == true // проверяем текущее подключение
                            || (info != null && secondInfo != null // проверяем новое подключение
                            && info.isConnectedOrConnecting != secondInfo.isConnectedOrConnecting) // сравниваем изменения
                            || networkInfo?.isConnectedOrConnecting == true) // проверяем глобальное подключение
                ) {
                    // Rereads the active network, so Active chosen from the extra alone, with no
                    // active info, is reported as non-mobile.
                    val isMobile = manager.activeNetworkInfo?.type == ConnectivityManager.TYPE_MOBILE
                    ConnectivityStates.Active(isMobile)
                } else {
                    ConnectivityStates.None
                }

            listener.updateNetworkState(state)
        }
    }
}
