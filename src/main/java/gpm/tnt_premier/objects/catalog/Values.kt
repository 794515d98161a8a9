/*
 * Describes one selectable option inside a filter, parsed by Gson into nullable fields.
 */
package gpm.tnt_premier.objects.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use;
 * years and countries then start as empty lists when their keys are absent, though an explicit
 * JSON null still sets them to null.
 */
data class Values(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nameEn")
    val nameEn: String? = null,
    @SerializedName("isSelected")
    val isSelected: Boolean? = null,
    @SerializedName("activeValue")
    val activeValue: Boolean? = null,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerializedName("isMultiselect")
    val isMultiselect: Boolean? = null,
    @SerializedName("isDefault")
    val isDefault: Boolean? = null,
    @SerializedName("sendUrl")
    val sendUrl: String? = null,

    @SerializedName("value")
    val value: String? = null,
    @SerializedName("years")
    val years: List<String>? = emptyList(),
    @SerializedName("countries")
    val countries: List<String>? = emptyList(),
)
