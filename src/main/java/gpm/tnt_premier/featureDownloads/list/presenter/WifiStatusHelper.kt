/*
 * Reports whether the current connection counts as Wi-Fi by asking the connectivity service on
 * every call, with no stored state.
 */
package gpm.tnt_premier.featureDownloads.list.presenter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import javax.inject.Inject

/**
 * Проверка подключения к Wi-Fi
 */
class WifiStatusHelper @Inject constructor(
    private val context: Context
) {
    fun isWifiEnabled(): Boolean {
        val connManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        // On API 23 and later the active network's capabilities decide: a VPN counts only while
        // the Wi-Fi radio is on, and missing capabilities give false.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connManager.getNetworkCapabilities(connManager.activeNetwork)
                ?.run {
                    // VPN засчитывается, только если при этом включён Wi-Fi
                    val isVpnOverWifi = hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                            ((context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled
                                ?: false)
                    isVpnOverWifi || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } ?: false
        } else {
            // Older versions only check whether the Wi-Fi network info is connected.
            connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected ?: false
        }
    }
}
