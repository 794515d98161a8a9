/*
 * Describes a tab with id, name, slug and a resource list, which Gson fills from JSON fields of
 * the same names; the class is Java-serializable.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TabsItem(
  @field:SerializedName("resources") val resources: List<ResourcesItem?>? = null,
  @field:SerializedName("id") val id: String? = null,
  @field:SerializedName("name") val name: String? = null,
  @field:SerializedName("slug") val slug: String? = null
) : Serializable
