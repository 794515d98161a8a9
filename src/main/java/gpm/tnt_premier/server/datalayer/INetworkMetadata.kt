package gpm.tnt_premier.server.datalayer

import gpm.tnt_premier.legacy.IAuthToken
import java.util.Locale

/**
 * Device, app and session values exposed to the data layer.
 */
interface INetworkMetadata {
    fun gidClientId(): String
    fun deviceId(): String
    val isAuthorized: Boolean
    fun osVersion(): String
    /**
     * Has a default, like acceptLanguage; implementers must supply every other value.
     */
    fun osName(): String = "android"
    fun devicePlatform(): String
    fun devicePlatformFull(): String
    fun deviceOS(): String
    fun deviceModel(): String
    fun deviceType(): String
    fun deviceName(): String
    fun appVersion(): String
    val isConnectedToNetwork: Boolean
    fun passMediaId(): String
    fun currentProfileId(): String?
    val isMainProfileSelected: Boolean
    fun userAgent(): String
    suspend fun cacheExpirationTimeMs(): Long?
    fun authToken(): IAuthToken
    /**
     * The Accept-Language value: the device's current locale as a language tag, e.g. "ru-RU".
     */
    fun acceptLanguage(): String = Locale.getDefault().toLanguageTag()
}
