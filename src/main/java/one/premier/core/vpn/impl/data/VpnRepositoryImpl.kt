/*
 * Reports whether the current default network carries VPN transport, both as a one-off check and
 * as a shared flow. The flow wraps a ConnectivityManager default-network callback. It emits the
 * current state first, then one state for each capabilities change or loss. It drops repeated
 * values, logs each new one and is shared in the injected scope. The callback is registered when
 * collection starts and unregistered when sharing stops.
 */
package one.premier.core.vpn.impl.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import one.premier.core.vpn.entity.VpnState
import one.premier.core.vpn.impl.domain.VpnRepository
import one.premier.logging.entity.Logger

internal class VpnRepositoryImpl(
    context: Context,
    private val scope: CoroutineScope,
) : VpnRepository {

    private companion object {
        const val TAG = "VpnState"
        private val log = Logger(TAG)
        /**
         * Keeps the upstream and its registered callback alive for 5000 ms after the last
         * collector leaves, so a quick resubscribe reuses it instead of re-registering.
         */
        private const val STOP_TIMEOUT = 5000L
        /**
         * New collectors immediately receive the latest state instead of waiting for the next
         * network change.
         */
        private const val REPLAY_COUNT = 1
    }

    /**
     * May be null; every use goes through a safe call, so then isVpnActive is false and the flow
     * emits only Disconnected.
     */
    private val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    /**
     * The comparison with true maps a null manager or null capabilities to false.
     */
    override fun isVpnActive(): Boolean {
        return connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
    }

    override fun observeVpnState(): Flow<VpnState> {
        return vpnStateFlow
    }

    /**
     * Built at construction, but with WhileSubscribed the callbackFlow body runs only while the
     * shared flow has collectors.
     */
    private val vpnStateFlow: SharedFlow<VpnState> = callbackFlow {
        val networkCallback = getNetworkCallback(
            capabilitiesCallback = { capabilities ->
                trySend(getVpnState(capabilities))
                    .onFailure {
                        // Fails if the channel is closed or its buffer is full; that state is
                        // dropped and only logged.
                        log.e { "Failed to send VPN state: $it" }
                    }
            },
            lostCallback = {
                trySend(VpnState.Disconnected)
            },
        )

        // Текущее состояние до первого изменения сети
        trySend(getVpnState(getNetworkCapabilities()))

        // Registered after the snapshot send so the initial state comes first; an immediate
        // callback with the same value is removed by distinctUntilChanged.
        register(networkCallback)

        // Удаление callback при отмене flow
        awaitClose {
            unregister(networkCallback)
        }
    }
        .distinctUntilChanged()
        .onEach { state ->
            log.i { "VPN state changed: $state" }
        }
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(STOP_TIMEOUT),
            replay = REPLAY_COUNT,
        )

    private fun getNetworkCallback(
        capabilitiesCallback: (NetworkCapabilities) -> Unit,
        lostCallback: () -> Unit,
    ) = object : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            capabilitiesCallback(networkCapabilities)
        }

        // Losing the default network reports Disconnected; a later capabilities change on the new
        // default network reports Connected again if it has VPN transport.
        override fun onLost(network: Network) {
            lostCallback()
        }
    }

    private fun getNetworkCapabilities(): NetworkCapabilities? =
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)

    /**
     * For example, null capabilities or a Wi-Fi-only network give Disconnected; a network that
     * includes TRANSPORT_VPN gives Connected.
     */
    private fun getVpnState(capabilities: NetworkCapabilities?): VpnState =
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            VpnState.Connected
        } else {
            VpnState.Disconnected
        }

    private fun register(callback: ConnectivityManager.NetworkCallback) {
        // The default-network callback follows whichever network the system currently treats as
        // default, not every network.
        connectivityManager?.registerDefaultNetworkCallback(callback)
    }

    private fun unregister(callback: ConnectivityManager.NetworkCallback) {
        connectivityManager?.unregisterNetworkCallback(callback)
    }
}
