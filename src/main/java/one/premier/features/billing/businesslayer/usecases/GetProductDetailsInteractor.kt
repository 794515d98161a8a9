/*
 * Builds the payment details for a product by combining the store's product info, a resolved
 * tariff and the user's current purchase. queryProductDetails loads the product, resolves the
 * tariff and passes both to buildSubscriptionDetails. resolveTariff and buildSubscriptionDetails
 * each call findCurrentPurchase, so the store is queried for the purchase twice per query. The
 * store and logger are injected lazily through Koin on first access.
 */
package one.premier.features.billing.businesslayer.usecases

import gpm.tnt_premier.features.account.businesslayer.managers.ResolvedPaymentTariff
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.resolvePaymentTariff
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import one.premier.features.billing.businesslayer.models.YoocassaSubscription
import one.premier.logging.LoggingFeature
import org.koin.java.KoinJavaComponent

class GetProductDetailsInteractor {
    val subscriptionStore by KoinJavaComponent.getKoin().inject<SubscriptionStore>()
    private val loggingFeature by KoinJavaComponent.getKoin().inject<LoggingFeature>()

    companion object {
        private const val TAG = "GetProductDetailsInteractor"
        // Used as the price when a trial of more than zero days exists and the tariff has no
        // payment value; EMPTY_ERROR_PRICE is used when no source gives a price.
        private const val TRIAL_PRICE = "1"
        private const val EMPTY_ERROR_PRICE = "0"
    }

    // Пока оформляется Premier Start, текущая покупка выбирается по приоритету продуктов
    suspend fun findCurrentPurchase(code: ProductCode?, productId: String): Purchase? {
        val isPremierStartSubscribing = subscriptionStore.isPremierStartSubscribing(code)
        val hasPremierStart = subscriptionStore.hasSubscription(ProductCode.PREMIER_START)
        // Otherwise, or once Premier Start is already held, the purchase is looked up directly by
        // productId.
        return if (isPremierStartSubscribing && !hasPremierStart)
            // Sorting by system ordinal puts null systems first, and associateBy keeps the last
            // item per code, so among duplicates the purchase with the highest system ordinal
            // wins.
            subscriptionStore.getSubscriptions().sortedBy { it.system?.ordinal }.associateBy { it.productCode }.let { map ->
                listOf(ProductCode.PREMIER, ProductCode.GAZPROM_BONUS, ProductCode.START).firstNotNullOfOrNull { map[it] } ?: run {
                    // No priority code matched, so each held code is logged before returning null.
                    map.forEach { (code, purchase) ->
                        loggingFeature.i(TAG) { "code: $code: ${purchase.legacyTariffClassName}" }
                    }
                    null
                }
            }
        else subscriptionStore.getSubscription(productId)
    }

    suspend fun queryProductDetails(productId: String, tariffId: String?): YoocassaSubscription {
        val productInfo = subscriptionStore.getProduct(productId)
        val tariff = resolveTariff(productId, tariffId)
        return buildSubscriptionDetails(productId, tariff, productInfo)
    }

    suspend fun resolveTariff(productId: String, selectedTariffId: String?): ResolvedPaymentTariff =
        let {
            val productInfo = subscriptionStore.getProduct(productId)
            val currentPurchase = findCurrentPurchase(productInfo?.productCode, productId)
            val tariff = subscriptionStore.resolvePaymentTariff(
                productId = productId,
                targetTariffId = selectedTariffId,
                currentPurchase = currentPurchase,
            )
            // Computed only for the log line; the returned tariff is unchanged.
            val paymentValue = tariff.paymentValue ?: tariff.legacyTariff?.price?.toInt()
            loggingFeature.i(TAG) { "selectedTariffId: $selectedTariffId: tariff.paymentValue: $paymentValue" }
            tariff
        }

    suspend fun buildSubscriptionDetails(productId: String, tariff: ResolvedPaymentTariff, cachedProductInfo: ProductInfo?): YoocassaSubscription {
        val productInfo = cachedProductInfo ?: subscriptionStore.getProduct(productId)
        val trialPeriod = tariff.trialPeriod?.let { Period(date = it.toInt(), month = 0, year = 0, week = 0) }
        val productCode = productInfo?.productCode
        val currentPurchase = findCurrentPurchase(productCode, productId)
        val isGracePeriod = currentPurchase?.isGracePeriod == true
        // Without a current purchase its tariff id is null, so any non-null target tariff counts
        // as a change when the store allows one.
        val isTariffChange =
            subscriptionStore.isTariffChange(productCode) && tariff.tariffId != currentPurchase?.tariff?.id && currentPurchase?.isExternalSystem != true
        // Priority: grace period, then explicit payment value, then trial, then legacy price. For
        // example, paymentValue 299 gives "299", and a 7-day trial without paymentValue gives "1".
        // If the grace branch finds no price, it does not fall through, and the price becomes "0".
        val price = when {
            isGracePeriod -> {
                currentPurchase?.nextPaymentValue?.toString()
                    ?: currentPurchase?.tariff?.complicationTariffPrice?.toString()
                    ?: currentPurchase?.tariff?.price?.toString()
            }

            tariff.paymentValue != null -> tariff.paymentValue.toString()

            (trialPeriod?.inDays() ?: 0L) > 0 -> TRIAL_PRICE

            else -> {
                tariff.legacyTariff?.complicationTariffPrice?.toString() ?: tariff.legacyTariff?.price?.toString()
            }
        }
        loggingFeature.i(TAG) { "price: $price: isGracePeriod: $isGracePeriod" }
        val tariffPrice = price ?: EMPTY_ERROR_PRICE

        // Same priority idea: the tariff's own button text, then the grace-period purchase's
        // description, then the legacy description, defaulting to empty.
        val buttonText = when {
            tariff.descriptionButton != null -> tariff.descriptionButton.orEmpty()
            currentPurchase != null && isGracePeriod -> currentPurchase.tariff?.description.orEmpty()
            else -> tariff.legacyTariff?.description.orEmpty()
        }

        val subscriptionItem = YoocassaSubscription(
            productId = productId,
            price = tariffPrice,
            isTariffChange = isTariffChange,
            tariffId = currentPurchase?.tariff?.id,
            subscriptionId = currentPurchase?.id,
            targetTariffId = tariff.tariffId,
            callName = productInfo?.title.orEmpty(),
            isGracePeriod = isGracePeriod,
            trialPeriod = trialPeriod,
            bgUrl = productInfo?.subscriptionBackground.orEmpty(),
            shortInfo = productInfo?.shortInfo.orEmpty(),
            buttonText_1 = buttonText,
            mainText = buttonText,
            showReturnTrialPayment = tariff.legacyTariff?.showReturnTrialPayment,
        )
        return subscriptionItem
    }
}
