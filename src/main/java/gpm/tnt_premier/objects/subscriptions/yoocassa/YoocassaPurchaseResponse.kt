/*
 * Holds a payment response that Gson builds from JSON, with each JSON key named in a
 * SerializedName annotation on its property. The nested classes hold the cancellation and
 * confirmation objects, and the companion object gives status strings to compare with status.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without its constructor, so non-null properties may still hold null
 * when a key is missing.
 */
data class YoocassaPurchaseResponse(
    @SerializedName("id") val paymentId: String,
    @SerializedName("status") val status: String,
    @SerializedName("paid") val paid: Boolean,
    @SerializedName("cancellation_details") val cancellationDetails: CancellationDetails?,
    @SerializedName("confirmation") val confirmation: Confirmation?,
    @SerializedName("operationType") val operationType: String?,
    @SerializedName("payment_method") val paymentMethod: SavedCard.PaymentMethod? = null
) {
    data class CancellationDetails(
        @SerializedName("party") val party: String,
        @SerializedName("reason") val reason: String
    )

    data class Confirmation(
        @SerializedName("type") val type: String,
        @SerializedName("return_url") val returnUrl: String?,
        @SerializedName("confirmation_url") val confirmationUrl: String?,
        @SerializedName("confirmation_data") val confirmationData: String?,
        @SerializedName("deep_link") val deepLink: String?,
    )

    companion object {
        /**
         * These are plain strings, so any check of status against them is case-sensitive.
         */
        const val WAIT_FOR_CAPTURE = "wait_for_capture"
        const val STATUS_PENDING = "pending"
        const val STATUS_CANCELED = "canceled"
        const val STATUS_SUCCESS = "succeeded"
    }
}
