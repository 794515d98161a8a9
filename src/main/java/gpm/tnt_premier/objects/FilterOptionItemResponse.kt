/*
 * Holds one filter option as Gson decodes it, with each property bound to its JSON key, so
 * activeValue is read into isActive.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so JSON keys that are absent leave null values that callers must
 * handle.
 */
class FilterOptionItemResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("multiselect") val isMultiselect: Boolean?,
    @SerializedName("default") val isDefault: Boolean?,
    @SerializedName("activeValue") val isActive: Boolean?,
    @SerializedName("nameValue") val nameValue: String? = null,
    @SerializedName("numberValue") val numberValue: Int? = null
) {
    data class Image(
        @SerializedName("height") val height: Int? = null,
        @SerializedName("mime") val mime: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("width") val width: Int? = null
    )
}
