/*
 * Sends a navigation side effect to the processing page through the middleware's dispatcher, then
 * reads a state snapshot and, only when both full purchase info and a payment id exist, builds SBP
 * one-time payment information and starts polling.
 */
package valvovia

import one.premier.feature.payment.entity.OneTimePaymentInformation
import one.premier.feature.payment.entity.PaymentConfirmation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.middleware.ui.PaymentFinishedUIActionMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

/**
 * Opens the processing page and, when both the purchase info and the payment id
 * are known, starts polling the SBP payment status.
 */
class PaymentFinishedPollingLambda (
    private val middleware: PaymentFinishedUIActionMiddleware,
    private val stateProvider: () -> PaymentState
) {
    suspend operator fun invoke() {
        middleware.dispatcher.dispatch(
            PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                "PROCESSING_PAGE"
            )
        )

        // State is read only after the dispatch call returns.
        val currentState = stateProvider()

        val information = currentState.purchaseInfoState.full
        val paymentId = currentState.paymentId

        // If either value is null, no polling starts, but the processing page has already been
        // requested.
        if (information != null && paymentId != null) {
            // Promo id is always null, and each invocation generates a new operation UUID.
            val purchaseInfo = OneTimePaymentInformation(
                paymentOfferId = information.productId,
                paymentTariffId = information.tariffId,
                paymentPromoId = null,
                paymentType = PaymentType.SBP,
                paymentConfirmation = PaymentConfirmation.CardConfirmation,
                paymentShopId = information.shopId,
                paymentOperationId = middleware.paymentFeature.generateOperationUUID()
            )
            // isSbp is fixed to true, matching the SBP payment type set above.
            middleware.polling.startPolling(
                paymentId = currentState.paymentId,
                paymentInfo = purchaseInfo,
                fullPurchaseInfo = currentState.purchaseInfoState.full,
                isSbp = true
            )
        }
    }
}
