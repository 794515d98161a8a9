/*
 * Gson maps the JSON key subscription_list onto a nullable list of Purchase.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class Subscriptions(
    @SerializedName("subscription_list")
    val subscriptions: List<Purchase>?
)
