/*
 * Gson model of an accepted offer: id, title and button text, with an optional description and
 * image.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName

data class SpecialOfferAcceptResult(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("button") val button: String,
    @SerializedName("image") val image: String?
)
