/*
 * Stores a new checkout state in the pay-methods state and updates the help flag to match it.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.PaymentState

/**
 * Сценарии перехода между экранами платежей
 */
internal class CheckoutStateReducer : PaymentReducer<PaymentUpdateAction.NewCheckoutState> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.NewCheckoutState,
    ): PaymentState {
        return currentState.copy(
            payMethods = currentState.payMethods.copy(
                isNeedShowHelp = if (action.checkoutState == CheckoutState.ADD_CARD) false else currentState.payMethods.isNeedShowHelp,
                checkoutState = action.checkoutState
            )
        )
    }
}
