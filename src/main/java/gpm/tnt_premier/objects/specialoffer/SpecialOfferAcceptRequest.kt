/*
 * Gson request body for accepting a special offer for one subscription on one platform.
 */
package gpm.tnt_premier.objects.specialoffer

import com.google.gson.annotations.SerializedName

data class SpecialOfferAcceptRequest(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("specialOffersHash") val specialOffersHash: String
)
