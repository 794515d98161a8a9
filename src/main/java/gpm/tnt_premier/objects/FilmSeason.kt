/*
 * Gson-mapped season record with number, url, description, episode count and title, each null when
 * the JSON lacks it.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmSeason(
    @SerializedName("number")
    val number: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("episodeCount")
    val episodeCount: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
