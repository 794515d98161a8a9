/*
 * CA device entry nested in AuthenticateDevice; the type has a default, but the ID must be given.
 */
package gpm.tnt_premier.domain.entity.authenticate

import com.google.gson.annotations.SerializedName as b

data class CADeviceInfos (
    @b("caDeviceType")
    val caDeviceType: String = "7",
    @b("caDeviceID")
    val caDeviceID: String
)
