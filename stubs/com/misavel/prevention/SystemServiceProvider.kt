// Stand-in for the fraud-prevention SDK's SystemServiceProvider (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// looks the Android system services up from the kit's application context. Each getter gives null
// when the service is absent or the lookup fails; only the getters that the kit's files in the build call.
package com.misavel.prevention

import android.content.Context
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

object SystemServiceProvider {

    private inline fun <reified T> service(appContext: AppContextHolder, name: String): T? =
        try {
            appContext.getContext().getSystemService(name) as? T
        } catch (_: Throwable) {
            null
        }

    fun getTelephonyManager(appContext: AppContextHolder): TelephonyManager? =
        service(appContext, Context.TELEPHONY_SERVICE)

    fun getWifiManager(appContext: AppContextHolder): WifiManager? =
        service(appContext, Context.WIFI_SERVICE)
}
