/*
 * Gson model of a declined offer; unlike the accept result, its description is declared non-null.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName

data class SpecialOfferDeclineResult(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("button") val button: String,
    @SerializedName("image") val image: String?
)
