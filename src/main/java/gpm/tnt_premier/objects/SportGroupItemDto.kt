/*
 * Gson model for one sport group item, with its id, name, url and background read from same-named
 * JSON keys.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class SportGroupItemDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String,
    @SerializedName("background") val background: String
)
