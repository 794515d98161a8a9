/*
 * A suspending block that registers user, device and advertising id providers with the ad SDK. The
 * advertising id is fetched once, before any registration, and that fixed value goes to its
 * provider. The user id provider is given the application object, and the device id provider is
 * given the deviceId string.
 */
package valvovia

import gpm.tnt_premier.TntPremierApplication
import gpm.tnt_premier.`TntPremierApplication$initAdSdk$2$1`
import gpm.tnt_premier.`TntPremierApplication$initAdSdk$2$2`
import gpm.tnt_premier.`TntPremierApplication$initAdSdk$2$3`
import kotlinx.coroutines.CoroutineScope
import ru.renritec.adsdk.sdk.AdSdk

class InitAdSdkLambda(
    val application: TntPremierApplication,
    val deviceId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Read before the three registrations, so the advertising id provider is built with this
        // one captured value.
        val advertisingId = application.getAdvertisingId()
        AdSdk.dataProviders.registerUserIdProvider(`TntPremierApplication$initAdSdk$2$1`(application))
        AdSdk.dataProviders.registerDeviceIdProvider(`TntPremierApplication$initAdSdk$2$2`(deviceId))
        AdSdk.dataProviders.registerAdvertisingIdProvider(
            `TntPremierApplication$initAdSdk$2$3`(
                advertisingId
            )
        )
    }
}
