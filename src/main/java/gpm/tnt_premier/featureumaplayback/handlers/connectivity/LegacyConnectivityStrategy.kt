package gpm.tnt_premier.featureUmaPlayback.handlers.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Реализация [AbstractConnectivityStrategy] для работы с Android SDK < 24
 *
 * @property context [Context] текущий контекст
 * @property receiver [ConnectivityReceiver] ресивер для расширенного отслеживания состояния
 */
internal class LegacyConnectivityStrategy(
    val context: Context,
    manager: ConnectivityManager,
    listener: IListener
) : AbstractConnectivityStrategy(manager, listener) {

    /**
     * One instance is kept so unregisterReceiver gets the same receiver that was registered.
     */
    val receiver = ConnectivityReceiver()

    @Suppress("DEPRECATION", "NAME_SHADOWING")
    override fun hasAlternativeNetwork(): Boolean {
        // The value is null when no network is active, which makes the result false.
        val info = manager
            .activeNetworkInfo?.type

        return info == ConnectivityManager.TYPE_WIFI ||
            info == ConnectivityManager.TYPE_MOBILE
    }

    @Suppress("DEPRECATION")
    override fun networkState(): ConnectivityStates {
        return if (manager.activeNetworkInfo == null)
            ConnectivityStates.None else ConnectivityStates.Active
    }

    @Suppress("DEPRECATION")
    override fun setEnabled(value: Boolean) {
        when (value) {
            // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver gets the current state
            // right after registering.
            true -> (context.registerReceiver(
                receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            ))
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so each disable must follow an enable.
            false -> (context.unregisterReceiver(receiver))
        }
    }

    /** > 'ресивер для отслеживания состояния через broadcast' */
    inner class ConnectivityReceiver : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(c: Context, intent: Intent) {
            val activeNetwork = manager.activeNetworkInfo
            val receivedNetwork: NetworkInfo? = intent
                .getParcelableExtra(
                    ConnectivityManager.EXTRA_NETWORK_INFO
                )

            /**
             * Определение [NetworkInfo], позволяющего проверить текущий статус активной сети
             *
             * - @see isConnectedOrConnecting - наличие активной сети
             */
            val networkInfo = if (activeNetwork == null) receivedNetwork else activeNetwork

            // The checks run in order. A connected active network wins. If the active network is
            // down but the broadcast's network is connecting, the second branch gives Active. With
            // no active network, the broadcast info decides. Anything else gives None.
            val result = if (activeNetwork?.isConnectedOrConnecting == true) {
                /** Доступ к сети есть */
                ConnectivityStates.Active
            } else if (
                activeNetwork != null &&
                receivedNetwork != null &&
                activeNetwork.isConnectedOrConnecting !=
                receivedNetwork.isConnectedOrConnecting
            ) {
                /** broadcast отдал состояние соединения, отличающееся от ранее полученного [activeNetwork] */
                ConnectivityStates.Active
            } else if (
                networkInfo != null &&
                networkInfo.isConnectedOrConnecting
            ) {
                /** Коннект еще не переведен в статус `Connected`, но уже готов */
                ConnectivityStates.Active
            } else {
                /*
                  broadcast ничего не отдал или полученное состояние и [activeNetwork = null], при
                  том, что было подключение из вне
                 */
                ConnectivityStates.None
            }

            // A state is reported on every broadcast, including repeats, and InternetChecker
            // filters out unchanged states.
            listener.updateNetworkState(result)
        }
    }
}
