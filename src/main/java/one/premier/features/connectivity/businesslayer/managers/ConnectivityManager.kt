/*
 * Tracks device connectivity through a strategy built from the system connectivity service.
 * Construction enables that strategy and seeds the state from its current reading; later changes
 * arrive through the inner listener. Every update passes through updateConnectivityState, which
 * stamps the alternative-network flag, drops repeats, stores the state for synchronous queries and
 * posts it to observers.
 */
package one.premier.features.connectivity.businesslayer.managers

import android.content.Context
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicReference
import one.premier.base.injector.Injector
import one.premier.features.connectivity.businesslayer.ConnectivityStates
import one.premier.features.connectivity.businesslayer.managers.strategies.AbstractConnectivityStrategy
import one.premier.features.connectivity.businesslayer.managers.strategies.ConnectivityStrategy
import one.premier.logger.DummyLog
import one.premier.logger.Logger

internal class ConnectivityManager {

    companion object {
        const val TAG = "ConnectivityManager"
        protected val logger: DummyLog = Logger.createLogger(tag = TAG)
    }

    /**
     * Forwards every strategy report into updateConnectivityState.
     */
    inner class ConnectivityListener : AbstractConnectivityStrategy.IListener {
        override fun updateNetworkState(state: ConnectivityStates) {
            updateConnectivityState(state)
        }
    }

    protected val context: Context by lazy {
        Injector.inject(null, Context::class.java)
    }

    protected val state: MutableLiveData<ConnectivityStates> = MutableLiveData()
    protected val currentState: AtomicReference<ConnectivityStates> = AtomicReference(
        ConnectivityStates.Init
    )
    protected val connectivityCallback = ConnectivityListener()
    /**
     * connectivityCallback must be initialized above this line. A missing service makes the cast
     * null, so no strategy runs and the state stays Init.
     */
    protected val strategy: AbstractConnectivityStrategy? =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager)
            ?.let { manager -> ConnectivityStrategy(manager, connectivityCallback) }

    init {
        strategy?.apply {
            setEnabled(true)
            updateConnectivityState(networkState())
        }
    }

    fun isNetworkAvailable(): Boolean {
        return currentState.get() is ConnectivityStates.Active
    }

    fun isWifiConnected(): Boolean {
        return currentState.get().hasAlternativeConnect
    }

    fun state(): MutableLiveData<ConnectivityStates> {
        return state
    }

    /**
     * Strategies can report from any thread, so postValue is used. Equality for Active compares
     * only isMobile because the flag lives in the class body, so a state that differs only in that
     * flag is neither stored nor posted.
     */
    protected fun updateConnectivityState(newState: ConnectivityStates) {
        newState.hasAlternativeConnect = strategy?.hasAlternativeNetwork() ?: false
        if (currentState.get() == newState) return
        currentState.set(newState)
        logger.message(message = "updateConnectivityState: $newState")
        state.postValue(newState)
    }
}
