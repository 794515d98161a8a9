package tech.galvatix.player.common.data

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
import androidx.annotation.RequiresApi

/**
 * Объект, информирующий об изменении состояния сети:
 * 1) о типе соединения: WI-FI/Ethernet. 2) о разрыве/восстановлении соединения
 */

internal class ConnectManager(private val context: Context) {

    private var isReceiverRegistered = false
    private val listeners = mutableListOf<WifiChangeListener>()
    /**
     * Null until the first check, so the first check always stores a value. After that, listeners
     * hear only real changes.
     */
    private var lastSendValue: Boolean? = null

    /**
     * Runs before the lazy receivers exist but after listeners and lastSendValue, which it needs.
     * With no listeners yet, it only records the first state.
     */
    init {
        notifyNetworkConnectChanged(context)
    }

    private val networkBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                notifyNetworkConnectChanged(context)
            }
        }
    }

    /**
     * Used only on the API 29+ paths, despite the annotation.
     */
    @get:RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        object : ConnectivityManager.NetworkCallback() {
            /**
             * The network argument is ignored because a callback can fire for any matching
             * network. The state is re-read from the active network each time.
             */
            override fun onAvailable(network: Network) {
                notifyNetworkConnectChanged(context)
            }

            override fun onLost(network: Network) {
                notifyNetworkConnectChanged(context)
            }
        }
    }

    /**
     * Добавляет слушателя
     *
     * @param wifiChangeListener слушатель из цепочки вызовов для информирования об изменении состояния сети
     */
    fun addListener(wifiChangeListener: WifiChangeListener) {
        listeners.add(wifiChangeListener)
    }

    /**
     * Возвращает тип подключения к сети в данный момент
     */
    fun getConnectType(): @ConnectType Int {
        // A missing service gives NONE instead of a crash.
        @Suppress("DEPRECATION")
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A missing active network gives null capabilities and NONE.
            val connection = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return NONE
            // Checks run in order, so a network reporting several transports takes the first
            // match, e.g. Wi-Fi over VPN.
            when {
                connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
                //API 29+ - используется для VPN-соединения:
                connection.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> VPN
                else -> NONE
            }
        } else {
            val connectionType = connectivityManager?.activeNetworkInfo?.type ?: return NONE
            when (connectionType) {
                ConnectivityManager.TYPE_WIFI -> WIFI
                ConnectivityManager.TYPE_MOBILE -> CELLULAR
                // используется для VPN-соединения:
                ConnectivityManager.TYPE_VPN -> VPN
                else -> NONE
            }
        }
    }

    /**
     * Возвращает [Boolean.true], если соединение обеспечивается через WI-FI или Ethernet, [Boolean.false] - в обратном.
     */
    fun isWifiOrEthernet(context: Context = this.context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            @Suppress("UnusedEquals")
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // A VPN counts as connected only while Wi-Fi is enabled; mobile data under a VPN
                // reports false while Wi-Fi is off.
                val hasVpnConnection =
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        val wifiManager =
                            this.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                        wifiManager != null && wifiManager.isWifiEnabled
                    } else false
                val hasNetwork =
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

                hasVpnConnection || hasNetwork
            } else false
        } else {
            // Тип соединения, который будет проверять
            @Suppress("DEPRECATION")
            val wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            @Suppress("DEPRECATION")
            val ethernetNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
            // Cellular is not checked here, so mobile data alone reports false.
            wifiNetworkInfo?.isConnected == true || ethernetNetworkInfo?.isConnected == true
        }
    }

    /**
     * Информирует о состоянии соединении с сетью, уведомляя слушателей, если соединение изменилось.
     * Для того, чтобы понимать, что именно уже разорвано/восстановлено.
     * До API 29 проверяет подключение Wi-Fi/Ethernet через NetworkInfo, на API 29+ - через NetworkCapabilities.
     *
     * @param context контекст
     */
    fun notifyNetworkConnectChanged(context: Context) {
        val hasConnection = isWifiOrEthernet(context)
        // Информирование слушателей о текущем соединении (интернета)
        if (lastSendValue != hasConnection) {
            lastSendValue = hasConnection
            listeners.forEach { wifiChangeListener ->
                wifiChangeListener.onNetworkConnectChanged(hasConnection)
            }
        }
    }

    /**
     * Позволяет компоненту получить информацию о состоянии сетевого подключения
     * Осуществляет подписку на NetworkCallback на API 29+ и на BroadcastReceiver на более ранних версиях
     * После регистрации [notifyNetworkConnectChanged] вызовется автоматически
     */
    fun registerReceivers() {
        // The flag stops a second registration, since registering the same NetworkCallback twice
        // throws.
        if (!isReceiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Вызываем в любом случае, чтобы во всех появившихся и отключившихся сетях вызвался метод onAvailable или onLost
                // Передаём через addTransportType типы соединений, о которых нужно получать уведомления
                val networkRequest = NetworkRequest.Builder()
                // Transport types in a request are alternatives, so any network with one of these
                // transports triggers onAvailable or onLost.
                arrayOf(
                    NetworkCapabilities.TRANSPORT_VPN,
                    NetworkCapabilities.TRANSPORT_WIFI,
                    NetworkCapabilities.TRANSPORT_CELLULAR,
                    NetworkCapabilities.TRANSPORT_ETHERNET,
                    NetworkCapabilities.TRANSPORT_WIFI_AWARE
                ).forEach {
                    networkRequest.addTransportType(it)
                }

                connectivityManager.registerNetworkCallback(networkRequest.build(), networkCallback)
            } else {
                context.registerReceiver(networkBroadcastReceiver, IntentFilter().apply {
                    @Suppress("DEPRECATION") addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                    @Suppress("DEPRECATION") addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                })
            }

            isReceiverRegistered = true
        }
    }

    /**
     * Убирает подписку на информацию о состоянии соединения с сетью. Отписывает
     * BroadcastReceiver или [NetworkCallback][ConnectivityManager.NetworkCallback] в соответствии с версией API
     */
    fun unregisterReceivers() {
        // Unregistering something that was never registered throws, so the flag also guards
        // repeated calls.
        if (isReceiverRegistered) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                context.unregisterReceiver(networkBroadcastReceiver)
            }
            isReceiverRegistered = false
        }
    }

    /**
     * These are the values returned by getConnectType. NONE also covers Ethernet and any unmatched
     * transport.
     */
    companion object {
        const val NONE = 0
        const val WIFI = 1
        const val CELLULAR = 2
        const val VPN = 3

        /**
         * Определяет типы соединения с сетью
         */
        @Retention(AnnotationRetention.RUNTIME) // allow 'getAnnotation' method of 'java.lang.Class' to return annotation
        @Target(AnnotationTarget.TYPE) // allow only to annotate types (in this case, return type of getConnectType() method)
        annotation class ConnectType
    }

    /**
     * Слушатель, информирующий об изменении типа соединения
     */
    interface WifiChangeListener {
        /**
         * Метод, срабатывающий при изменении типа соединения с сетью
         *
         * @param isWifiOrEthernet [Boolean.true], если соединение обеспечивается через WI-FI/Ethernet; [Boolean.false] - иначе
         */
        fun onNetworkConnectChanged(isWifiOrEthernet: Boolean)
    }
}
