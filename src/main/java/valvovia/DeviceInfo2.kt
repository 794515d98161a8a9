/*
 * Holds five device and app identifiers in a data class whose toString prints them under the name
 * DeviceInfo.
 */
package valvovia

data class DeviceInfo2(
    val deviceId: String,
    val osVersion: String,
    val deviceModel: String,
    val deviceName: String,
    val appVersion: String
) {
    override fun toString(): String =
        "DeviceInfo(deviceId=$deviceId, osVersion=$osVersion, deviceModel=$deviceModel, deviceName=$deviceName, appVersion=$appVersion)"
}
