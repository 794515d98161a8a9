/*
 * Base for platform connectivity sources that push states to an IListener, answer current-state
 * and alternative-network queries, and switch their own registration on or off.
 */
package one.premier.features.connectivity.businesslayer.managers.strategies

import android.net.ConnectivityManager
import one.premier.features.connectivity.businesslayer.ConnectivityStates

internal abstract class AbstractConnectivityStrategy(
    protected val manager: ConnectivityManager,
    protected val listener: IListener,
) {

    interface IListener {
        fun updateNetworkState(state: ConnectivityStates)
    }

    abstract fun hasAlternativeNetwork(): Boolean
    abstract fun networkState(): ConnectivityStates
    abstract fun setEnabled(value: Boolean)
}
