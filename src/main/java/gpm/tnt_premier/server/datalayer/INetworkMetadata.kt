package gpm.tnt_premier.server.datalayer

import gpm.tnt_premier.legacy.IAuthToken

/**
 * Device, app and session values exposed to the data layer.
 */
interface INetworkMetadata {
    fun gidClientId(): String
    fun deviceId(): String
    val isAuthorized: Boolean
    fun osVersion(): String
    /**
     * The only member with a default; implementers must supply every other value.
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
}
