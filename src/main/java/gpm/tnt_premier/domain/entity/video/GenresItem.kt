/*
 * Genre entry that Gson reads from JSON, with an ID, a type and a name, each a nullable string
 * that stays null when its key is absent.
 */
package gpm.tnt_premier.domain.entity.video

import com.google.gson.annotations.SerializedName

data class GenresItem(
    @SerializedName("genreID") val genreID: String?,
    @SerializedName("genreType") val genreType: String?,
    @SerializedName("genreName") val genreName: String?
)
