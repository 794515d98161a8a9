/*
 * Describes a filter as Gson reads it from JSON: its type, number, names and optional image, plus
 * the list of values a client can pick from. Each field is nullable with a null default, so a key
 * absent from the JSON stays null.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class RemoteFilter (
    @SerializedName("typeFilter")
    val typeFilter: String? = null,

    @SerializedName("number")
    val number: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("image")
    val image: Image? = null,

    @SerializedName("nameForClient")
    val nameForClient: String? = null,

    @SerializedName("values")
    val values: List<Value>? = null
) {
    data class Image (
        @SerializedName("url")
        val url: String? = null,

        @SerializedName("width")
        val width: Int? = null,

        @SerializedName("height")
        val height: Int? = null,

        @SerializedName("mime")
        val mime: String? = null
    )

    /**
     * One choice within the filter; its flags arrive as nullable Booleans, so callers must treat
     * null separately from false.
     */
    data class Value (
        @SerializedName("nameValue")
        val nameValue: String? = null,

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("sendUrl")
        val sendUrl: String? = null,

        @SerializedName("multiselect")
        val multiselect: Boolean? = null,

        @SerializedName("otherParam")
        val otherParam: Boolean? = null,

        @SerializedName("default")
        val default: Boolean? = null,

        @SerializedName("activeValue")
        val activeValue: Boolean? = null
    )
}
