/*
 * Turns an activity result from the payment SDK screens into a YookassaResult for the client's
 * listener, if one is set. Confirmation outcomes go to onConfirmationUpdated and tokenization
 * outcomes go to onPurchaseUpdated.
 */
package valvovia

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import one.premier.feature.payment.impl.presentation.entity.YookassaResult
import one.premier.features.billing.businesslayer.models.YookassaError
import one.premier.handheld.presentationlayer.dialogs.payment.client.YookassaMobileClient
import ru.evtatia.sdk.kassa.payments.Checkout

// type 0 handles payment confirmation results, any other value handles tokenization results
internal class YookassaResultCallback(
    private val client: YookassaMobileClient,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(activityResult: ActivityResult) {
        when (type) {
            0 -> {
                // -1 (RESULT_OK) reports success as null, 0 and 1 are both reported as user
                // cancellation, and any other code sends nothing.
                when (activityResult.resultCode) {
                    -1 -> client.listener?.onConfirmationUpdated(null)
                    0, 1 -> client.listener?.onConfirmationUpdated(
                        YookassaResult.Fail("", YookassaError.CancelledByUserError())
                    )
                }
            }
            else -> {
                // Only -1 and 0 are handled here, so code 1 and others send no callback.
                when (activityResult.resultCode) {
                    -1 -> {
                        // A missing result intent or a null token falls through to the "No token"
                        // failure.
                        val token = activityResult.data
                            ?.let { Checkout.createTokenizationResult(it) }
                            ?.paymentToken
                        val purchaseResult: YookassaResult = if (token != null) {
                            YookassaResult.Success("", token)
                        } else {
                            YookassaResult.Fail("", YookassaError.YoocassaPaymentError("No token"))
                        }
                        client.listener?.onPurchaseUpdated(purchaseResult)
                    }
                    0 -> client.listener?.onPurchaseUpdated(
                        YookassaResult.Fail("", YookassaError.CancelledByUserError())
                    )
                }
            }
        }
    }
}
