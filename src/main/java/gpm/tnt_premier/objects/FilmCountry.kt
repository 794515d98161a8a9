/*
 * Holds a film's country as parsed by Gson, accepting camelCase or snake_case two-letter keys.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class FilmCountry(
    @SerializedName(value = "twoLetter", alternate = ["two_letter"])
    val twoLetter: String? = null,
    @SerializedName("name") val name: String? = null
)
