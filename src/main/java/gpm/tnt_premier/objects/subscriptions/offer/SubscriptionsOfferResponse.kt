/*
 * Gson wrapper that reads the offer result from the "result" key, or leaves it null if the key is
 * missing.
 */
package gpm.tnt_premier.objects.subscriptions.offer

import com.google.gson.annotations.SerializedName

class SubscriptionsOfferResponse(
    @SerializedName("result")
    val result: SubscriptionsOfferResult? = null
)
