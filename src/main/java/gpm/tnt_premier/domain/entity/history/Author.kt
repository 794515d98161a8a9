/*
 * Gson model of an author: each field maps to a snake_case JSON key and is null when absent.
 */
package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName

data class Author(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("site_url")
    val siteUrl: String? = null
)
