package gpm.tnt_premier.systemdata.device

import gpm.tnt_premier.BuildConfig
import one.premier.systemdata.ConnectionInfo
import one.premier.systemdata.SystemData

/**
 * The gpm DeviceData over the app's one.premier device data: the shared device and version values
 * come from [system], read anew on each access.
 */
class AppDeviceData(private val system: SystemDeviceData) : DeviceData, SystemData by system {

    override val version: String
        get() = system.getVersion()

    override val versionCode: Int
        get() = system.getVersionCode()

    override val connectionInfo: ConnectionInfo
        get() = system.getConnectionInfo()

    override val isDebugAppVersion: Boolean
        get() = BuildConfig.DEBUG
}
