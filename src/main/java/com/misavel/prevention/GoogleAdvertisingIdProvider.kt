/*
 * Supplies the Google advertising ID as an item source tagged AdIdProvider.Google.
 */
package com.misavel.prevention

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

internal class GoogleAdvertisingIdProvider(
    private val context: AppContextHolder,
) : ItemSource {
    override val source: AdIdProvider
        get() = AdIdProvider.Google

    override val name: String?
        get() = runCatching {
            if (isGooglePlayAvailable()) {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.context.applicationContext)
                adInfo.id
            } else null
        }.getOrNull()

    /**
     * Counts as available only when the availability check returns exactly
     * ConnectionResult.SUCCESS.
     */
    fun isGooglePlayAvailable() = GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(context.context.applicationContext)
        .let { it == ConnectionResult.SUCCESS }
}
