/*
 * Default methods forward card tokenization results, confirmation outcomes and card-entry keyboard
 * input to paymentViewModel as actions; none of them handles anything locally.
 */
package one.premier.feature.payment.impl.presentation

import one.premier.feature.payment.impl.domain.entity.CardElement
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.state.KeyboardSpecificKey

internal interface PaymentNewCardListener: BasePaymentUIEventsListener {
    /**
     * A successful tokenization becomes a Pay.NewCard action carrying the token, while the error
     * methods below pass the possibly null Throwable on unchanged.
     */
    fun tokenizeSuccess(paymentToken: String) {
        paymentViewModel.dispatch(PaymentFeatureAction.Pay.NewCard(paymentToken = paymentToken))
    }

    fun tokenizeError(throwable: Throwable?) {
        paymentViewModel.dispatch(PaymentUIAction.CardActions.TokenizeError(throwable))
    }

    /**
     * Confirmation success maps to the UI action PaymentFinished, whereas confirmation failure
     * goes out as a feature-level action.
     */
    fun confirmationSuccess() {
        paymentViewModel.dispatch(PaymentUIAction.PaymentFinished)
    }

    fun confirmationError(error: Throwable?) {
        paymentViewModel.dispatch(PaymentFeatureAction.ConfirmationError(error = error))
    }

    fun onTypeText(text: String) {
        paymentViewModel.dispatch(PaymentUIAction.CardActions.TypeField(text = text))
    }

    /**
     * Focusing a specific key dispatches KeyboardSpecificKey.NOTHING rather than the focused key;
     * onChangeSpecificKeyboardKey sends the actual key.
     */
    fun specificKeyFocused() {
        paymentViewModel
            .dispatch(PaymentUIAction.CardActions.InputSpecificKey(KeyboardSpecificKey.NOTHING))
    }

    fun onChangeSpecificKeyboardKey(key: KeyboardSpecificKey) {
        paymentViewModel.dispatch(PaymentUIAction.CardActions.InputSpecificKey(key))
    }

    fun onSelectCardElement(cardElement: CardElement) {
        paymentViewModel.dispatch(PaymentUIAction.CardActions.SelectCardElement(cardElement))
    }

    fun onClickPayButton() {
        paymentViewModel.dispatch(
            PaymentUIAction.CardActions.ButtonPayClick
        )
    }
}
