/*
 * Gson model of a category: all fields are nullable and default to null.
 */
package gpm.tnt_premier.domain.entity.history

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("category_url")
    val categoryUrl: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
)
