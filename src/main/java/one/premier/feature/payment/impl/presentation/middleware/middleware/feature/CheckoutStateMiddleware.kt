/*
 * Turns a feature-level NewCheckoutState action into a PaymentUpdateAction.NewCheckoutState that
 * carries the same checkoutState, with one dispatch per incoming action.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class CheckoutStateMiddleware(dispatcher: IGenericsDispatcher<in PaymentAction>) :
    BasePaymentMiddleware<PaymentFeatureAction.NewCheckoutState>(dispatcher) {
    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.NewCheckoutState
    ) {
        // actualState is never called, so the forwarded value never depends on the current
        // PaymentState.
        dispatcher.dispatch(
            action = PaymentUpdateAction.NewCheckoutState(
                checkoutState = action.checkoutState
            )
        )
    }
}
