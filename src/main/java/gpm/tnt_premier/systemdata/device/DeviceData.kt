package gpm.tnt_premier.systemdata.device

import one.premier.systemdata.ConnectionInfo
import one.premier.systemdata.SystemData

/**
 * Device and build data as the gpm screens read it: version, version code and connection info as
 * properties, beside the members shared through SystemData.
 */
interface DeviceData : SystemData {

    val version: String

    val versionCode: Int

    val connectionInfo: ConnectionInfo

    /**
     * Either a Wi-Fi or a mobile connection counts as connected.
     */
    val isConnectedToNetwork: Boolean
        get() = connectionInfo.isWifiConnected || connectionInfo.isMobileConnected

    val isDebugAppVersion: Boolean
}
