package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized

import android.annotation.SuppressLint
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

/**
 * Тип текущего подключения к сети, для подстановки в url рекламы.
 */
internal class ConnectionTypeProvider(private val application: Application) : InternalDataProvider<ConnectionTypeProvider.ConnectionType> {

    enum class ConnectionType {
        UNKNOWN,
        ETHERNET,
        WIFI,
        CELLULAR_UNKNOWN,
        CELLULAR_2G,
        CELLULAR_3G,
        CELLULAR_4G,
        CELLULAR_5G,
    }

    /**
     * Queried on every read, so the type follows network changes. Any failure, including missing
     * permissions or services, yields UNKNOWN.
     */
    @SuppressLint("MissingPermission")
    override fun getData(): ConnectionType {
        try {
            val connectivityManager =
                application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return ConnectionType.UNKNOWN
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularType()
                else -> ConnectionType.UNKNOWN
            }
        } catch (e: Exception) {
            return ConnectionType.UNKNOWN
        }
    }

    @SuppressLint("MissingPermission")
    private fun cellularType(): ConnectionType {
        val networkType = try {
            val telephonyManager =
                application.getSystemService(Application.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.dataNetworkType
        } catch (e: Exception) {
            return ConnectionType.CELLULAR_UNKNOWN
        }
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> ConnectionType.CELLULAR_2G

            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> ConnectionType.CELLULAR_3G

            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> ConnectionType.CELLULAR_4G

            TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.CELLULAR_5G

            else -> ConnectionType.CELLULAR_UNKNOWN
        }
    }
}
