/*
 * Gson model of a category with url, name and id, each nullable and defaulting to null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Category(

    @SerializedName("category_url")
	val categoryUrl: String? = null,

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("id")
	val id: String? = null
)
