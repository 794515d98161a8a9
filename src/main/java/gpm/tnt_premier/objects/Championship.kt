/*
 * Gson-mapped championship with a required name and an optional logo.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Championship(
    @SerializedName("name") val name: String,
    @SerializedName("logo") val logo: String? = null
)
