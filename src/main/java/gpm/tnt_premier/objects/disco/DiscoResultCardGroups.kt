/*
 * Gson model of one card group, where every field is nullable and defaults to null, so a key
 * missing from the JSON leaves that field null.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class DiscoResultCardGroups(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("items")
    val items: List<DiscoCardItem>? = null,
    @SerializedName("objectType")
    val objectType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null
) {
    /**
     * Known values for type; nothing here checks type against them.
     */
    companion object {
        const val TYPE_CARDGROUP = "cardgroup"
        const val TYPE_PROMOGROUP = "promogroup"
    }
}
