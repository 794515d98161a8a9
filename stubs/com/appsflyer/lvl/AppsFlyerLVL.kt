// Stand-in for AppsFlyer's LVL library (com.appsflyer.lvl), the Google Play licence check that the
// AppsFlyer SDK calls and that no registry here serves.
package com.appsflyer.lvl

import android.content.Context

/**
 * Asks Google Play's licensing service about this install. No Play services are reachable here, so
 * every check fails and no licence is ever reported.
 */
object AppsFlyerLVL {

    /** Hears a check's outcome: the signed licence data, or the failure. */
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(exception: Exception)
    }

    /** Checks the licence with [nonce]; [listener] hears that the check failed. */
    @JvmStatic
    fun checkLicense(nonce: Long, context: Context, listener: resultListener) {
        listener.onLvlFailure(IllegalStateException("Google Play licensing is not reachable"))
    }
}
