/*
 * Tracks the device's default network as a ConnectivityState. Construction registers a
 * default-network callback; capability changes map to None or Active with a transport type, a lost
 * network sets None, and every update goes through one method that writes the flow and logs. The
 * state starts as None, and isNetworkConnected reads the current flow value.
 */
package one.premier.core.connectivity.impl.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.core.content.getSystemService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import one.premier.core.connectivity.entity.CellularGeneration
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.core.connectivity.entity.ConnectivityType
import one.premier.core.connectivity.impl.domain.ConnectivityRepository
import one.premier.logger.Logger

internal class ConnectivityRepositoryImpl(
    context: Context,
) : ConnectivityRepository {
    /**
     * Declared before the init block, so it exists when the callback is registered; it stays None
     * until the first callback arrives.
     */
    private val stateFlow = MutableStateFlow<ConnectivityState>(ConnectivityState.None)

    init {
        // If the service is null no callback is registered, so the state stays None and
        // isNetworkConnected returns false.
        val connectivityManager = context.getSystemService<ConnectivityManager>()
        connectivityManager?.run {
            registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(
                        network: Network,
                        networkCapabilities: NetworkCapabilities,
                    ) {
                        val newState = getConnectivityState(networkCapabilities)
                        updateConnectivityState(newState)
                    }

                    override fun onLost(network: Network) {
                        updateConnectivityState(ConnectivityState.None)
                    }
                }
            )
        }
    }

    override fun isNetworkConnected(): Boolean = stateFlow.value is ConnectivityState.Active

    override fun observeConnectivityState(): StateFlow<ConnectivityState> = stateFlow.asStateFlow()

    /**
     * For example, Wi-Fi with INTERNET but not yet VALIDATED gives None, and once validated gives
     * Active(WiFi); null capabilities also give None.
     */
    private fun getConnectivityState(capabilities: NetworkCapabilities?): ConnectivityState =
        if (capabilities?.hasTransportForNetworking() == true) {
            val connectivityType = when {
                // Cellular is checked first, so a network reporting both cellular and Wi-Fi
                // becomes Cellular, its generation derived from downstream bandwidth in kbps.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    ConnectivityType.Cellular(CellularGeneration.from(capabilities.linkDownstreamBandwidthKbps))

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    ConnectivityType.WiFi

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                    ConnectivityType.Ethernet

                else ->
                    ConnectivityType.Unknown
            }
            ConnectivityState.Active(connectivityType)
        } else {
            ConnectivityState.None
        }

    private fun updateConnectivityState(state: ConnectivityState) {
        // StateFlow skips values equal to the current one, so repeated identical states reach no
        // collector, though each is still logged.
        stateFlow.update { state }
        logger.message("ConnectivityState: $state")
    }

    /**
     * True only for Wi-Fi, cellular or Ethernet networks that offer internet and are validated.
     */
    fun NetworkCapabilities.hasTransportForNetworking(): Boolean =
        (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                && hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    companion object {
        private const val TAG = "ConnectivityState"
        private val logger = Logger.createLogger(TAG)
    }
}
