/*
 * Picks the next step of the payment flow from the account state. An authorized main profile moves
 * on to the subscription check, an authorized secondary profile goes to profile switching, and
 * everyone else goes to authorization. The account manager and network metadata are injected
 * lazily from Koin on first access. The auth and profile-switch middlewares dispatch
 * CheckRestrictions again after a successful step, so this check runs again after each one.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import androidx.compose.runtime.internal.StabilityInferred
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.server.businesslayer.INetworkMetadata
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherArguments
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import org.koin.java.KoinJavaComponent

@StabilityInferred(parameters = 0)
class CheckRestrictionsMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentLauncherAction>,
    private val arguments: PaymentLauncherArguments?,
) : BasePaymentLauncherMiddleware<PaymentLauncherAction.CheckRestrictions>(dispatcher) {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val networkMetadata: INetworkMetadata by KoinJavaComponent.getKoin().inject()

    override fun consume(actualState: () -> PaymentLauncherState, action: PaymentLauncherAction.CheckRestrictions) {

        // This is true only when arguments exist, forcePassMediaAuthCheck is set and the pass
        // media id is blank. In that case even an authorized user is sent to auth.
        val needPassMediaIdAuthCheckReturnResult = arguments?.run {
            forcePassMediaAuthCheck && networkMetadata.passMediaId().isBlank()
        } ?: false

        if (accountManager.isAuthorized() && !needPassMediaIdAuthCheckReturnResult) {
            if (accountManager.isCurrentProfileMain()) {
                dispatcher.dispatch(PaymentLauncherAction.CheckSubscriptions(action.isAuthFlowCompleted))
            } else {
                dispatcher.dispatch(SideEffect.NavigateToSwitchProfile)
            }
        } else {
            dispatcher.dispatch(SideEffect.NavigateToAuth)
        }
    }
}
