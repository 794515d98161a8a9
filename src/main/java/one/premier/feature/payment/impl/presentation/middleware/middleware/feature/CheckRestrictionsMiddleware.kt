/*
 * Decides where the payment flow goes next, based on the current account. A non-main profile is
 * sent to profile switching and an unauthorized user to sign-in. Otherwise the flow either
 * restores a subscription, when the args ask for it, or checks existing subscriptions. Each call
 * dispatches at most one action and keeps no state of its own.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import kotlin.Lazy
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.koin.java.KoinJavaComponent
import org.koin.mp.KoinPlatformTools

internal class CheckRestrictionsMiddleware (
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val paymentArgs: PaymentArgs?,
) : BasePaymentMiddleware<PaymentFeatureAction.CheckRestrictions>(dispatcher) {
    // Resolved lazily from the global Koin root scope
    private val accountManager: Lazy<AccountManager> =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.let { rootScope ->
            lazy(KoinPlatformTools.defaultLazyMode()) { rootScope.get<AccountManager>() }
        }

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.CheckRestrictions
    ) {
        with(accountManager.value) {
            // The profile check comes first, so a signed-out user on a non-main profile is sent to
            // SWITCH_PROFILE, not AUTH; only when both checks pass does control reach the code
            // below.
            when {
                !isCurrentProfileMain() -> {
                    dispatcher.dispatch(
                        action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                            route = "SWITCH_PROFILE"
                        )
                    )
                    return
                }

                !isAuthorized() -> {
                    dispatcher.dispatch(
                        action = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
                            route = "AUTH"
                        )
                    )
                    return
                }
            }
        }

        // A null paymentArgs counts as false here. If a restore is requested but productId is
        // null, the elvis `return` exits consume with nothing dispatched, neither
        // RestoreSubscription nor CheckExistSubscriptions.
        if (paymentArgs?.shouldRestoreSubscription == true) {
            dispatcher.dispatch(
                action = PaymentFeatureAction.RestoreSubscription(
                    productId = paymentArgs.productId ?: return
                )
            )
            return
        }

        // Default path: isAuthFlowCompleted is copied unchanged from the incoming action.
        dispatcher.dispatch(
            action = PaymentFeatureAction.CheckExistSubscriptions(
                isAuthFlowCompleted = action.isAuthFlowCompleted,
            )
        )
    }
}
