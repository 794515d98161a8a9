/*
 * Holds the new-card form's state: the entered fields, the element last selected (Number by
 * default), any error, and the button and keyboard settings. By default the button starts
 * disabled.
 */
package one.premier.feature.payment.impl.presentation.state

import one.premier.feature.payment.impl.domain.entity.CardElement
import one.premier.feature.payment.impl.domain.entity.CardError
import one.premier.feature.payment.impl.domain.entity.NewCardFields

internal data class CardState(
    val fields: NewCardFields = NewCardFields(),
    val lastSelectedCardElement: CardElement? = CardElement.Number,
    val error: CardError? = null,
    val buttonState: ButtonState = ButtonState.DISABLED,
    val specificKeyboardKey: KeyboardSpecificKey = KeyboardSpecificKey.NOTHING,
    val buttonIsEnabled: Boolean = false,
)
