/*
 * Describes the app build and the device that the about screen reports.
 */
package one.premier.ui.about.screen.entity

import gpm.tnt_premier.objects.NetworkType

/**
 * Only networkType has a default, UNKNOWN; ipAddress and buildLabel may be null, and every other
 * field must be supplied.
 */
data class AppInfo(
    val appVersionName: String,
    val appVersionCode: Long,
    val networkType: NetworkType = NetworkType.UNKNOWN,
    val versionOs: String,
    val ipAddress: String?,
    val localTime: String,
    val deviceId: String,
    val deviceName: String,
    val deviceModel: String,
    val isDeviceRooted: Boolean,
    val buildLabel: String?,
)
