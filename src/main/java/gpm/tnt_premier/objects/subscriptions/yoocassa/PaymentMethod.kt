/*
 * Describes a payment method for Gson by type, saved method id or token, each optional and null by
 * default.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = null,
    @SerializedName("paymentToken")
    val paymentToken: String? = null
)
