/*
 * Price and billing period mapped by Gson; the time unit stays a raw string for callers to
 * interpret.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class PriceAndBillingPeriod(
    @SerializedName("price")
    val price: Float,

    @SerializedName("billingPeriod")
    val billingPeriod: Int,

    @SerializedName("billingPeriodTimeUnit")
    val billingPeriodTimeUnit: String
)
