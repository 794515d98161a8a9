/*
 * Sets or clears the item that the payment-method list should scroll to.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState
import one.premier.feature.payment.impl.presentation.state.Scroll

internal class ScrollReducer : PaymentReducer<PaymentUpdateAction.UpdateItemToScroll> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.UpdateItemToScroll,
    ): PaymentState {
        return currentState.copy(
            payMethods = currentState.payMethods.copy(
                itemToScroll = if (action.index != null && action.isAnimate != null)
                    Scroll(action.index,action.isAnimate)
                else null
            )
        )
    }
}
