/*
 * Client device description for authentication, serialized by Gson under the given JSON keys.
 */
package gpm.tnt_premier.domain.entity.authenticate

import com.google.gson.annotations.SerializedName as b

/**
 * Identifier, vendor and CA fields must be passed; model and OS version default to fixed strings.
 */
data class AuthenticateDevice (
    @b("terminalID")
    val terminalID: String,
    @b("deviceModel")
    val deviceModel: String = "AndroidTV_WV",
    @b("OSVersion")
    val OSVersion: String = "8.0.0",
    @b("physicalDeviceID")
    val physicalDeviceID: String,
    @b("caDeviceInfos")
    val caDeviceInfos: CADeviceInfos,
    @b("terminalVendor")
    val terminalVendor: String,
    @b("authTerminalID")
    val authTerminalID: String,
)
