/*
 * Updates the new-card form state. Each NewCard action replaces exactly one field of cardState
 * through copy and keeps the others. The when is used as a value and has no else branch, so a new
 * NewCard subtype will not compile until a branch is added for it.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.CardState
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class NewCardReducer: PaymentReducer<PaymentUpdateAction.NewCard> {

    override fun reduce(
        currentState: PaymentState,
        action: PaymentUpdateAction.NewCard,
    ): PaymentState {
        // Read once, so every branch copies from the same current card state.
        val newCardState = currentState.cardState
        return currentState.copy(
            cardState = when(action) {
                is PaymentUpdateAction.NewCard.UpdateError -> newCardState.copy(error = action.cardError)
                is PaymentUpdateAction.NewCard.TypeField -> newCardState.copy(fields = action.fields)
                is PaymentUpdateAction.NewCard.SpecificKey -> newCardState.copy(specificKeyboardKey = action.key)
                is PaymentUpdateAction.NewCard.SelectCardElement -> newCardState.copy(lastSelectedCardElement = action.element)
                is PaymentUpdateAction.NewCard.UpdateButtonState -> newCardState.copy(buttonState = action.state)
                is PaymentUpdateAction.NewCard.UpdateButtonEnable -> newCardState.copy(buttonIsEnabled = action.isEnabled)
            }
        )
    }
}
