/*
 * Wraps the film entity that Gson reads from the JSON result field.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmEntityResponse(
    @SerializedName("result") val result: CombinedFilmEntity
)
