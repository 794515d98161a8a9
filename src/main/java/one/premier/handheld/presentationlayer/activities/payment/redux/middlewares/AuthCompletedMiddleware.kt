/*
 * Turns the result of an authorization step into the next action. On success it re-runs the
 * restriction check. On failure it closes the payment screen, and first cancels the redirect if
 * the screen was opened by deeplink.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherArguments
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect

@StabilityInferred(parameters = 0)
internal class AuthCompletedMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentLauncherAction>,
    private val arguments: PaymentLauncherArguments?,
) : BasePaymentLauncherMiddleware<PaymentLauncherAction.AuthCompleted>(dispatcher) {

    override fun consume(actualState: () -> PaymentLauncherState, action: PaymentLauncherAction.AuthCompleted) {
        if (action.isSuccessful) {
            // The true flag marks the auth flow as just finished; CheckRestrictionsMiddleware
            // passes it on into CheckSubscriptions.
            dispatcher.dispatch(PaymentLauncherAction.CheckRestrictions(true))
        } else {
            // Null arguments count as not opened by deeplink, so only the close is dispatched.
            if (arguments?.isOpenedByDeeplink == true) {
                dispatcher.dispatch(SideEffect.CancelRedirect)
            }
            dispatcher.dispatch(SideEffect.CloseScreen(9))
        }
    }
}
