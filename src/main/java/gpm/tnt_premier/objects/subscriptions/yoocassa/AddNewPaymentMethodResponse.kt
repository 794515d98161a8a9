/*
 * Reply to adding a payment method, read by Gson, holding the payment id and its status.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class AddNewPaymentMethodResponse(
    @SerializedName("paymentId")
    val paymentId: String,

    @SerializedName("status")
    val status: String
)
