/*
 * Models one filter as Gson decodes it: its type, number, display and internal names, an optional
 * image and the option items from the values array.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

internal data class FilterResponse(
    @SerializedName("typeFilter") val typeFilter: String? = null,
    @SerializedName("number") val number: Int? = null,
    @SerializedName("nameForClient") val displayName: String?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("values") val options: List<FilterOptionItemResponse>? = null,
    @SerializedName("image") val image: Image? = null
) {

    internal data class Image(
        @SerializedName("url") val url: String? = null,
        @SerializedName("width") val width: Int? = null,
        @SerializedName("height") val height: Int? = null,
        @SerializedName("mime") val mime: String? = null
    )
}
