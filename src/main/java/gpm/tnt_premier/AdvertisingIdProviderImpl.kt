/*
 * Supplies the ad SDK with the advertising id, or an empty string when the info or its id is null.
 */
package gpm.tnt_premier

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import ru.renritec.adsdk.api.dataproviders.model.AdvertisingIdProvider

internal class AdvertisingIdProviderImpl(
    private val advertisingInfo: AdvertisingIdClient.Info?
) : AdvertisingIdProvider {
    override fun getData(): String = advertisingInfo?.id ?: ""
}
