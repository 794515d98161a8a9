/*
 * Gson model holding the offer's description text from the "description" key, or null if absent.
 */
package gpm.tnt_premier.objects.subscriptions.offer

import com.google.gson.annotations.SerializedName

data class SubscriptionsOfferResult(
    @SerializedName("description")
    val description: String? = null
)
