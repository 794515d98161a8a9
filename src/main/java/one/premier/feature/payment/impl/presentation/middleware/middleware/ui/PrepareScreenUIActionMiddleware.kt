/*
 * Handles the screen-opened action by choosing the first step of the payment flow. If the payment
 * arguments carry a tariff promo code, it navigates to "BILLING_PAGE", sends the
 * subscription-payment dialog analytics event and asks for payment data for that promo. Otherwise
 * it dispatches a restriction check. Polling state is cleared first on both paths.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.ui

import gpm.tnt_premier.feature.analytics.events.purchase.PurchaseDialogShowSubscriptionPaymentEvent
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.domain.polling.base.Polling
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUIAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

internal class PrepareScreenUIActionMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
    private val paymentArgs: PaymentArgs?,
    private val paymentPolling: Polling,
) : BasePaymentMiddleware<PaymentUIAction.ScreenOpened>(dispatcher) {

    override fun consume(actualState: () -> PaymentState, action: PaymentUIAction.ScreenOpened) {
        // Runs on every opening, before either branch is chosen.
        paymentPolling.clearPollingState()
        // A null paymentArgs and a null promo code both skip this block and lead to the
        // restriction check.
        paymentArgs?.tariffPromoCode?.let { promo ->
            dispatcher.dispatch(PaymentFeatureAction.PaymentSideEffect.NavigateTo("BILLING_PAGE"))
            PurchaseDialogShowSubscriptionPaymentEvent().send()
            dispatcher.dispatch(PaymentFeatureAction.PreparePaymentData(promo.id, null))
            // The early return stops the restriction check from also being dispatched on the promo
            // path.
            return
        }
        dispatcher.dispatch(PaymentFeatureAction.CheckRestrictions())
    }
}
