package gpm.tnt_premier.di.modules.providers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.legacy.IAuthToken
import gpm.tnt_premier.server.datalayer.INetworkMetadata
import one.premier.systemdata.DeviceData
import javax.inject.Inject
import toothpick.Toothpick

/**
 * Device, app and session values for the network layer of the phone app, read on every call from
 * the device data, the stored credentials and the cached config.
 */
class NetworkMetadata @Inject constructor() : INetworkMetadata {

    @Inject
    lateinit var deviceData: DeviceData

    @Inject
    lateinit var credentials: CredentialHolder

    @Inject
    lateinit var configInteractor: ConfigInteractor

    init {
        // Fills the lateinit fields from "app scope". Any method call before this completes throws
        // on the uninitialized properties.
        Toothpick.inject(this, Toothpick.openScope("app scope"))
    }

    private val authToken = object : IAuthToken {
        override fun token(): String = credentials.generalAccessToken

        override fun expireAt(): Long = credentials.umaAuthTokenExpire
    }

    override fun gidClientId(): String = deviceData.gidClientId

    override fun deviceId(): String = deviceData.deviceId

    override val isAuthorized: Boolean get() = credentials.isAuthorized

    override fun osVersion(): String = deviceData.getOsVersion()

    override fun devicePlatform(): String = deviceData.devicePlatform

    override fun devicePlatformFull(): String = deviceData.devicePlatformFull

    override fun deviceOS(): String = deviceData.deviceOs()

    override fun deviceModel(): String = deviceData.deviceModel

    override fun deviceType(): String = deviceData.deviceType()

    override fun deviceName(): String = deviceData.deviceName

    override fun appVersion(): String = deviceData.appVersion

    override val isConnectedToNetwork: Boolean get() = deviceData.isConnectedToNetwork

    override fun passMediaId(): String = credentials.passMediaId

    override fun currentProfileId(): String? = credentials.profileID

    override val isMainProfileSelected: Boolean get() = credentials.isChosenMainProfile

    override fun userAgent(): String {
        // For example "premier-one-Android-2.80.0"; a device type containing "tv" gives
        // "premier-one-AndroidTV-2.80.0".
        val format = if (deviceType().contains("tv", ignoreCase = true)) {
            "premier-one-AndroidTV-%s"
        } else {
            "premier-one-Android-%s"
        }
        return format.format(appVersion())
    }

    /**
     * Null when no config is cached yet or the config gives no cache expiration time.
     */
    override suspend fun cacheExpirationTimeMs(): Long? =
        configInteractor.configNullable?.cache?.expirationTimeMs

    override fun authToken(): IAuthToken = authToken
}
