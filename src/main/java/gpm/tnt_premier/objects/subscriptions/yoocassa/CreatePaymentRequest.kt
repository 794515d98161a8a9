/*
 * Request body for creating a payment from metadata, a payment method and a confirmation.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class CreatePaymentRequest(
    @SerializedName("confirmation") val confirmation: PaymentConfirmation? = PaymentConfirmation(),
    @SerializedName("metadata") val metadata: PaymentMetadata,
    @SerializedName("paymentMethod") val paymentMethod: PaymentMethod
)
