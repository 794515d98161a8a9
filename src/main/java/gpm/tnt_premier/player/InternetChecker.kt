/*
 * Exposes connectivity as LiveData whose observers drive platform listening. The first active
 * observer resets the state to Init and enables the strategy, and losing the last one disables it
 * and resets again. Strategy callbacks pass through ConnectivityListener to
 * updateConnectivityState, which drops repeats, sets the alternative-network flag and posts.
 * Without a ConnectivityManager the strategy is null and nothing is posted.
 */
package gpm.tnt_premier.player

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import gpm.tnt_premier.player.connectivity.AbstractConnectivityStrategy
import gpm.tnt_premier.player.connectivity.ConnectivityStates
import gpm.tnt_premier.player.connectivity.ConnectivityStrategy
import java.util.concurrent.atomic.AtomicReference

/**
 * Возвращает текущее состояние подключения через LiveData, позволяет отреагировать на изменение подключения.
 */
class InternetChecker(context: Context) {
    companion object {
        const val TAG = "InternetChecker"
    }


    protected val strategy: AbstractConnectivityStrategy?
    protected val connectivityCallback = ConnectivityListener()

    protected val currentState = AtomicReference<ConnectivityStates>(ConnectivityStates.Init)

    /**
     * Подключение/отключение от слушателя зависит от количества наблюдателей.
     */
    protected val liveState =
        object : MutableLiveData<ConnectivityStates>() {
            override fun onActive() {
                attachListener()
            }

            override fun onInactive() {
                detachListener()
            }
        }

    init {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        strategy = if (manager != null) {
            ConnectivityStrategy(manager, connectivityCallback)
        } else {
            null
        }
    }

    protected fun attachListener() {
        val s = strategy ?: return
        updateConnectivityState(ConnectivityStates.Init)
        s.setEnabled(true)
    }

    protected fun detachListener() {
        val s = strategy ?: return
        s.setEnabled(false)
        // Resetting after unregistering lets the next attach post its first state even when it
        // equals the last one, such as Active(false).
        updateConnectivityState(ConnectivityStates.Init)
    }

    fun state(): MutableLiveData<ConnectivityStates> {
        return liveState
    }

    protected fun updateConnectivityState(state: ConnectivityStates) {
        // Active is a data class, so a repeated Active(true) is dropped; the alternative flag is
        // set only after this check.
        if (currentState.get() == state) {
            return
        }

        state.hasAlternativeConnect = strategy?.hasAlternativeNetwork() ?: false
        currentState.set(state)
        Log.d(TAG, "updateConnectivityState: $state")
        // postValue allows calls from callback threads; when several posts come before the main
        // thread runs, only the last is delivered.
        liveState.postValue(state)
    }

    /**
     * Слушатель, получает изменения подключения к интернету.
     */
    inner class ConnectivityListener : AbstractConnectivityStrategy.IListener {

        override fun updateNetworkState(state: ConnectivityStates) {
            updateConnectivityState(state)
        }
    }
}
