/*
 * Maps pay-method choices to payment actions. A click turns the chosen method into a navigation, a
 * checkout state change or a start-pay action, and Retry repeats the attempt for the method
 * focused in the footer. Results go back through the dispatcher for other middlewares to handle;
 * for a new card, Retry re-enters the card form's pay-click path.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.KeyboardSpecificKey
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class PayMethodUIActionMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val deviceInfoFeature: DeviceInfoFeature,
) : BasePaymentMiddleware<PaymentUIAction.Pay>(
    dispatcher
) {

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.Pay) {
        when (action) {
            is PaymentUIAction.Pay.Click -> {
                val paymentMethod = action.payMethod
                val paymentAction: PaymentAction = when (paymentMethod) {
                    is PayMethod.NewCard -> {
                        // Handheld devices go to the bill screen; other form factors open the
                        // add-card checkout instead.
                        if (deviceInfoFeature.formFactor.isHandheld) {
                            PaymentFeatureAction.PaymentSideEffect.NavigateTo("YOOKASSA_BILL")
                        } else {
                            PaymentFeatureAction.NewCheckoutState(CheckoutState.ADD_CARD)
                        }
                    }

                    is PayMethod.ExistCard -> {
                        PaymentFeatureAction.Pay.PayWithSavedCard(paymentMethod.card)
                    }

                    is PayMethod.Sbp -> {
                        PaymentFeatureAction.Pay.Sbp.StartPay
                    }
                }
                dispatcher.dispatch(paymentAction)
                // Sent only on the add-card path, right after the checkout state; the new-card
                // middleware turns it into a SpecificKey update.
                if (paymentAction is PaymentFeatureAction.NewCheckoutState) {
                    dispatcher.dispatch(PaymentUIAction.CardActions.InputSpecificKey(KeyboardSpecificKey.FIVE))
                }
            }

            PaymentUIAction.Pay.Retry -> {
                // Read when Retry arrives, not taken from the earlier click. Sbp, null or any
                // other method is not retried, and a new-card retry does nothing unless the
                // new-card handler finds full purchase info.
                val paymentMethod = actualState().payMethods.focusedFooterPaymentMethod
                when (paymentMethod) {
                    is PayMethod.NewCard -> dispatcher.dispatch(PaymentUIAction.CardActions.ButtonPayClick)
                    is PayMethod.ExistCard -> dispatcher.dispatch(PaymentFeatureAction.Pay.PayWithSavedCard(paymentMethod.card))
                    else -> Unit
                }
            }
        }
    }
}
