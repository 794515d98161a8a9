/*
 * Maps Play Billing response codes to user-facing messages from string resources, with several
 * codes sharing one message.
 */
package one.premier.features.billing.google.businesslayer.managers

import android.content.Context
import com.android.billingclient.api.BillingClient
import one.premier.features.billing.google.R

object BillingErrorHandler {

    /**
     * Returns an empty string for USER_CANCELED and for any code not listed, OK included, so an
     * empty result means there is no message to show.
     */
    fun decryptErrorCode(context: Context, code: Int): String {
        return when(code) {
            // These four codes, like DEVELOPER_ERROR below, all resolve to the same
            // service-unavailable text.
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT ->  context.getString(R.string.google_error_service_unavailable)
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED ->  context.getString(R.string.google_error_service_disconnected)
            // A user cancelling the flow is not reported as an error.
            BillingClient.BillingResponseCode.USER_CANCELED ->  ""
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> context.getString(R.string.google_error_operation_restricted)
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> context.getString(R.string.google_error_service_unavailable)
            BillingClient.BillingResponseCode.ERROR -> context.getString(R.string.google_error_unknown_exception)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> context.getString(R.string.google_error_item_already_owned)
            // Shares the generic unknown-error text with ERROR.
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> context.getString(R.string.google_error_unknown_exception)
            else -> ""
        }
    }

}
