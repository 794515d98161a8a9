/*
 * Gathers the client and session IDs, an environment snapshot, a permission checker, clocks and
 * two advertising IDs that events share, and turns them into device-info and permission payload
 * parts. buildDeviceInfo copies environment fields, hashes the device ID and turns empty
 * advertising IDs into null. buildPermissions asks the checker for four location and Wi-Fi
 * permission flags each time it is called, so the result reflects grants at that moment.
 */
package com.misavel.prevention

internal class CommonParameters(
    val clientId: String,
    val execSessionId: String,
    val environmentData: EnvironmentData,
    val permissionChecker: PermissionChecker,
    val serverTimeReader: TimerState2,
    val currentTime: Clock2,
    val advertisingIdGoogle: String,
    val advertisingIdHuawei: String
) {
    fun buildDeviceInfo(): EnvironmentData2 {
        val data = environmentData
        val apn = data.apn
        val appLanguage = data.appLanguage
        val bav = data.deviceTag
        val ssa = data.ssa
        val deviceLanguage = data.deviceLanguage
        val deviceResolution = data.deviceResolution
        val tnnm = data.tnnm
        val sdaav = data.sdaav
        // A null or empty device ID stays null; any other value is replaced by its sha256Hex
        // digest, so the raw ID never reaches the result.
        val deviceId = data.deviceId.takeIf { !it.isNullOrEmpty() }?.sha256Hex()
        val reai = execSessionId
        val cid = clientId
        val DCDS = DateFormatter.formatTimestamp(data.dcds)
        val DCSS = data.dcss
        val DCB = data.dcb
        // An empty Google ID becomes null, so a missing ID is left absent rather than set to an
        // empty string; RKU below treats the Huawei ID the same way.
        val ACAD = advertisingIdGoogle.ifEmpty { null }
        val RKU = advertisingIdHuawei.ifEmpty { null }
        val av = data.av
        val device_ud = data.deviceUd
        return EnvironmentData2(
            apn = apn,
            ala = appLanguage,
            bav = bav,
            ssa = ssa,
            sdl = deviceLanguage,
            deviceResolution = deviceResolution,
            tnnm = tnnm,
            sdaav = sdaav,
            deviceId = deviceId,
            reai = reai,
            cid = cid,
            DCDS = DCDS,
            DCSS = DCSS,
            DCB = DCB,
            ACAD = ACAD,
            RKU = RKU,
            av = av,
            device_ud = device_ud
        )
    }

    fun buildPermissions(): Permissions =
        Permissions(
            ACCESS_FINE_LOCATION = permissionChecker.hasFineLocationPermission(),
            ACCESS_WIFI_STATE = permissionChecker.hasWifiStatePermission(),
            ACCESS_BACKGROUND_LOCATION = permissionChecker.hasBackgroundLocationPermission(),
            ACCESS_COARSE_LOCATION = permissionChecker.hasCoarseLocationPermission()
        )
}
