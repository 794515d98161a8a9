/*
 * Gson target for one championship JSON object, with each key mapped to a property of the same
 * name.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null.
 */
data class SportChampionshipItemDto(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("logo")
    val logo: String,

    @SerializedName("colorHex")
    val colorHex: String,

    @SerializedName("url")
    val url: String
)
