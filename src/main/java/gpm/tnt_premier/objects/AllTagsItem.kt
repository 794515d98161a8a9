/*
 * Gson model of a tag with name, comment, id and url, where every field is nullable and defaults
 * to null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class AllTagsItem(

    @SerializedName("name")
	val name: String? = null,

    @SerializedName("comment")
	val comment: String? = null,

    @SerializedName("id")
	val id: String? = null,

    @SerializedName("url")
	val url: String? = null
)
