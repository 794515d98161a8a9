/*
 * Card model that Gson builds from JSON. Every field is nullable and defaults to null, so callers
 * must handle null for any field, including the nested station.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoCardItem(
    @SerializedName("background") val background: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("isFavorite") val isFavorite: Boolean? = null,
    @SerializedName("station") val station: DiscoStation? = null,
    @SerializedName("title") val title: String? = null
)
