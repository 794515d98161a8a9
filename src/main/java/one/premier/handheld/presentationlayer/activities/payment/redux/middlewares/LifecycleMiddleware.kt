/*
 * Turns UI lifecycle actions into flow actions. Only OnCreate does anything: it dispatches
 * CheckRestrictions to start the launcher's checks, and every other UiAction is ignored.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.UiAction

class LifecycleMiddleware(dispatcher: IGenericsDispatcher<in PaymentLauncherAction>) :
    BasePaymentLauncherMiddleware<UiAction>(dispatcher) {

    override fun consume(actualState: () -> PaymentLauncherState, action: UiAction) {
        if (action is UiAction.OnCreate) {
            dispatcher.dispatch(PaymentLauncherAction.CheckRestrictions())
        }
    }
}
