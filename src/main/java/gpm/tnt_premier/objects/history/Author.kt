/*
 * Gson maps the snake_case JSON keys to these fields; any absent key leaves its field null.
 */
package gpm.tnt_premier.objects.history

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("site_url")
    val siteUrl: String? = null,
)
