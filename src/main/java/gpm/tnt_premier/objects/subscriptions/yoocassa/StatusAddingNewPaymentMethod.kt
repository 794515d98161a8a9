/*
 * Models the server's report on adding a new payment method: a status string, an optional
 * cancellation reason, optional confirmation details and the resulting method's type and id.
 * Values stay plain strings, so callers compare status and confirmation type themselves.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class StatusAddingNewPaymentMethod(
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @SerializedName("cancellationReason")
    val cancellationReason: String?,
    @SerializedName("confirmation")
    val confirmation: Confirmation?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod?
) {
    /**
     * Only type is required, and any of the other confirmation fields may be null; the JSON key
     * deeplink maps to deepLink.
     */
    data class Confirmation(
        @SerializedName("type")
        val type: String,
        @SerializedName("returnUrl")
        val returnUrl: String?,
        @SerializedName("confirmationUrl")
        val confirmationUrl: String?,
        @SerializedName("confirmationData")
        val confirmationData: String?,
        @SerializedName("deeplink")
        val deepLink: String?
    )

    /**
     * Unlike SavedCard.PaymentMethod, type here is a required String.
     */
    data class PaymentMethod(
        @SerializedName("type")
        val type: String,
        @SerializedName("id")
        val id: String
    )
}
