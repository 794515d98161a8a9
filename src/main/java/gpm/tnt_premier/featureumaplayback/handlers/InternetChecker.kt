/*
 * Exposes internet connectivity as LiveData. The tracking strategy is chosen once from the
 * ConnectivityManager: a NetworkCallback-based one on API 24 and above, otherwise a
 * broadcast-based one. The first active observer starts tracking and the last inactive one stops
 * it. Strategy events arrive through the inner listener at updateConnectivityState, which drops
 * repeats, sets hasAlternativeConnect and posts the value.
 */
package gpm.tnt_premier.featureUmaPlayback.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.AbstractConnectivityStrategy
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.ConnectivityStates
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.ConnectivityStrategy
import gpm.tnt_premier.featureUmaPlayback.handlers.connectivity.LegacyConnectivityStrategy
import java.util.concurrent.atomic.AtomicReference

/**
 * Разновидность вебер-адаптера для отслеживания подключения к интернету
 *
 * @property state <ConnectivityStates> наблюдаемое состояние
 */
internal class InternetChecker(context: Context) {
    companion object {
        const val TAG = "InternetChecker"
    }

    val connectivityCallback = ConnectivityListener()

    /**
     * Holds the last accepted state so that repeated events can be skipped. It starts at Init.
     */
    val currentState = AtomicReference<ConnectivityStates>(ConnectivityStates.Init)
    /**
     * LiveData calls onActive and onInactive, so the strategy is registered only while at least
     * one observer is active.
     */
    val liveState = object : MutableLiveData<ConnectivityStates>() {
        override fun onActive() {
            this@InternetChecker.attachListener()
        }

        override fun onInactive() {
            this@InternetChecker.detachListener()
        }
    }

    /**
     * Null when the service is not a ConnectivityManager. In that case attach and detach return at
     * once and no state is ever posted through them.
     */
    val strategy: AbstractConnectivityStrategy? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
            ?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ConnectivityStrategy(
                        manager = it,
                        listener = connectivityCallback
                    )
                } else {
                    LegacyConnectivityStrategy(
                        context = context,
                        manager = it,
                        listener = connectivityCallback
                    )
                }
            }

    fun state(): MutableLiveData<ConnectivityStates> = liveState

    fun attachListener() {
        strategy ?: return
        updateConnectivityState(ConnectivityStates.Init)
        strategy.setEnabled(true)
    }

    fun detachListener() {
        strategy ?: return
        strategy.setEnabled(false)
        // Resetting to Init after unregistering means the first real event after the next attach
        // is delivered even if it equals the state seen before detach.
        updateConnectivityState(ConnectivityStates.Init)
    }

    /**
     * Обновляет последнее состояние сети и нотифицирует подписчиков, если полученное значение не равно предыдущему
     * @param state [ConnectivityStates] полученное значение
     */
    fun updateConnectivityState(state: ConnectivityStates) {
        if (currentState.get() == state) return
        // ConnectivityStates values are singleton objects, so this flag is written on the shared
        // instance and every holder of that state sees the change.
        state.hasAlternativeConnect = strategy?.hasAlternativeNetwork() ?: false
        currentState.set(state)

        Log.d(TAG, "updateConnectivityState: $state")

        // postValue accepts calls from non-main threads, such as callbacks from the strategy.
        // Observers receive the value later, on the main thread.
        liveState.postValue(state)
    }

    /**
     * Коллбек для обновления состояния сети
     */
    inner class ConnectivityListener : AbstractConnectivityStrategy.IListener {
        override fun updateNetworkState(state: ConnectivityStates) {
            this@InternetChecker.updateConnectivityState(state)
        }
    }
}
