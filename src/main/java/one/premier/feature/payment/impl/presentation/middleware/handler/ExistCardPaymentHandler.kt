/*
 * Pays for a purchase with a card the user already saved. It needs the full purchase info from
 * state and does nothing without it. Promocode purchases skip payment and close the screen with
 * the card's method id and type. All other purchases move to the processing page, build the
 * payment request and hand it to polling, which drives the rest of the flow.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.entity.ExistingMethodPaymentInformation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.entity.SuccessResultCard
import one.premier.feature.payment.impl.presentation.middleware.handler.base.PayHandler
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class ExistCardPaymentHandler (
    private val paymentPolling: Polling,
    private val paymentFeature: PaymentFeature
) : PayHandler<PaymentFeatureAction.Pay.PayWithSavedCard> {
    override suspend fun handle(
        state: PaymentState,
        action: PaymentFeatureAction.Pay.PayWithSavedCard,
        dispatcher: IGenericsDispatcher<in PaymentAction>
    ) {
        val purchaseParams = state.purchaseInfoState.full ?: return
        val savedCard = action.card
        if (purchaseParams.isPayByPromocode) {
            dispatcher.dispatch(
                PaymentFeatureAction.PaymentSideEffect.CloseScreen(
                    -1, SuccessResultCard(
                        savedCard.paymentMethod?.id ?: "", savedCard.paymentMethod?.type?.name ?: ""
                    )
                )
            )
        } else {
            // Navigation is dispatched before the payment starts, so the processing page is
            // already shown while payAndStartPolling runs.
            dispatcher.dispatch(
                PaymentFeatureAction.PaymentSideEffect.NavigateTo("PROCESSING_PAGE")
            )

            // A card with no payment method falls back to BANK_CARD as its payment type, and a
            // fresh operation UUID is generated for every attempt.
            val paymentInformation = ExistingMethodPaymentInformation(
                productId = purchaseParams.productId,
                tariffId = purchaseParams.tariffId,
                paymentMethodId = savedCard.paymentMethodId,
                paymentType = savedCard.paymentMethod?.type ?: PaymentType.BANK_CARD,
                shopId = purchaseParams.shopId,
                operationUUID = paymentFeature.generateOperationUUID()
            )
            // This is the same value as purchaseParams, which is already known to be non-null
            // here.
            val params = state.purchaseInfoState.full
            paymentPolling.payAndStartPolling(paymentInformation, params)
        }
    }
}
