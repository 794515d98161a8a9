/*
 * Describes device and app details on top of SystemData: build version and type, flavour, OS
 * version, app file directory and connection state. isConnectedToNetwork is derived here from
 * getConnectionInfo, and implementations supply the rest.
 */
package one.premier.systemdata

interface DeviceData : SystemData {

    fun getDeviceNameBT(): String

    fun getVersionCode(): Int

    fun getVersion(): String

    fun getBuildType(): String

    fun appFlavour(): String

    fun getConnectionInfo(): ConnectionInfo

    fun deviceInfoUpdate()

    fun getOsVersion(): String

    val appFileDirectory: String

    /**
     * Резолвит данные о подключении к сети .
     * */
    val isConnectedToNetwork
        get() = getConnectionInfo().isWifiConnected || getConnectionInfo().isMobileConnected

    fun isDeviceInfoChanged(): Boolean
}
