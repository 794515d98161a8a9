/*
 * Declares how the rest of the SDK reads its data providers and how it fills them: one
 * initialization call for the providers that need the Application and app type, and three register
 * methods through which callers set or clear the advertising, device and user id providers.
 */
package ru.renritec.adsdk.sdk.internal.core.dataproviders.repository

import android.app.Application
import ru.renritec.adsdk.api.settings.AppType
import ru.renritec.adsdk.api.dataproviders.model.AdvertisingIdProvider
import ru.renritec.adsdk.api.dataproviders.model.DeviceIdProvider
import ru.renritec.adsdk.api.dataproviders.model.UserIdProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.dynamic.PlayerSurfaceSizeProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent.AppTypeProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.permanent.SdkVersionProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.AppIdProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.CarrierNameProvider
import ru.renritec.adsdk.sdk.internal.core.dataproviders.provider.wheninitialized.ConnectionTypeProvider

/**
 * Every property is nullable, so callers must handle a provider that was never registered or was
 * cleared.
 */
internal interface DataProvidersRepository {

    val advertisingIdProvider: AdvertisingIdProvider?
    val appIdProvider: AppIdProvider?
    val appTypeProvider: AppTypeProvider?
    val carrierNameProvider: CarrierNameProvider?
    val connectionTypeProvider: ConnectionTypeProvider?
    val deviceIdProvider: DeviceIdProvider?
    val playerSurfaceSizeProvider: PlayerSurfaceSizeProvider?
    val sdkVersionProvider: SdkVersionProvider?
    val userIdProvider: UserIdProvider?

    fun initialize(application: Application, appType: AppType)

    /**
     * Null is accepted; the implementation forwards it to the same slot that the matching property
     * reads.
     */
    fun registerAdvertisingIdProvider(provider: AdvertisingIdProvider?)

    fun registerDeviceIdProvider(provider: DeviceIdProvider?)

    fun registerUserIdProvider(provider: UserIdProvider?)
}
