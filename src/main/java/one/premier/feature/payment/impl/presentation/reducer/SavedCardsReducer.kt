/*
 * Replaces the header and footer payment-method lists with immutable lists built from the action's
 * lists.
 */
package one.premier.feature.payment.impl.presentation.reducer

import kotlinx.collections.immutable.toImmutableList
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class SavedCardsReducer: PaymentReducer<PaymentUpdateAction.UpdateSavedCards> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.UpdateSavedCards,
    ): PaymentState {
        return currentState.copy(
            payMethods = currentState.payMethods.copy(
                header = action.headerCards.toImmutableList(),
                footer = action.footerCards.toImmutableList(),
                focusedFooterPaymentMethod = action.focusOnCard
                    ?: currentState.payMethods.focusedFooterPaymentMethod
            )
        )
    }
}
