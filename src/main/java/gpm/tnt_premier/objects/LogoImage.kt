/*
 * Gson-mapped pair of logo addresses, one PNG and one SVG, both optional.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class LogoImage(
    @SerializedName("logoPng")
    val logoPng: String? = null,
    @SerializedName("logoSvg")
    val logoSvg: String? = null
)
