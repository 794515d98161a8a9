/*
 * Pairs a rival's name with an optional logo, read from JSON by Gson.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Rival(
    @SerializedName("name") val name: String ,
    @SerializedName("logoImage") val logoImage: LogoImage? = null
)
