/*
 * Describes a content type by id, name and title; isSerialContent matches only the exact names
 * "show" and "series", so a null or any other name gives false.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class ObjectTypeCardgroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
) {
    fun isSerialContent(): Boolean {
        return name == "show" || name == "series"
    }
}
