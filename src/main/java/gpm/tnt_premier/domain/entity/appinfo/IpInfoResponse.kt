/*
 * Gson target for an IP lookup reply, where any absent field stays null.
 */
package gpm.tnt_premier.domain.entity.appinfo

import com.google.gson.annotations.SerializedName as b

data class IpInfoResponse(
    @b("ip") val ip: String?,
    @b("country") val country: String?,
    @b("cc") val shortCountry: String?
)
