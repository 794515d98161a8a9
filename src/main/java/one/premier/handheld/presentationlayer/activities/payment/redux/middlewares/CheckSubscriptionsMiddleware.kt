/*
 * Handles the CheckSubscriptions action by launching a coroutine in the given scope that works out
 * a product id and a tariff id, taking them from the launch arguments first and from the
 * subscription store's defaults otherwise. It then asks the store whether the user already has
 * access, and the first matching rule decides how that check is done. From that answer and from
 * whether product info was found, it dispatches one outcome: an already-subscribed message then
 * close, a technical message then close, a play-access close after auth, or the start of payment.
 */
package one.premier.handheld.presentationlayer.activities.payment.redux.middlewares

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.resolveDefaultSubscriptionProductId
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherArguments
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherState
import one.premier.handheld.presentationlayer.activities.payment.redux.action.PaymentLauncherAction
import one.premier.handheld.presentationlayer.activities.payment.redux.action.SideEffect
import org.koin.java.KoinJavaComponent

class CheckSubscriptionsMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentLauncherAction>,
    private val scope: CoroutineScope,
    private val arguments: PaymentLauncherArguments?,
) : BasePaymentLauncherMiddleware<PaymentLauncherAction.CheckSubscriptions>(dispatcher) {

    /**
     * Resolved lazily from the global Koin container, so the first lookup happens inside the
     * launched coroutine.
     */
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    override fun consume(
        actualState: () -> PaymentLauncherState,
        action: PaymentLauncherAction.CheckSubscriptions,
    ) {
        scope.launch {
            // Empty strings become null here, so every later check treats them the same as
            // missing.
            val productId = getProductId()?.takeIf { it.isNotEmpty() }
            val tariffId = getTariffId(productId)?.takeIf { it.isNotEmpty() }

            // The product info comes from the store; without a product id there is none.
            val productInfo = productId?.let { subscriptionStore.getProduct(it) }

            // With no product id the check is skipped and this is false, so the flow falls through
            // to the null productInfo branch and shows the technical message.
            val isUserAlreadyHasTariffProduct: Boolean =
                productId != null && hasSubscription(productInfo, tariffId, productId)

            // If access already exists, the flow ends with the already-subscribed message and the
            // payment is never started.
            if (isUserAlreadyHasTariffProduct) {
                dispatcher.dispatch(SideEffect.ShowAlreadySubscribeMessage)
                dispatcher.dispatch(SideEffect.CloseScreen(-1))
                return@launch
            }

            when {
                // Reached only when the user has no access, meaning the product lookup returned
                // nothing or no product id could be found.
                productInfo == null -> {
                    dispatcher.dispatch(SideEffect.ShowTechnicalMessage)
                    dispatcher.dispatch(SideEffect.CloseScreen(9))
                }
                // After auth, play access closes the screen instead of starting the payment.
                action.isAuthFlowCompleted && arguments?.isPlayAccessPostAuth == true ->
                    dispatcher.dispatch(SideEffect.CloseScreen(DISMISS_REASON_PLAY_ACCESS))
                else -> dispatcher.dispatch(SideEffect.StartPayment)
            }
        }

    }

    /**
     * A non-empty argument wins; otherwise the store default is used, and that default may itself
     * be null.
     */
    private suspend fun getProductId(): String? {
        val selectedProductId = arguments?.productId
        if (!selectedProductId.isNullOrEmpty()) {
            return selectedProductId
        }

        return subscriptionStore.resolveDefaultSubscriptionProductId()
    }

    /**
     * The default tariff is looked up even when productId is null, and the store decides what that
     * returns.
     */
    private suspend fun getTariffId(productId: String?): String? {
        val selectedTariffId = arguments?.tariffId
        if (!selectedTariffId.isNullOrEmpty()) return selectedTariffId

        return subscriptionStore.getPaymentDefaultTariff(productId)?.id
    }

    /**
     * Branch order matters. For example, an ad-disabling launch for a product whose code is in the
     * set checks every code in that set and ignores a given tariffId.
     */
    private suspend fun hasSubscription(
        productInfo: ProductInfo?,
        tariffId: String?,
        productId: String?,
    ): Boolean {
        val productCode = productInfo?.productCode

        return when {
            // A null productCode is never in the set, so this branch needs product info.
            arguments?.isDisablingAds == true && productCode in disablingAdsProductCodes -> {
                disablingAdsProductCodes.any { subscriptionStore.hasSubscription(it) }
            }

            !tariffId.isNullOrEmpty() -> {
                subscriptionStore.hasActiveTariffById(tariffId)
            }

            // The smart cast on arguments.productCodes works because arguments is a val.
            !arguments?.productCodes.isNullOrEmpty() -> {
                hasAnySubscriptionByProductCodes(arguments.productCodes)
            }

            productCode == ProductCode.PREMIER -> {
                subscriptionStore.hasAnyPremierSubscription()
            }

            else -> {
                subscriptionStore.hasSubscription(productId)
            }
        }
    }

    /**
     * any stops at the first match; an empty list would give false, but the caller only passes a
     * non-empty one.
     */
    private suspend fun hasAnySubscriptionByProductCodes(productCodes: List<Int>): Boolean {
        return productCodes.any { subscriptionStore.hasSubscriptionByProductCode(it) }
    }

    companion object {
        /**
         * This is the close reason sent when play access follows a completed auth flow.
         */
        const val DISMISS_REASON_PLAY_ACCESS = 2

        // Products checked when the launch is meant to disable ads
        private val disablingAdsProductCodes = setOf(
            ProductCode.PREMIER,
            ProductCode.UNITED,
            ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS,
            ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE,
            ProductCode.PREMIER_RENRITEC_START,
        )
    }
}
