package gpm.tnt_premier.player.connectivity

import android.net.ConnectivityManager

/**
 * Базовый API для проверки подключения к интернету.
 */
abstract class AbstractConnectivityStrategy(
    protected val manager: ConnectivityManager,
    protected val listener: IListener,
) {

    /**
     * Polls the current state without waiting for a callback.
     */
    abstract fun networkState(): ConnectivityStates

    abstract fun hasAlternativeNetwork(): Boolean

    /**
     * Calls must alternate true/false; unregistering what was never registered throws.
     */
    abstract fun setEnabled(value: Boolean)

    /**
     * Слушатель, оповещает об изменении подключения к интернету.
     */
    interface IListener {
        // May be called on a background thread.
        fun updateNetworkState(state: ConnectivityStates)
    }
}
