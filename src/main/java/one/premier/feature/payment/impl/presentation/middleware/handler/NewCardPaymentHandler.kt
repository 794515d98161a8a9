/*
 * Pays with a newly entered card, identified by the token carried in the action. When the state
 * holds full purchase info, it builds a one-time bank-card payment that requires card confirmation
 * and passes it to polling. Without that info nothing is sent and no error is raised.
 */
package one.premier.feature.payment.impl.presentation.middleware.handler

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.entity.OneTimePaymentInformation
import one.premier.feature.payment.entity.PaymentConfirmation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.handler.base.PayHandler
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class NewCardPaymentHandler(
    private val paymentPolling: Polling,
    private val paymentFeature: PaymentFeature
) : PayHandler<PaymentFeatureAction.Pay.NewCard> {

    override suspend fun handle(
        state: PaymentState,
        action: PaymentFeatureAction.Pay.NewCard,
        dispatcher: IGenericsDispatcher<in PaymentAction>
    ) {
        val purchaseParams = state.purchaseInfoState.full
        val paymentToken = action.paymentToken

        // The second let runs only when the first one produced a request, so polling never starts
        // with null purchase info; each call gets a new operation UUID.
        purchaseParams?.let { it ->
            OneTimePaymentInformation(
                productId = it.productId,
                tariffId = it.tariffId,
                paymentToken = paymentToken,
                paymentType = PaymentType.BANK_CARD,
                confirmation = PaymentConfirmation.CardConfirmation,
                shopId = it.shopId,
                operationUUID = paymentFeature.generateOperationUUID()
            )
        }?.let { paymentPolling.payAndStartPolling(it, state.purchaseInfoState.full) }
    }
}
