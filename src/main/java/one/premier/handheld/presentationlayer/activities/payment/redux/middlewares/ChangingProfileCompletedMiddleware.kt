/*
 * Reacts to the end of a profile switch. On success it re-runs the restriction check. On failure
 * it closes the payment screen with the same code that AuthCompletedMiddleware uses after a failed
 * authorization.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect

@StabilityInferred(parameters = 0)
internal class ChangingProfileCompletedMiddleware(dispatcher: IGenericsDispatcher<in PaymentLauncherAction>) :
    BasePaymentLauncherMiddleware<PaymentLauncherAction.SwitchProfileCompleted>(dispatcher) {

    override fun consume(actualState: () -> PaymentLauncherState, action: PaymentLauncherAction.SwitchProfileCompleted) {
        when {
            action.isSuccessful -> {
                // Unlike the auth path, no flag is given here, so the argument keeps its default.
                dispatcher.dispatch(PaymentLauncherAction.CheckRestrictions())
            }
            else -> {
                dispatcher.dispatch(SideEffect.CloseScreen(9))
            }
        }
    }
}
