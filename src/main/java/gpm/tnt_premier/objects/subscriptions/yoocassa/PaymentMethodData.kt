/*
 * Names the payment method type for Gson, defaulting to PaymentType.SBP's value.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentMethodData(
    @SerializedName("type")
    val type: String = PaymentType.SBP.value
)
