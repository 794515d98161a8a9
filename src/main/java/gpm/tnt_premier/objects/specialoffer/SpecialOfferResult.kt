/*
 * Gson model of a special offer, with its texts and optional image; Serializable, so it can be
 * stored in bundles or intents.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpecialOfferResult(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("buttonApprove") val buttonApprove: String,
    @SerializedName("buttonReject") val buttonReject: String,
    @SerializedName("userAgreementText") val userAgreementText: String,
    @SerializedName("image") val image: String?,
    @SerializedName("specialOffersHash") val specialOffersHash: String
) : Serializable
