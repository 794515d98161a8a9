/*
 * Gson maps one JSON filter option with display names, selection flags, an image, query and URL
 * strings, and a values map.
 */
package gpm.tnt_premier.objects.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson calls, keeping
 * these defaults for absent keys.
 */
data class FilterComplexItem(
    @SerializedName("orderNumber") val orderNumber: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("nameEn") val nameEn: String? = null,
    @SerializedName("isSelected") val isSelected: Boolean? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean = false,
    @SerializedName("image") val image: String? = null,
    @SerializedName("query") val query: String? = null,
    @SerializedName("sendUrl") val sendUrl: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("values") val values: Map<String, Any>? = emptyMap()
)
