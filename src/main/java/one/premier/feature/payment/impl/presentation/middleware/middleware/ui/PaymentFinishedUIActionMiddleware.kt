package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.feature.payment.impl.presentation.state.ProductState

class PaymentFinishedUIActionMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val polling: Polling,
    private val scope: CoroutineScope,
    private val paymentFeature: PaymentFeature
) : BasePaymentMiddleware<PaymentUIAction.PaymentFinished>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.PaymentFinished) {
        // Polling runs in the injected scope, so consume returns at once.
        scope.launch {
            // Each trigger asks for a purchase refresh, then watches payment states until the
            // product is Purchased.
            polling.setUpPolling(
                trigger = {
                    dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.RefreshPurchase)
                    paymentFeature.paymentFlow
                        .filterIsInstance<PaymentFeatureAction.NewPaymentState>()
                        .collect {
                            if (it.state.productState is ProductState.Purchased) {
                                // cancel() cancels the enclosing coroutine scope, which ends this
                                // collection.
                                cancel()
                            }
                        }
                }
            )
            // The header changes only after setUpPolling returns.
            dispatcher.dispatch(PaymentUpdateAction.NewHeader.Update(paymentFinishedHeader(actualState().header.state.title)))
        }
    }
}
