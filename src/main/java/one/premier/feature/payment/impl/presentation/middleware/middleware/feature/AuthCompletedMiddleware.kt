/*
 * Reacts to the end of authorization. Success triggers a restriction check with its flag set to
 * true, and failure closes the payment screen.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class AuthCompletedMiddleware(dispatcher: IGenericsDispatcher<in PaymentAction>): BasePaymentMiddleware<PaymentFeatureAction.AuthCompleted>(dispatcher) {

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.AuthCompleted
    ) {
        // actualState is never read here; the choice rests only on the action's isSuccessful flag.
        if (action.isSuccessful) {
            dispatcher.dispatch(PaymentFeatureAction.CheckRestrictions(true))
        } else {
            dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.CloseScreen())
        }
    }
}
