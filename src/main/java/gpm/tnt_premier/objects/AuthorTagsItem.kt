/*
 * Gson model of an author tag; the snake_case keys avatar_url and site_url map to camelCase
 * properties, and every field is nullable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class AuthorTagsItem(

    @SerializedName("id")
	val id: Long? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("avatar_url")
	val avatarUrl: String? = null,

    @SerializedName("site_url")
	val siteUrl: String? = null
)
