/*
 * Gson fills this TV entry, reading the type key into FilmType, and any missing key leaves its
 * field null.
 */
package gpm.tnt_premier.objects.history

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.FilmType

data class Tv(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("type")
    val type: FilmType? = null
)
