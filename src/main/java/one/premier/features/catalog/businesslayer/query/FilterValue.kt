/*
 * A sealed base for filter values whose three fields Gson fills from the JSON keys of the same
 * names; name may be absent.
 */
package one.premier.features.catalog.businesslayer.query

import com.google.gson.annotations.SerializedName

sealed class FilterValue(
    @SerializedName("displayName")
    val displayName: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("name")
    val name: String?
)
