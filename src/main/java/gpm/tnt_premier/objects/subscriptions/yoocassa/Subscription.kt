/*
 * Holds one subscription record that Gson fills from JSON, binding each field to its key; dates
 * and payment amounts stay as raw strings.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("billingPeriodExpired")
    val billingPeriodExpired: String,
    @SerializedName("productCode")
    val productCode: String,
    @SerializedName("productTittle")
    val productTittle: String,
    @SerializedName("nextPaymentValue")
    val nextPaymentValue: String,
    @SerializedName("enabledRecurringPayment")
    val enabledRecurringPayment: Boolean,
)
