/*
 * Watches the device's networks and tells each registered listener whether the active network
 * counts as Wi-Fi or Ethernet. From Android Q a NetworkCallback is used and below it a broadcast
 * receiver, and both send every event to notifyListeners, which recomputes the answer through
 * isWifiOrEthernet. getConnectType separately sorts the active network into one of four kinds when
 * asked. Calls to registerReceivers and unregisterReceivers pair up, and the registered flag turns
 * repeated calls into no-ops.
 */
package tech.galvatix.player.internal.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.IntDef

internal class ConnectManager(private val context: Context) {

    companion object {
        const val NONE: Int = 0
        const val WIFI: Int = 1
        const val CELLULAR: Int = 2
        const val VPN: Int = 3

        /**
         * Lets lint check that an Int marked with this annotation holds one of the four constants
         * above.
         */
        @IntDef(NONE, WIFI, CELLULAR, VPN)
        @Target(AnnotationTarget.TYPE)
        @Retention(AnnotationRetention.RUNTIME)
        annotation class ConnectType
    }

    /**
     * True only between a successful registerReceivers and the next unregisterReceivers, so the
     * same receiver or callback is never registered or unregistered twice.
     */
    private var registered = false

    /**
     * Lazy, so only the variant used on this API level is built, and the same instance is handed
     * to both register and unregister.
     */
    private val networkBroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            /**
             * The intent is ignored, and the state is read fresh from the system.
             */
            override fun onReceive(context: Context, intent: Intent) {
                notifyListeners(context)
            }
        }
    }

    private val networkCallback by lazy {

        object : ConnectivityManager.NetworkCallback() {

            /**
             * Only gaining or losing a matching network triggers a recheck; capability changes on
             * a network that stays up do not.
             */
            override fun onAvailable(network: Network) {
                notifyListeners(context)
            }

            override fun onLost(network: Network) {
                notifyListeners(context)
            }
        }
    }

    /**
     * No removal and no duplicate check: a listener added twice is called twice per event.
     */
    private val listeners = arrayListOf<WifiChangeListener>()

    init {
        // listeners is declared above this block, so it is already initialized when this runs.
        notifyListeners(context)
    }

    private fun notifyListeners(context: Context) {
        // Computed once per event and sent to every listener, even when it has not changed since
        // the last event.
        val connected = isWifiOrEthernet(context)

        listeners.forEach { listener ->
            listener.onNetworkConnectChanged(connected)
        }
    }

    fun addListener(wifiChangeListener: WifiChangeListener) {
        listeners.add(wifiChangeListener)
    }

    fun getConnectType(): @ConnectType Int {

        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val connectivityType: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connManager?.getNetworkCapabilities(connManager.activeNetwork)
            // The first matching transport wins, so a network reporting both Wi-Fi and VPN gives
            // WIFI; null capabilities, from no active network or no service, give NONE.
            connectivityType = when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> WIFI
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> CELLULAR
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> VPN
                else -> NONE
            }
        } else {
            // A null type, meaning no active network, falls through to NONE.
            connectivityType = when (connManager?.activeNetworkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> WIFI
                ConnectivityManager.TYPE_MOBILE -> CELLULAR
                17 -> VPN
                else -> NONE
            }
        }
        return connectivityType
    }

    /**
     * Wi-Fi or Ethernet, or a VPN while Wi-Fi is enabled: the rule that listeners are told.
     */
    fun isWifiOrEthernet(context: Context = this.context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Null when there is no active network, which gives false.
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (capabilities != null) {
                // A VPN counts as connected only while Wi-Fi is enabled
                val vpnConnected =
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        (this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
                    } else {
                        false
                    }

                val wifiOrEthernet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

                vpnConnected || wifiOrEthernet
            } else {
                false
            }

        } else {
            // Checks the Wi-Fi and Ethernet networks directly rather than the active one, and VPN
            // is not considered here.
            val wifiNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            val ethernetNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
            wifiNetwork?.isConnected == true || ethernetNetwork?.isConnected == true
        }
    }

    fun registerReceivers() {
        if (!registered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A request with several transport types matches a network that has any one of
                // them, so cellular and VPN changes also trigger a recheck.
                val networkRequest = NetworkRequest.Builder().apply {
                    arrayOf(
                        NetworkCapabilities.TRANSPORT_VPN,
                        NetworkCapabilities.TRANSPORT_WIFI,
                        NetworkCapabilities.TRANSPORT_CELLULAR,
                        NetworkCapabilities.TRANSPORT_ETHERNET,
                        NetworkCapabilities.TRANSPORT_WIFI_AWARE
                    )
                        .forEach { i -> addTransportType(i) }
                }.build()

                cm.registerNetworkCallback(networkRequest, networkCallback)
            } else {
                val filter = IntentFilter().apply {
                    addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                }
                context.registerReceiver(networkBroadcastReceiver, filter)
            }
            // Set only after registration has returned without throwing.
            registered = true
        }
    }

    fun unregisterReceivers() {
        if (registered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                cm.unregisterNetworkCallback(networkCallback)
            } else {
                context.unregisterReceiver(networkBroadcastReceiver)
            }
            registered = false
        }
    }

    /**
     * Receives the result of isWifiOrEthernet.
     */
    interface WifiChangeListener {
        fun onNetworkConnectChanged(isWifiOrEthernet: Boolean)
    }
}
