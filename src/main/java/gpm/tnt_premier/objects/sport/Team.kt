/*
 * Team record parsed by Gson; key "logo_svg" fills logoSVG, and name and logoSVG may be null.
 */
package gpm.tnt_premier.objects.sport

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: Logo,
    @SerializedName("logo_svg") val logoSVG: String?,
)
