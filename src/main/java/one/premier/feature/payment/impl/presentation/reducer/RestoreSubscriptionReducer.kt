/*
 * Replaces the whole restore-subscription state with the one carried by the action. Nothing from
 * the previous value is merged in, so the action must carry the complete state.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class RestoreSubscriptionReducer : PaymentReducer<PaymentUpdateAction.UpdateRestoreSubscription> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.UpdateRestoreSubscription,
    ): PaymentState {
        return currentState.copy(
            restoreSubscription = action.restoreSubscriptionState
        )
    }
}
