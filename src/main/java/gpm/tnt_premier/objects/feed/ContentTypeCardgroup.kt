/*
 * Gson-mapped content type record; every field is nullable and defaults to null.
 */
package gpm.tnt_premier.objects.feed

import com.google.gson.annotations.SerializedName

data class ContentTypeCardgroup (
    @SerializedName("app_label") val appLabel: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("id") val id: String? = null
)
