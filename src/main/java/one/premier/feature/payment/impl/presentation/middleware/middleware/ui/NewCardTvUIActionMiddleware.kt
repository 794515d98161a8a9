/*
 * Turns TV new-card form actions into state updates: typed text fills the selected field, focus
 * moves between card elements, per-field errors are set or cleared, the pay button is enabled and
 * tokenization starts. Each branch only dispatches update or side-effect actions through the
 * shared dispatcher and leaves applying them to the reducer. The button state links the branches:
 * a pay click sets PENDING, which keeps the button disabled while typing, and a tokenize error
 * sets it back to READY.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.entity.error.YoocassaError
import one.premier.feature.payment.impl.domain.entity.CardError
import one.premier.feature.payment.impl.domain.entity.CardElement
import one.premier.feature.payment.impl.domain.entity.TokenizeData
import one.premier.feature.payment.impl.domain.entity.isCVV
import one.premier.feature.payment.impl.domain.entity.isCardNumber
import one.premier.feature.payment.impl.domain.entity.isMonth
import one.premier.feature.payment.impl.domain.entity.isNotExists
import one.premier.feature.payment.impl.domain.entity.isValid
import one.premier.feature.payment.impl.domain.entity.isYear
import one.premier.feature.payment.impl.domain.entity.toCardData
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.ButtonState
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class NewCardTvUIActionMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>
) : BasePaymentMiddleware<PaymentUIAction.CardActions>(dispatcher) {

    @Deprecated("В рамках https://tracker.example/browse/TASK-1 этот функционал удалит, но пока он нужен")
    companion object {
        /**
         * Codes matched against the validation error params; each code fills one CardError field.
         */
        const val INVALID_NUMBER = "invalid_number"
        const val INVALID_MONTH = "invalid_expiry_month"
        const val INVALID_YEAR = "invalid_expiry_year"
    }

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.CardActions) {
        // Snapshot taken before any dispatch; only the pay-click branch uses it, while TypeField
        // reads the state again.
        val state = actualState()
        when(action) {
            /**
             * Пришла ошибка, предварительно заполнили полей
             */
            is PaymentUIAction.CardActions.TokenizeError -> {
                // Runs for every tokenize error, so the button leaves PENDING even when the error
                // is not a validation error and no field gets marked.
                dispatcher.dispatch(PaymentUpdateAction.NewCard.UpdateButtonState(ButtonState.READY))
                val error = action.error
                if (error is YoocassaError.YoocassaValidationError) {
                    // A code missing from params leaves its field null; if several params share a
                    // code, the first one's message is used.
                    val fieldError = CardError(
                        invalidCard = error.params.firstOrNull { it.code == INVALID_NUMBER }?.message,
                        invalidMonth = error.params.firstOrNull { it.code == INVALID_MONTH }?.message,
                        invalidYear = error.params.firstOrNull { it.code == INVALID_YEAR }?.message
                    )
                    dispatcher.dispatch(PaymentUpdateAction.NewCard.UpdateError(fieldError))
                    // Focus goes to the first failing field in the order year, month, number, and
                    // with no matching code the selection becomes null. Example: errors on number
                    // and year select Year.
                    val selectedElement = if (!fieldError.invalidYear.isNullOrEmpty()) {
                        CardElement.Year
                    } else if (!fieldError.invalidMonth.isNullOrEmpty()) {
                        CardElement.Month
                    } else if (!fieldError.invalidCard.isNullOrEmpty()) {
                        CardElement.Number
                    } else {
                        null
                    }
                    dispatcher.dispatch(PaymentUpdateAction.NewCard.SelectCardElement(selectedElement))
                }
            }

            /**
             * Это очень сложное поведение, зависит от того сколько заполнено полей формы и надо правильно обрабатывать ошибки
             */
            is PaymentUIAction.CardActions.TypeField -> {
                // Read before TypeField is dispatched, so every check below compares against the
                // fields and selection as they were before this keystroke.
                val cardState = actualState().cardState
                val lastSelectedCardElement = cardState.lastSelectedCardElement

                /**
                 * Нажали кнопку
                 */
                val newFields = action.let {
                    // Only the field of the selected element takes the new text; the other fields
                    // keep their old values.
                    cardState.fields.copy(
                        numberField = if (lastSelectedCardElement.isCardNumber) it.text else cardState.fields.numberField,
                        monthField = if (lastSelectedCardElement.isMonth) it.text else cardState.fields.monthField,
                        yearField = if (lastSelectedCardElement.isYear) it.text else cardState.fields.yearField,
                        cvvField = if (lastSelectedCardElement.isCVV) it.text else cardState.fields.cvvField
                    )
                }
                dispatcher.dispatch(PaymentUpdateAction.NewCard.TypeField(newFields))

                // True when the new text reaches the selected element's maxSize; with no selected
                // element the length is compared with null and this is false.
                val isAutoSwitchFieldChanged = action.text.length == lastSelectedCardElement?.maxSize
                val isClearOldFieldChanged = cardState.fields.let { oldFields ->
                    val oldSize = when{
                        lastSelectedCardElement == CardElement.Number-> oldFields.numberField
                        lastSelectedCardElement == CardElement.Month-> oldFields.monthField
                        lastSelectedCardElement == CardElement.Year-> oldFields.yearField
                        lastSelectedCardElement == CardElement.Cvv-> oldFields.cvvField
                        else -> null
                    }.orEmpty().length
                    val newSize = action.text.length
                    // newSize is the length of empty text here, so this holds only when the field
                    // is cleared and held at least one character before. Example: old month "1"
                    // and new text "" give 0 < 1, so focus moves back.
                    return@let action.text.isEmpty() && newSize < oldSize
                }
                when {
                    // Focus moves forward on a full field and back on a cleared one; otherwise the
                    // selection does not change.
                    isAutoSwitchFieldChanged -> {
                        val nextElement = lastSelectedCardElement?.nextElement
                        dispatcher.dispatch(PaymentUpdateAction.NewCard.SelectCardElement(nextElement))
                    }
                    isClearOldFieldChanged -> {
                        val nextElement = lastSelectedCardElement?.previousElement
                        dispatcher.dispatch(PaymentUpdateAction.NewCard.SelectCardElement(nextElement))
                    }
                }

                /**
                 * Сбрасываем ошибки
                 */
                val error = cardState.error
                // With no current error nothing is rebuilt and null is dispatched. The selected
                // field's error is dropped while it is edited but kept when this keystroke filled
                // it to maxSize; errors of other fields stay. Cvv has no error entry here.
                val newError = error?.copy(
                    invalidCard = error.invalidCard.takeIf {
                        !(lastSelectedCardElement.isCardNumber && !isAutoSwitchFieldChanged)
                    },
                    invalidMonth = error.invalidMonth.takeIf {
                        !(lastSelectedCardElement.isMonth && !isAutoSwitchFieldChanged)
                    },
                    invalidYear = error.invalidYear.takeIf {
                        !(lastSelectedCardElement.isYear && !isAutoSwitchFieldChanged)
                    }
                )
                dispatcher.dispatch(PaymentUpdateAction.NewCard.UpdateError(newError))


                // Uses the new fields and new error but the button state from before this
                // keystroke, so a pending payment keeps the button disabled.
                val isButtonEnabled = newFields.isValid()
                        && cardState.buttonState != ButtonState.PENDING
                        && newError.isNotExists
                dispatcher.dispatch(PaymentUpdateAction.NewCard.UpdateButtonEnable(isButtonEnabled))
            }

            is PaymentUIAction.CardActions.SelectCardElement -> {
                val cardElement = action.cardElement
                dispatcher.dispatch(PaymentUpdateAction.NewCard.SelectCardElement(cardElement))
            }
            is PaymentUIAction.CardActions.InputSpecificKey -> {
                val key = action.key
                dispatcher.dispatch(PaymentUpdateAction.NewCard.SpecificKey(key))
            }
            is PaymentUIAction.CardActions.ButtonPayClick -> {
                // Without full purchase info the click does nothing: the button stays as it was
                // and no tokenization starts.
                val purchaseInfo = state.purchaseInfoState.full
                if (purchaseInfo != null) {
                    dispatcher.dispatch(PaymentUpdateAction.NewCard.UpdateButtonState(ButtonState.PENDING))
                    // Card data comes from the snapshot read at the start of consume, before
                    // PENDING was dispatched.
                    dispatcher.dispatch(
                        PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                            "TOKENIZE_DATA",
                            args = TokenizeData(
                                productId = purchaseInfo.productId,
                                shopId = purchaseInfo.shopId,
                                cardData = state.cardState.fields.toCardData()
                            )
                        )
                    )
                }
            }
            // The Pay actions are card actions too; they are handled by the pay handlers.
            else -> Unit
        }
    }
}
