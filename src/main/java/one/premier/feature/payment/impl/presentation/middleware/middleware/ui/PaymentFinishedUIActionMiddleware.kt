/*
 * Reacts to a finished payment by opening the processing page and, when the state holds both full
 * purchase info and a payment id, starting status polling for it. All the work runs in a coroutine
 * launched on the injected scope, so consume returns without waiting for the navigation or the
 * polling.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.entity.OneTimePaymentInformation
import one.premier.feature.payment.entity.PaymentConfirmation
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

/**
 * The scope owns the launched work; if it is cancelled before the coroutine runs, neither the
 * navigation nor the polling happens.
 */
internal class PaymentFinishedUIActionMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val polling: Polling,
    private val scope: CoroutineScope,
    private val paymentFeature: PaymentFeature
) : BasePaymentMiddleware<PaymentUIAction.PaymentFinished>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.PaymentFinished) {
        scope.launch {
            // The processing page opens on every call, even when polling cannot start.
            dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.NavigateTo("PROCESSING_PAGE"))
            // State is read once, after the dispatch, so the null check and the polling use the
            // same snapshot.
            val state = actualState()
            // Product, tariff and shop ids for the polled payment all come from this full purchase
            // info, which is also passed whole as subscriptionInfo.
            val information = state.purchaseInfoState.full
            val paymentId = state.paymentId
            // The request carries no payment token, PaymentType.SBP with CardConfirmation, and
            // isPaymentCheck set to true.
            if (information != null && paymentId != null) {
                // The finished SBP payment is checked by polling its status; each call gets a new
                // operation UUID.
                polling.startPolling(
                    paymentId = paymentId,
                    paymentInformation = OneTimePaymentInformation(
                        productId = information.productId,
                        tariffId = information.tariffId,
                        paymentToken = null,
                        paymentType = PaymentType.SBP,
                        confirmation = PaymentConfirmation.CardConfirmation,
                        shopId = information.shopId,
                        operationUUID = paymentFeature.generateOperationUUID(),
                    ),
                    subscriptionInfo = information,
                    isPaymentCheck = true,
                )
            }
        }
    }
}
