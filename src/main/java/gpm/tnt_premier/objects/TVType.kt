/*
 * Gson-mapped TV type with a numeric id, a name and a title, all nullable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class TVType(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("title") val title: String? = null
)
