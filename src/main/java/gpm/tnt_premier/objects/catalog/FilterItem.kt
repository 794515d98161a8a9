/*
 * Describes one filter entry parsed from JSON by Gson. Every field is nullable and defaults to
 * null, so a missing key leaves that field null instead of failing the parse.
 */
package gpm.tnt_premier.objects.catalog

import com.google.gson.annotations.SerializedName

/**
 * An entry can carry a single value string, a nested values list of options, or both; nothing here
 * enforces which.
 */
data class FilterItem(
    @SerializedName("orderNumber")
    val orderNumber: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameEn")
    val nameEn: String? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null,
    @SerializedName("activeValue")
    val activeValue: Boolean? = null,
    @SerializedName("isMultiselect")
    val isMultiselect: Boolean? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("sendUrl")
    val sendUrl: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("query")
    val query: String? = null,

    @SerializedName("value")
    val value: String? = null,
    @SerializedName("values")
    val values: List<Values>? = null,
)
