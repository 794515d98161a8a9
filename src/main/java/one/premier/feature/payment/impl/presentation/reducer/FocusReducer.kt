/*
 * Applies focus changes to the pay-methods state: header focus, footer focus and the request to
 * restore focus. Footer focus also recomputes the help and QR flags, so both flags follow
 * whichever footer method is focused.
 */
package one.premier.feature.payment.impl.presentation.reducer

import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod
import one.premier.feature.payment.impl.presentation.reducer.base.PaymentReducer
import one.premier.feature.payment.impl.presentation.state.CheckoutState
import one.premier.feature.payment.impl.presentation.state.PaymentState

/**
 * Сценарии обновления фокуса на кнопках
 */
internal class FocusReducer : PaymentReducer<PaymentUpdateAction.Focus> {

    override fun reduce(currentState: PaymentState, action: PaymentUpdateAction.Focus): PaymentState {
        return when (action) {
            is PaymentUpdateAction.Focus.CurrentFocusedHeader -> {
                currentState.copy(
                    payMethods = currentState.payMethods.copy(
                        focusedHeaderPaymentMethod = action.payMethod
                    )
                )
            }
            is PaymentUpdateAction.Focus.CurrentFocusedFooter -> {
                currentState.copy(
                    payMethods = currentState.payMethods.copy(
                        focusedFooterPaymentMethod = action.payMethod,
                        isNeedShowHelp = (action.payMethod is PayMethod.ExistCard || action.payMethod is PayMethod.NewCard) &&
                                currentState.payMethods.checkoutState == CheckoutState.OTHER_METHODS,
                        isQrStateActive = action.payMethod is PayMethod.Sbp
                    )
                )
            }
            is PaymentUpdateAction.Focus.NeedRestoreFocus -> {
                currentState.copy(
                    payMethods = currentState.payMethods.copy(
                        isRestorePayMethodsFocus = action.value
                    )
                )
            }
        }
    }
}
