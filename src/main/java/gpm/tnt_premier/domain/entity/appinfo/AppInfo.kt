/*
 * Immutable snapshot of device, user, network and build details, where only buildLabel may be
 * null.
 */
package gpm.tnt_premier.domain.entity.appinfo

data class AppInfo(
    val versionOs: String,
    val deviceName: String,
    val userName: String,
    val ipAddress: String,
    val county: String,
    val codeVersion: String,
    val netWorkType: NetWorkType,
    val buildLabel: String?,
)
