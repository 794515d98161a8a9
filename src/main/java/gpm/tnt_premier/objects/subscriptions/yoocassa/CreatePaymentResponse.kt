/*
 * Holds a created payment's id and status string, plus top-level string constants named after
 * payment statuses.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class CreatePaymentResponse(
    @SerializedName("paymentId") val paymentId: String,
    @SerializedName("status") val status: String,
)

/**
 * These are top-level, so callers import them by name from this package, not through a class.
 */
const val STATUS_SUCCESS = "succeeded"
const val STATUS_PENDING = "pending"
const val STATUS_CANCELED = "canceled"
const val REFUNDED = "refunded"
const val NEW = "new"
const val WAIT_FOR_CAPTURE = "waiting_for_capture"
const val FAILED = "failed"
