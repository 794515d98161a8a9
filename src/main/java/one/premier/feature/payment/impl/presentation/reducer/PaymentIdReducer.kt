/*
 * Replaces the stored payment id with the action's value and leaves the rest of the payment state
 * untouched. No merge or check is done, so the latest action always wins.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class PaymentIdReducer: PaymentReducer<PaymentUpdateAction.PaymentId> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.PaymentId,
    ): PaymentState {
        return currentState.copy(
            paymentId = action.paymentId
        )
    }
}
