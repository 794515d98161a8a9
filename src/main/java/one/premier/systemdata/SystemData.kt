/*
 * Base contract for platform, app version, device identity, model and debug flag, shared by
 * DeviceData and TvDeviceData through inheritance.
 */
package one.premier.systemdata

interface SystemData {

    val devicePlatform: String

    val devicePlatformFull: String

    val appVersion: String

    val deviceName: String

    fun buildLabel(): String?

    fun deviceOs(): String

    fun deviceType(): String

    fun versionOsShort(): String

    val deviceModel: String

    val gidClientId: String

    val isDebugBuild: Boolean

    val deviceId: String
}
