/*
 * Handles a restore-subscription request by refreshing the account's subscriptions in a coroutine
 * on the injected scope, then looking for a matching recoverable subscription of the requested
 * product. Only when one is found does it dispatch a NavigateTo side-effect action for the restore
 * route. If nothing matches or any step fails, nothing is dispatched. AccountManager and
 * GetSubscriptionsUseCase come from Koin lazily, on first use inside the coroutine.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.usecases.GetSubscriptionsUseCase
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.SideEffect
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState
import org.koin.java.KoinJavaComponent

internal class RestoreSubscriptionMiddleware(
    dispatcher: IGenericsDispatcher<PaymentAction>,
    private val scope: CoroutineScope,
) : BasePaymentMiddleware<PaymentFeatureAction.RestoreSubscription>(dispatcher) {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject<AccountManager>()

    private val subscriptionsUseCase: GetSubscriptionsUseCase by KoinJavaComponent.getKoin().inject<GetSubscriptionsUseCase>()

    /**
     * This is a getter, so every read builds a new NavigateTo. Its popUpTo config names
     * BILLING_PAGE with the flag set to true.
     */
    private val restoreSubscriptionAction
        get() = PaymentFeatureAction.PaymentSideEffect.NavigateTo(
            route = "RESTORE_SUBSCRIPTION",
            popUpTo = SideEffect.Navigate.PopUpConfig("BILLING_PAGE", true),
        )

    override fun consume(actualState: () -> PaymentState, action: PaymentFeatureAction.RestoreSubscription) {
        // consume returns at once and the lookup runs later. When no matching item is found, the
        // request ends without any action or error being dispatched.
        scope.launch {
            if (getSubscriptionItem(action.productId) != null) {
                this@RestoreSubscriptionMiddleware.dispatcher.dispatch(restoreSubscriptionAction)
            }
        }
    }

    // Refreshes the subscriptions and looks for a recoverable Yandex subscription of the product; null on any failure.
    private suspend fun getSubscriptionItem(productId: String): SubscriptionItem? = try {
        // Only the first emission of the refresh flow is awaited, and its value is discarded. This
        // ensures the refresh has emitted before getSubscriptions() is read below.
        subscriptionsUseCase.execute(GetSubscriptionsUseCase.Params(false, true)).first()
        // All three conditions must hold. A null subscriptionInfo fails the recover check. If
        // several items match, the first one wins.
        accountManager.getSubscriptions().firstOrNull {
            it.productId == productId &&
                it.subscriptionInfo?.recover == true &&
                it.system == PurchaseSystem.YANDEX
        }
    } catch (e: Throwable) {
        // Catching Throwable also swallows CancellationException, so a cancelled scope ends here
        // with null instead of propagating.
        null
    }
}
