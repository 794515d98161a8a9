/*
 * Adapts Yookassa purchase and confirmation callbacks to the payment UI listener, turning each
 * result into a success or error call.
 */
package one.premier.handheld.presentationlayer.dialogs.payment

import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener
import one.premier.feature.payment.impl.presentation.client.YookassaClient
import one.premier.feature.payment.impl.presentation.entity.YookassaResult

internal class YookassaPaymentClient(
    private val paymentListener: PaymentUIEventsListener
) : YookassaClient {

    /**
     * Success forwards the payment token for tokenization, and Fail forwards its error.
     */
    override fun onPurchaseUpdated(yookassaResult: YookassaResult) {
        when (yookassaResult) {
            is YookassaResult.Success -> paymentListener.tokenizeSuccess(yookassaResult.paymentToken)
            is YookassaResult.Fail -> paymentListener.tokenizeError(yookassaResult.error)
        }
    }

    /**
     * A null result means confirmation succeeded, and a non-null Fail reports its error.
     */
    override fun onConfirmationUpdated(yookassaResult: YookassaResult.Fail?) {
        if (yookassaResult != null) {
            paymentListener.confirmationError(yookassaResult.error)
        } else {
            paymentListener.confirmationSuccess()
        }
    }
}
