package one.premier.feature.payment.impl.presentation.middleware.middleware.feature

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.Tariff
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
     * Resolved from Koin on first use rather than passed in the constructor.
     */
    private val subscriptionStore: Lazy<SubscriptionStore> = KoinJavaComponent.getKoin().inject<SubscriptionStore>()

    override fun consume(
        actualState: () -> PaymentState,
        action: PaymentFeatureAction.PreparePaymentData,
    ) {
        scope.launch {
            // Legal args are set only when a zone code is present, and in that case tariffId must
            // be non-null.
            action.paymentZoneCode?.let { paymentZoneCode ->
                paymentArgs?.setLegalArgs(productCode = action.productCode, tariffId = action.tariffId!!, zoneCode = paymentZoneCode)
            }
            // A non-empty zone code marks a tariff change. Here only the updated subscription is
            // dispatched, and a missing shop or subscription ends the job with no dispatch. Both
            // null and "" take the other branch.
            val isTariffChangeAction = action.paymentZoneCode.orEmpty().isNotEmpty()
            if (isTariffChangeAction) {
                val shop = getShop(action) ?: return@launch
                val subscription = fetchSubscription(shop) ?: return@launch
                dispatch(PaymentFeatureAction.OnTariffUpdated(subscription))
            } else {
                val shop = getShop(action.tariff)
                // For gifts the subscription is only requested. Its result is dropped and nothing
                // is dispatched.
                if (action.isGift) {
                    fetchSubscription(shop)
                    return@launch
                }
                // Saved cards and the subscription load concurrently. The success action is
                // dispatched only after both have completed.
                val savedCards = async { fetchSavedCards() }
                val subscription = async { fetchSubscription(shop) }

                dispatch(
                    PaymentFeatureAction.OnPreparePaymentDataSuccess(
                        savedCards = savedCards.await(),
                        subscription = subscription.await(),
                        shop = shop,
                    )
                )
            }
        }
    }

    private suspend fun getShop(tariff: Tariff): Shop {
        return with(subscriptionStore.value) {
            // A tariff the store knows uses its own shop. Otherwise the product's default shop is
            // rebound to this tariff id.
            getTariffById(tariff.id)
                ?.let { getShop(tariff.id) }
                ?: getDefaultShop(tariff.productId).copy(tariffId = tariff.id)
        }
    }

    private suspend fun getShop(action: PaymentFeatureAction.PreparePaymentData): Shop? {
        // Falls back to the product's default tariff, copied with the requested tariff id. Only
        // the first shop is used, so a tariff without shops yields null.
        val tariff: ProductTariff? = subscriptionStore.value.getTariffById(action.tariffId)
            ?: subscriptionStore.value.getPaymentDefaultTariff(action.productCode)?.copy(action.tariffId)

        return tariff
            ?.shops
            ?.map {
                Shop(
                    tariffId = tariff.id,
                    productId = tariff.productId,
                    shop = it
                )
            }
            ?.firstOrNull()
    }

    private suspend fun fetchSubscription(shop: Shop?) =
        paymentSubscriptionFeature.getSubscription(
            subscriptionRequest = PurchaseSubscriptionQuery(
                shop = shop,
                customBillingParams = paymentArgs?.customBillingParams,
                tariffPromoCode = paymentArgs?.tariffPromoCode,
                isAutoPay = paymentArgs?.isAutoPay,
            )
        )

    private suspend fun fetchSavedCards() = run {
        // Saved cards are requested only when payment types load successfully and include
        // BANK_CARD. Any failure yields an empty list, not an error.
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

        // The form is shown on every form factor that is not handheld.
        val showForm = !deviceInfoFeature.formFactor.isHandheld
        payMethodsMapperUI.map(cards, showForm)
    }

}
