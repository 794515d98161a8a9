/*
 * Gson-mapped provider record whose id, name and slug are all nullable and default to null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class Provider(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("slug")
    val slug: String? = null,
)
