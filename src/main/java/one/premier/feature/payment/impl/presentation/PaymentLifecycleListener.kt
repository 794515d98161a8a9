/*
 * Forwards resume and pause lifecycle callbacks to the view model as OnResume and OnPause actions.
 */
package one.premier.feature.payment.impl.presentation

import one.premier.feature.payment.impl.presentation.action.PaymentUIAction

internal interface PaymentLifecycleListener: BasePaymentUIEventsListener {
    fun onResume() {
        paymentViewModel.dispatch(PaymentUIAction.Lifecycle.OnResume)
    }

    fun onPause() {
        paymentViewModel.dispatch(PaymentUIAction.Lifecycle.OnPause)
    }
}
