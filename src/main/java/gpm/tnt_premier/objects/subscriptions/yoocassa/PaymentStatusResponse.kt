/*
 * Holds a payment status decoded by Gson; status is declared non-null, while cancellation reason,
 * confirmation and subscription may be null.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("status") val status: String,
    @SerializedName("cancellationReason") val cancellationReason: String?,
    @SerializedName("confirmation") val confirmation: Confirmation?,
    @SerializedName("subscription") val subscription: Subscription?
)
