/*
 * Reads the mobile network operator name from TelephonyManager on each getData call, returning
 * null on failure.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized

import android.app.Application
import android.telephony.TelephonyManager
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.base.InternalDataProvider

internal class CarrierNameProvider(private val application: Application) : InternalDataProvider<String?> {
    override fun getData(): String? {
            // Any exception, including a failed cast when the service is unavailable, is caught,
            // and control falls through to return null.
            try {
                val telephonyManager =
                    application.getSystemService(Application.TELEPHONY_SERVICE) as TelephonyManager
                return telephonyManager.networkOperatorName
            } catch (e: Exception) {
                StringBuilder("Не могу получить имя провайдера: ").append(e)
            }
            return null
        }
}
