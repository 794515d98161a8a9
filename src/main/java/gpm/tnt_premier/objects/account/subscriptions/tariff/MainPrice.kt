/*
 * Holds a tariff's main price, filled by Gson from the JSON keys given in each SerializedName
 * annotation.
 */
package gpm.tnt_premier.objects.account.subscriptions.tariff

import com.google.gson.annotations.SerializedName

data class MainPrice(
    @SerializedName("billingPeriod")
    val billingPeriod: Int,
    @SerializedName("billingPeriodTime")
    val billingPeriodTime: String,
    @SerializedName("price")
    val price: String
)
