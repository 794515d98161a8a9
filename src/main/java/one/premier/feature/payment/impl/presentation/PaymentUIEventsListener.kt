/*
 * Full payment-screen contract combining the new-card, lifecycle and effect listeners. Abstract
 * members such as onAuth or onAgreementLinkClick must be implemented by the host, while pay,
 * agreement, retry and focus callbacks dispatch actions by default.
 */
package one.premier.feature.payment.impl.presentation

import one.premier.feature.payment.entity.Confirmation
import one.premier.feature.payment.entity.RestoreSubscriptionState
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.entity.PayMethod

internal interface PaymentUIEventsListener : PaymentNewCardListener, PaymentLifecycleListener, PaymentEffectListener {
    /**
     * Overrides the single property that all three parents inherit from
     * BasePaymentUIEventsListener.
     */
    override val paymentViewModel: PaymentViewModel

    fun onChangeProfile()

    fun onAuth()

    fun onRestoreSubscription(restoreSubscription: RestoreSubscriptionState)

    fun onTechnicalError()

    fun onAlreadySubscribe()

    fun onSbpConfirmation(confirmation: Confirmation)

    fun onAlternativePayment()

    fun onClickPayMethod(payMethod: PayMethod) {
        paymentViewModel.dispatch(
            PaymentUIAction.Pay.Click(payMethod = payMethod)
        )
    }

    /**
     * Agreement clicks dispatch a Qr feature action, not a UI action like the neighbouring
     * handlers.
     */
    fun onClickAgreement() {
        paymentViewModel.dispatch(PaymentFeatureAction.Qr.Agreement)
    }

    fun onClickRetryPay() {
        paymentViewModel.dispatch(PaymentUIAction.Pay.Retry)
    }

    fun onAgreementLinkClick(url: String)

    fun onPositionSbpCard() {
        paymentViewModel.dispatch(PaymentUIAction.Focus.OnSbpPositioned)
    }

    fun onFocusChangeFooter(payMethod: PayMethod) {
        paymentViewModel.dispatch(PaymentUIAction.Focus.OnFooter(payMethod))
    }

    /**
     * Header focus accepts a null pay method, unlike the footer handler.
     */
    fun onFocusChangeHeader(payMethod: PayMethod?) {
        paymentViewModel.dispatch(PaymentUIAction.Focus.OnHeader(payMethod))
    }
}
