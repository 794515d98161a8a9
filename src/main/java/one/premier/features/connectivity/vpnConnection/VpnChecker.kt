/*
 * Links a lifecycle owner's callbacks to the shared VPN state. While the lifecycle is at least
 * STARTED, it collects VpnConnectionStateProvider.vpnState and calls onActive or onLost for each
 * unconsumed state. It then marks that state consumed so the same value does not fire again.
 */
package one.premier.features.connectivity.vpnConnection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector

/**
 * Инициализирует отслеживание состояния VPN-соединения для updates состояния VPN-соединения.
 */
internal class VpnChecker {
    //region properties
    //---------------------------
    private val vpnStateProvider by lazy { Injector.inject<VpnConnectionStateProvider>() }
    //---------------------------
    //endregion properties

    //region public
    //---------------------------
    fun initVpnChecking(
        lifecycle: Lifecycle,
        onActive: () -> Unit,
        onLost: () -> Unit
    ) {
        lifecycle.coroutineScope.launch {
            // Collection stops below STARTED and restarts on return, and the StateFlow then
            // replays its current value at once; the consumed flag stops that replay from
            // repeating the callback.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vpnStateProvider.vpnState.collectLatest {
                    if (it.isVPNConnection && !it.isStateConsumed) onActive()
                    else if (!it.isStateConsumed) onLost()

                    // This runs for every value, consumed or not, and marks the flow's current
                    // value as handled.
                    vpnStateProvider.stateConsumed()
                }
            }
        }
    }
    //---------------------------
    //endregion public
}
