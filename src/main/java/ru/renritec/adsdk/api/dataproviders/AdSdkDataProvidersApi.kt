/*
 * Declares registration points for user, device and advertising ID providers, callable from any
 * thread; each parameter is nullable, so null is accepted, though its effect is not defined here.
 */
package ru.renritec.adsdk.api.dataproviders

import androidx.annotation.AnyThread
import ru.renritec.adsdk.api.dataproviders.model.AdvertisingIdProvider
import ru.renritec.adsdk.api.dataproviders.model.DeviceIdProvider
import ru.renritec.adsdk.api.dataproviders.model.UserIdProvider

public interface AdSdkDataProvidersApi {

    @AnyThread
    public fun registerUserIdProvider(userIdProvider: UserIdProvider?)

    @AnyThread
    public fun registerDeviceIdProvider(deviceIdProvider: DeviceIdProvider?)

    @AnyThread
    public fun registerAdvertisingIdProvider(advertisingIdProvider: AdvertisingIdProvider?)

}
