/*
 * Builds the payment screen's subscription data (product, tariff, price, trial, description, shop
 * and agreements) from one of three inputs. getSubscription picks the first matching source:
 * custom billing parameters, then a shop together with an explicit tariff, then a shop alone. The
 * last case reads the current purchase and product from SubscriptionStore and resolves the tariff
 * through resolvePaymentTariff. The price, description and agreement helpers are shared by the
 * builders. In the custom billing path, the price, description, trial and title come straight from
 * the parameters.
 */
package one.premier.feature.payment.data

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.ResolvedPaymentTariff
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.account.businesslayer.managers.resolvePaymentTariff
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams
import one.premier.feature.payment.entity.subscription.PaymentAgreement
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionQuery
import one.premier.feature.payment.impl.domain.repository.PaymentSubscriptionRepository
import one.premier.features.shop.provider.api.TestBoxOfficeProvider

/**
 * Реализация репозитория подписки для экрана оплаты.
 *
 * Данные экрана собираются через [SubscriptionStore.getProduct], [SubscriptionStore.getSubscription]
 * и [resolvePaymentTariff] / [ResolvedPaymentTariff].
 */
internal class PaymentSubscriptionRepositoryImpl(
    private val subscriptionStore: SubscriptionStore,
    private val accountManager: AccountManager,
    private val testBoxOfficeProvider: TestBoxOfficeProvider,
) : PaymentSubscriptionRepository {

    /**
     * The destructuring uses the first three componentN of PurchaseSubscriptionQuery, so their
     * order there decides which value lands in shop, customBillingParams and tariff. Custom
     * billing params win even when a shop and tariff are also present. A query with only a tariff
     * and no shop falls through to the exception.
     */
    override suspend fun getSubscription(subscriptionQuery: PurchaseSubscriptionQuery): PurchaseSubscriptionInfo {
        val (shop, customBillingParams, tariff) = subscriptionQuery

        return when {
            customBillingParams != null -> buildCustomBillingSubscriptionInfo(customBillingParams)

            // The given tariff is used as is, without resolvePaymentTariff.
            shop != null && tariff != null -> buildTariffSubscriptionInfo(shop, tariff, subscriptionQuery.isAutoPay)

            shop != null -> buildResolvedSubscriptionInfo(shop, subscriptionQuery.isAutoPay)

            else -> throw IllegalStateException("All params is null for subscriptionQuery")
        }
    }

    /**
     * The purchase, the product and the resolved tariff are all keyed by shop.productId. A null
     * from resolvePaymentTariff is replaced by an empty ResolvedPaymentTariff, so every later read
     * of its fields gives null and falls back to the shop or purchase values.
     */
    private suspend fun buildResolvedSubscriptionInfo(shop: Shop, isAutoPay: Boolean?): PurchaseSubscriptionInfo {
        val purchase = subscriptionStore.getSubscription(shop.productId)
        val productInfo = subscriptionStore.getProduct(shop.productId)
        val resolvedTariff = subscriptionStore.resolvePaymentTariff(
            shop.productId,
            shop.tariffId,
            purchase,
        ) ?: ResolvedPaymentTariff(null)
        val freeTrial = resolvedTariff.trialPeriod
        val freeTrialPeriod = freeTrial
        // A missing purchase counts as not in grace, so the price and description then come from
        // the resolved tariff.
        val isGrace = purchase?.isGracePeriod == true

        return PurchaseSubscriptionInfo(
            productId = shop.productId.orEmpty(),
            tariffId = resolvedTariff.tariffId ?: shop.tariffId.orEmpty(),
            title = productInfo?.title.orEmpty(),
            descriptionPay = productInfo?.buildProductDescription(),
            price = resolvePriceText(isGracePeriod = isGrace, tariff = resolvedTariff, purchaseSubscription = purchase),
            trialPeriod = freeTrialPeriod,
            description = resolveDescription(resolvedTariff, isGrace, purchase),
            returnTrialPaymentText = resolvedTariff.legacyTariff?.clarificationAfterPayment,
            shopId = testBoxOfficeProvider.currentTestBoxOfficeValue ?: shop.tariffShop?.shopId.orEmpty(),
            background = productInfo?.subscriptionBackground,
            formattedPhone = accountManager.getFormattedPhone().orEmpty(),
            icon = productInfo?.icon.orEmpty(),
            isAutoPay = isAutoPay == true,
            isUnitedSubscription = productInfo?.productCode == ProductCode.UNITED,
            agreements = productInfo?.buildAgreements(),
        )
    }

    private suspend fun buildTariffSubscriptionInfo(
        shop: Shop,
        tariff: Tariff,
        isAutoPay: Boolean?,
    ): PurchaseSubscriptionInfo {
        val purchase = subscriptionStore.getSubscription(shop.productId)
        // The product is looked up by the tariff's product id (its tariffId), and the result reports
        // that id. The current purchase is still looked up by the shop's productId, so the two ids
        // may differ.
        val productInfo = subscriptionStore.getProduct(tariff.tariffId)

        val tariffFreeTrial = tariff.freeTrialPeriod
        // A trial of zero or less is reported as no trial. For example, 0 becomes null and 7 stays
        // 7.
        val tariffFreeTrialNull: Int? = tariffFreeTrial?.takeIf { it > 0 }
        val isGrace = purchase?.isGracePeriod == true

        // The given tariff is wrapped in ResolvedPaymentTariff only so that resolvePriceText can
        // be reused. The description and clarification text are read from the tariff directly,
        // without resolveDescription.
        return PurchaseSubscriptionInfo(
            productId = tariff.tariffId,
            tariffId = tariff.id,
            title = productInfo?.title.orEmpty(),
            descriptionPay = productInfo?.buildProductDescription(),
            price = resolvePriceText(
                isGracePeriod = isGrace,
                tariff = ResolvedPaymentTariff(tariff),
                purchaseSubscription = purchase,
            ),
            trialPeriod = tariffFreeTrialNull,
            description = tariff.description.orEmpty(),
            returnTrialPaymentText = tariff.clarificationAfterPayment,
            shopId = testBoxOfficeProvider.currentTestBoxOfficeValue ?: shop.tariffShop?.shopId.orEmpty(),
            background = productInfo?.subscriptionBackground,
            formattedPhone = accountManager.getFormattedPhone().orEmpty(),
            icon = productInfo?.icon.orEmpty(),
            isAutoPay = isAutoPay == true,
            isUnitedSubscription = productInfo?.productCode == ProductCode.UNITED,
            agreements = productInfo?.buildAgreements(),
        )
    }

    /**
     * No purchase is looked up here, so grace state comes from params.isGrace. The trial is always
     * null. The product is used only for the pay description, icon, product code and agreements.
     */
    private suspend fun buildCustomBillingSubscriptionInfo(params: CustomBillingParams): PurchaseSubscriptionInfo {
        val productInfo = subscriptionStore.getProduct(params.productId)

        return PurchaseSubscriptionInfo(
            productId = params.productId,
            tariffId = params.tariffId,
            title = params.title,
            descriptionPay = productInfo?.buildProductDescription(),
            price = params.price,
            trialPeriod = null,
            description = params.ocTariffDescription,
            shopId = testBoxOfficeProvider.currentTestBoxOfficeValue ?: params.shopId,
            background = params.subscriptionBackground,
            formattedPhone = accountManager.getFormattedPhone().orEmpty(),
            icon = productInfo?.icon.orEmpty(),
            isGracePeriod = params.isGrace,
            isAutoPay = params.isAutoPay,
            isUnitedSubscription = productInfo?.productCode == ProductCode.UNITED,
            agreements = productInfo?.buildAgreements(),
        )
    }

    /**
     * In grace, the price comes from the current purchase: nextPaymentValue, then the purchase
     * tariff's complicationTariffPrice, then its price. Otherwise the same order is applied to the
     * resolved tariff. For example, in grace with the first two null and a price of 299, the
     * result is "299". With every source null, the result is EMPTY_ERROR_PRICE.
     */
    private fun resolvePriceText(
        isGracePeriod: Boolean,
        tariff: ResolvedPaymentTariff,
        purchaseSubscription: Purchase?,
    ): String {
        return if (isGracePeriod) {
            purchaseSubscription?.nextPaymentValue?.toString()
                ?: purchaseSubscription?.tariff?.complicationTariffPrice?.toString()
                ?: purchaseSubscription?.tariff?.price?.toString()
                ?: EMPTY_ERROR_PRICE
        } else {
            tariff.paymentValue?.toString()
                ?: tariff.legacyTariff?.complicationTariffPrice?.toString()
                ?: tariff.legacyTariff?.price?.toString()
                ?: EMPTY_ERROR_PRICE
        }
    }

    /**
     * A non-null descriptionButton always wins. Otherwise the purchase tariff's description is
     * used only when the purchase exists and is in grace, else the legacy tariff's description. A
     * missing value becomes an empty string rather than null.
     */
    private fun resolveDescription(
        tariff: ResolvedPaymentTariff,
        isGracePeriod: Boolean,
        purchaseSubscription: Purchase?,
    ): String {
        return tariff.descriptionButton
            ?: if (purchaseSubscription != null && isGracePeriod) {
                purchaseSubscription.tariff?.description.orEmpty()
            } else {
                tariff.legacyTariff?.description.orEmpty()
            }
    }

    /**
     * The two texts are joined with one space after blank ones are dropped. For example, "Pay
     * monthly" and a blank service name give "Pay monthly", and two blanks give null.
     */
    private fun ProductInfo.buildProductDescription(): String? {
        return listOfNotNull(
            descriptionPay,
            serviceProductName,
        )
            .filterNot(String::isBlank)
            .joinToString(" ")
            .ifBlank { null }
    }

    /**
     * The agreements come in a fixed order: user agreement, personal data, promotion rules. A null
     * or blank link is skipped, so a product with no links yields an empty list.
     */
    private fun ProductInfo.buildAgreements(): List<PaymentAgreement> {
        val userAgreement = linksUserAgreement
        // The explicit this reads the ProductInfo property instead of the local value being
        // declared with the same name.
        val personalDataLink = this.personalDataLink
        val promotionRulesLink = promotionRulesLink

        return buildList {
            userAgreement
                ?.takeIf { it.isNotBlank() }
                ?.let(PaymentAgreement::UserAgreement)
                ?.also(::add)

            personalDataLink
                ?.takeIf { it.isNotBlank() }
                ?.let(PaymentAgreement::PersonalData)
                ?.also(::add)

            promotionRulesLink
                ?.takeIf { it.isNotBlank() }
                ?.let(PaymentAgreement::PromotionRules)
                ?.also(::add)
        }
    }

    private companion object {
        /**
         * This is the price text returned when no price source has a value, so the screen shows
         * "0" instead of an empty string.
         */
        const val EMPTY_ERROR_PRICE = "0"
    }
}
