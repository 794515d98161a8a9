package one.premier.features.aboutApp.data

import one.premier.core.connectivity.entity.ConnectivityType

/**
 * What the about screen tells of the app, the device and the session. internetConnectionState is
 * null while there is no active connection; flavor is null for the production release.
 */
data class AppInfo(
    val osVersion: String,
    val deviceModel: String,
    val deviceId: String,
    val authLogin: String,
    val clientIp: String?,
    val internetConnectionState: ConnectivityType?,
    val appVersion: String,
    val flavor: String?,
    val sessionLog: String,
)
