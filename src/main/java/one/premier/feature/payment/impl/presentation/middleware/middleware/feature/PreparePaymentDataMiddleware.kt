/*
 * Prepares the payment screen's data when a PreparePaymentData action arrives. It first resolves a
 * shop from the subscription store. It then loads saved cards and the subscription in parallel.
 * Finally it dispatches two update actions: saved cards first, then the subscription. Saved cards
 * are requested only when bank cards are an allowed payment type, and they are mapped to UI models
 * with a form flag taken from the device form factor. Optional payment args feed the subscription
 * query.
 */
package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop

import kotlin.Lazy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.feature.payment.PaymentFeature
import one.premier.feature.payment.PaymentSubscriptionFeature
import one.premier.feature.payment.entity.PaymentType
import one.premier.feature.payment.entity.result.PaymentTypesResult
import one.premier.feature.payment.entity.result.SavedCardsResult
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery
import one.premier.feature.payment.impl.presentation.PaymentArgs
import one.premier.feature.payment.impl.presentation.action.PaymentAction
import one.premier.feature.payment.impl.presentation.action.PaymentFeatureAction
import one.premier.feature.payment.impl.presentation.action.PaymentUpdateAction
import one.premier.feature.payment.impl.presentation.mapper.PayMethodsMapperUI
import one.premier.feature.payment.impl.presentation.middleware.base.BasePaymentMiddleware
import one.premier.feature.payment.impl.presentation.state.PaymentState

import org.koin.java.KoinJavaComponent

internal class PreparePaymentDataMiddleware(
    dispatcher: IGenericsDispatcher<in PaymentAction>,
    private val scope: CoroutineScope,
    private val paymentArgs: PaymentArgs?,
    private val paymentSubscriptionFeature: PaymentSubscriptionFeature,
    private val paymentFeature: PaymentFeature,
    private val payMethodsMapperUI: PayMethodsMapperUI,
    private val deviceInfoFeature: DeviceInfoFeature,
) : BasePaymentMiddleware<PaymentFeatureAction.PreparePaymentData>(dispatcher) {

    /**
     * Resolved from Koin lazily, on the first getShop call, rather than at construction.
     */
    private val subscriptionStore: Lazy<SubscriptionStore> = KoinJavaComponent.getKoin().inject<SubscriptionStore>()

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.PreparePaymentData,
    ) {
        scope.launch {
            // The shop is resolved before either fetch starts, because the subscription query
            // needs it. It may be null.
            val shop = getShop(action)
            // Saved cards and the subscription load concurrently. Both are dispatched only after
            // both have completed.
            val savedCards = async { fetchSavedCards() }
            val subscription = async { fetchSubscription(shop) }

            // The results are awaited in this order, so the saved-cards update always comes before
            // the subscription update, even if the subscription finishes first. Header cards are
            // always empty here.
            dispatcher.dispatch(
                PaymentUpdateAction.UpdateSavedCards(
                    headerCards = emptyList(),
                    footerCards = savedCards.await(),
                )
            )
            dispatcher.dispatch(PaymentUpdateAction.Purchase.InitSubscription(subscription.await()))
        }
    }

    private suspend fun getShop(action: PaymentFeatureAction.PreparePaymentData): Shop? {
        // Looks up the tariff by id. If there is none, it falls back to the product's default
        // tariff with its id replaced by the requested tariff id, so the resulting Shop carries
        // the requested id.
        val tariff: ProductTariff? = subscriptionStore.value.getTariffById(action.tariffId)
            ?: subscriptionStore.value.getPaymentDefaultTariff(action.productCode)?.copy(id = action.tariffId)

        // Only the tariff's first shop is used. No tariff, null shops or an empty shop list all
        // yield null.
        return tariff
            ?.shops
            ?.map {
                Shop(
                    tariffId = tariff.id,
                    productId = tariff.productId,
                    tariffShop = it
                )
            }
            ?.firstOrNull()
    }

    /**
     * Null paymentArgs gives a query with null billing params, a null promo code and a null
     * auto-pay flag.
     */
    private suspend fun fetchSubscription(shop: Shop?) =
        paymentSubscriptionFeature.getSubscription(
            subscriptionInformation = PurchaseSubscriptionQuery(
                shop = shop,
                customBillingParams = paymentArgs?.customBillingParams,
                tariffPromoCode = paymentArgs?.tariffPromoCode,
                isAutoPay = paymentArgs?.isAutoPay,
            )
        )

    private suspend fun fetchSavedCards() = run {
        // A failed payment-types call, or one without BANK_CARD, skips the saved-cards request and
        // gives an empty list. A failed saved-cards call also gives an empty list.
        val cards = paymentFeature
            .getPaymentTypes()
            .let { (it as? PaymentTypesResult.Success)?.paymentTypes }
            .let { paymentTypes ->
                if (paymentTypes != null && PaymentType.BANK_CARD in paymentTypes) {
                    paymentFeature
                        .getSavedCards()
                        .let { if (it is SavedCardsResult.Success) it.cards else emptyList() }
                } else {
                    emptyList()
                }
            }

        // showForm is false on handheld form factors and true otherwise. The mapper receives it
        // together with the cards, even when the list is empty.
        val showForm = !deviceInfoFeature.formFactor.isHandheld
        payMethodsMapperUI.map(cards, showForm)
    }

}
