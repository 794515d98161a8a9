/*
 * Default methods turn navigation, event-consumption, close and scroll callbacks into actions for
 * paymentViewModel.dispatch, so implementers supply only the view model.
 */
package one.premier.feature.payment.impl.presentation

import one.premier.base.redux.utils.Token
import one.premier.feature.payment.impl.domain.entity.error.ErrorAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.state.KeyboardSpecificKey

internal interface PaymentEffectListener: BasePaymentUIEventsListener {
    fun navigateBack() {
        paymentViewModel
            .dispatch(
                PaymentFeatureAction.PaymentSideEffect
                    .NavigateBack()
            )
    }

    /**
     * Unlike the no-argument overload, this one forwards the error action and the current
     * destination inside NavigateBack.
     */
    fun navigateBack(errorAction: ErrorAction, currentDestination: String?) {
        paymentViewModel
            .dispatch(
                PaymentFeatureAction.PaymentSideEffect
                    .NavigateBack(errorAction = errorAction, currentDestination = currentDestination)
            )
    }

    /**
     * Wraps the raw Long key in Token before dispatch, so callers can pass a plain number.
     */
    fun consumeEvent(sideEventKey: Long) {
        paymentViewModel
            .dispatch(
                PaymentFeatureAction.PaymentSideEffect
                    .EventConsumed(sideEventKey = Token(sideEventKey))
            )
    }

    /**
     * Both arguments default to null, so closeScreen() dispatches CloseScreen with no result or
     * args.
     */
    fun closeScreen(result: Int? = null, args: Any? = null) {
        paymentViewModel.dispatch(
            PaymentFeatureAction.PaymentSideEffect
                .CloseScreen(result = result, args = args)
        )
    }

    fun onScrollFinished() {
        paymentViewModel.dispatch(PaymentFeatureAction.Scroll.OnScrollFinished)
    }

    /**
     * Dispatches NavigateBack through the overload above, then the FIVE key input, in that order.
     */
    fun onCloseAgreement() {
        navigateBack()
        paymentViewModel
            .dispatch(PaymentUIAction.CardActions.InputSpecificKey(KeyboardSpecificKey.FIVE))
    }
}
