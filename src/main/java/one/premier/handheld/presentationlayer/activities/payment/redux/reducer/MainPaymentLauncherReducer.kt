/*
 * Reducer for payment launcher actions that never changes anything: whatever the action, it
 * returns the very state instance it was given.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.reducer

import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.base.PaymentLauncherReducer

class MainPaymentLauncherReducer : PaymentLauncherReducer<PaymentLauncherAction> {
    override fun reduce(currentState: PaymentLauncherState, action: PaymentLauncherAction): PaymentLauncherState {
        return currentState
    }
}
