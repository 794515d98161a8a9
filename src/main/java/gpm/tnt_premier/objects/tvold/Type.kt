/*
 * Gson model of an item with a numeric id, name and title; every field optional.
 */
package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

data class Type (
	@SerializedName("id") var id : Int? = null,
	@SerializedName("name") var name : String? = null,
	@SerializedName("title") var title : String? = null
)
