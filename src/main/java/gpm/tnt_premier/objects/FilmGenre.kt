/*
 * Describes a genre parsed by Gson, where the JSON main flag maps to isMainGenre and
 * transliteratedName is what Film.genresTransliteratedName collects.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmGenre(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("main") val isMainGenre: Boolean? = null,
    @SerializedName("transliteratedName") val transliteratedName: String? = null
)
