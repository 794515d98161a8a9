/*
 * Converts catalog products (ProductInfo) and the user's purchases (Purchase) into three UI
 * models: a flat list of SubscriptionItem, a grouped list of Subscription that each hold
 * LongOfferTariff entries, and a list of SubscriptionInfoGrace. Every mapper links a purchase to a
 * product when the product's productIds contains the purchase's productId. The companion helper
 * createGracePeriodTariff is shared by the first two mappers, and all three resolve a grace price
 * in the same order: next payment, then complication tariff price, then tariff price. A top-level
 * extension picks one PlayAccessProductInfo by looking up product codes in a SubscriptionStore.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.mappers

import android.content.Context
import androidx.annotation.StringRes
import gpm.tnt_premier.extensions.nullIfBlank
import gpm.tnt_premier.feature.account.R
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.value
import gpm.tnt_premier.features.account.businesslayer.objects.LongOfferTariff
import gpm.tnt_premier.features.account.businesslayer.objects.Subscription
import gpm.tnt_premier.objects.account.subscriptions.GracePeriodTariff
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItemInfo
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionStatus
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace
import kotlin.ranges.random
import kotlinx.collections.immutable.toImmutableList
import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import org.koin.java.KoinJavaComponent
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.video.PlayAccessProductInfo

/**
 * Holds a Context that is used only to resolve string resources for prices, buttons, statuses and
 * error messages.
 */
class SubscriptionListMapper(
    val context: Context
) {

    /**
     * Koin resolves this lazily on first access. Only getSubscriptionItems reads it, to copy the
     * forceUnsubscribeNoticeBasicSubscription flag from the app config into each item.
     */
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    companion object {
        @JvmStatic
        private val randomIdRange = 100..500

        // Every read draws a new value from 100..500, both ends included, so two reads can differ.
        val randomId: Int get() = randomIdRange.random()

        const val DATE_FORMAT_DD_MM_YY = "dd.MM.yy"

        // Returns null when the purchase is null or its isGracePeriod is not true. Otherwise the
        // price is the first non-null value of nextPaymentValue, complicationTariffPrice and
        // price, each turned into an Int. For example, a null nextPaymentValue and a complication
        // price of 149 give 149 even if the tariff price is set.
        private fun createGracePeriodTariff(
            userSubscriptionEntity: Purchase?,
            subscription: ProductInfo,
        ): GracePeriodTariff? {
            val nextPaymentValue = userSubscriptionEntity?.nextPaymentValue?.toInt()
            val complicationTariffPrice =
                userSubscriptionEntity?.tariff?.complicationTariffPrice?.toInt()
            val price = userSubscriptionEntity?.tariff?.price?.toInt()
            val tariffId = userSubscriptionEntity?.tariff?.id

            return GracePeriodTariff(
                id = tariffId,
                price = nextPaymentValue
                    ?: complicationTariffPrice
                    ?: price,
                subscriptionBackground = subscription.subscriptionBackground,
                shortInfo = subscription.shortInfo,
            ).takeIf {
                // The object is always built first and then discarded by takeIf when the purchase
                // is not in grace.
                userSubscriptionEntity?.isGracePeriod == true
            }
        }
    }

    // Fallback display order by product code for products without an explicit order
    private val sortOrderCodes = listOf("8", "1", "7", "2", "3", "5", "6", "11", "9")

    /**
     * Formats the timestamp with the dd.MM.yy pattern in UTC, so the shown day does not depend on
     * the device time zone.
     */
    fun convertMillisToDay(timeStamp: Long): String {
        return PremierDate(timeStamp).getDateString(
            DATE_FORMAT_DD_MM_YY,
            PremierDate.TimeZoneUnit.UTC,
        )
    }

    fun getLimitReachedErrorMessage(@StringRes messageResId: Int) = context.getString(messageResId)

    /**
     * Pairs each catalog product with its matching purchases and emits one item per pair, sorted
     * by product order. A product with no purchases still yields exactly one unpurchased item.
     * After flattening, duplicates by productCode and unavailable items are dropped.
     */
    fun getSubscriptionItems(
        purchasedProducts: List<Purchase>,
        availableProducts: List<ProductInfo>
    ): List<SubscriptionItem> {
        val userSubscriptionEntitiesMap =
            availableProducts.map { subscription ->
                val userSubscription = purchasedProducts.filter {
                    subscription.productIds.contains(it.productId)
                }
                    .distinctBy { it.productCode.payCode }

                // Substitutes a single null so the inner map still runs once and produces an
                // unpurchased, possibly purchasable, item for this product.
                subscription to userSubscription.ifEmpty {
                    listOf(null)
                }
            }

        // The sort is stable, and Kotlin's sortedBy places a null order before every non-null
        // order.
        return userSubscriptionEntitiesMap.sortedBy { (catalogSubscription, _) ->
            catalogSubscription.order
        }
            .map { (catalogSubscription, userSubscriptionEntities) ->
                userSubscriptionEntities.map { userSubscriptionEntity ->
                    SubscriptionItem(
                        title = catalogSubscription.serviceProductName ?: catalogSubscription.title,
                        icon = catalogSubscription.icon,
                        description = catalogSubscription.description,
                        system = userSubscriptionEntity?.system,
                        productId = catalogSubscription.productIds.firstOrNull(),
                        subscriptionId = userSubscriptionEntity?.id,
                        purchased = userSubscriptionEntity != null,
                        available = catalogSubscription.tariffs.isNotEmpty() && !catalogSubscription.isHidden,
                        purchaseAllowed = userSubscriptionEntity == null && catalogSubscription.tariffs.isNotEmpty(),
                        source = userSubscriptionEntity?.source,
                        tariffs = catalogSubscription
                            .tariffs
                            .asSequence()
                            .filter {
                                (it.ocTariffAttributes?.longOfferAttributes?.multipleTariffs == true)
                            }
                            .sortedBy {
                                (it.sort)
                            }
                            .toImmutableList(),
                        subscriptionInfo = userSubscriptionEntity?.subscriptionInfo?.let { userSubscriptionInfo ->
                            SubscriptionItemInfo(
                                title = userSubscriptionInfo.title,
                                status = userSubscriptionInfo.status,
                                statusName = userSubscriptionInfo.statusName,
                                description = userSubscriptionInfo.description,
                                cancel = userSubscriptionInfo.cancel,
                                recover = userSubscriptionInfo.recover,
                                isDouble = userSubscriptionInfo.isDouble,
                                doubleDescription = userSubscriptionInfo.doubleDescription,
                            )
                        },
                        gracePeriodTariff = createGracePeriodTariff(userSubscriptionEntity, catalogSubscription),
                        isGracePeriod = userSubscriptionEntity?.isGracePeriod == true,
                        billingPeriodExpired = userSubscriptionEntity?.billingPeriodExpired,
                        trial = userSubscriptionEntity?.trial,
                        isPromo = userSubscriptionEntity?.isPromo,
                        forceUnsubscribeNoticeBasic = accountManager.appConfig().value.value()?.forceUnsubscribeNoticeBasicSubscription,
                        purchasedOcTariffAttributes = userSubscriptionEntity?.tariff,
                        productTabBackground = catalogSubscription.productTabBackground.nullIfBlank(),
                        nextPaymentValue = userSubscriptionEntity?.nextPaymentValue,
                    )
                }
            }
            .flatten()
            .distinctBy {
                // Keeps the first item for each productCode. Because sorting happened earlier, the
                // item from the lower-ordered product wins any collision.
                it.productCode
            }
            .filter {
                // An item is available only when its product has tariffs and is not hidden, so
                // purchased items of hidden products are removed here as well.
                it.available
            }
    }

    /**
     * For each product, builds one LongOfferTariff per tariff id found either in the catalog's
     * multiple-tariff offers or in the user's purchases, then wraps them in a Subscription.
     * Products that end with no tariffs are dropped by the final filter.
     */
    fun getSubscriptions(
        availableProducts: List<ProductInfo>,
        purchasedProducts: List<Purchase>
    ): List<Subscription> {
        return availableProducts
            .map { productInfo ->
                val userSubscriptions = purchasedProducts.filter {
                    productInfo.productIds.contains(it.productId)
                }

                // Only tariffs flagged as multipleTariffs are included. associateBy keeps the last
                // tariff when two share an id.
                val catalogTariffs = productInfo.tariffs
                    .filter { it.ocTariffAttributes?.longOfferAttributes?.multipleTariffs == true }
                    .associateBy { it.id }

                // associateBy keeps the last purchase for each tariffId. A purchase with a null
                // tariffId lands under a null key.
                val userSubscriptionTariffs = userSubscriptions.associateBy {
                    it.tariffId
                }

                // The union lets a purchased tariff that is missing from the catalog still appear.
                // filterNotNull removes the null key, so a purchase without a tariffId adds no
                // tariff entry but still makes the Subscription count as purchased.
                val longOfferTariffs = (catalogTariffs.keys + userSubscriptionTariffs.keys)
                    .toSet()
                    .filterNotNull()
                    .map { tariffId ->
                        val userSubscription = userSubscriptionTariffs[tariffId]
                        val tariff = catalogTariffs[tariffId]

                        // Catalog attributes win. Purchase tariff data is used only when the
                        // catalog lacks this tariff id.
                        val longOfferAttributes = tariff?.ocTariffAttributes
                            ?: userSubscription?.tariff

                        // This is true only for a purchased tariff that the catalog no longer
                        // offers. It picks the title, while the isPurchased field below is true
                        // for any purchase.
                        val hasPurchase = tariff == null && userSubscription != null

                        val graceTariff = createGracePeriodTariff(userSubscription, productInfo)

                        val title = when {
                            hasPurchase -> userSubscription?.subscriptionInfo?.title.orEmpty()
                            else -> productInfo.title
                        }

                        // Price sources are tried in a fixed order: the catalog monthPrice string,
                        // then the grace price, then the catalog tariff price, then the purchase's
                        // next payment. If none is present, both value and text are empty strings.
                        // The grace branch comes before the catalog price, so a tariff in grace
                        // shows the amount due.
                        val (priceValue, priceText) = when {
                            tariff?.ocTariffAttributes?.longOfferAttributes?.monthPrice != null -> {
                                val monthPrice =
                                    tariff.ocTariffAttributes?.longOfferAttributes?.monthPrice
                                        .orEmpty()

                                // The billing value keeps digits only, while the display text
                                // keeps the raw string. For example, a monthPrice of "1 299" gives
                                // the value "1299".
                                val priceValue = monthPrice.filter { it.isDigit() }

                                priceValue to context.getString(
                                    R.string.subscriptions_price_month,
                                    monthPrice,
                                )
                            }

                            graceTariff?.price != null -> {
                                val price = graceTariff.price.toString()
                                // Grace and next-payment prices use the plain price string, while
                                // the two catalog branches use the per-month string.
                                price to context.getString(R.string.subscriptions_price, price)
                            }

                            tariff != null -> {
                                val price = tariff.price.toString()
                                price to context.getString(
                                    R.string.subscriptions_price_month,
                                    price
                                )
                            }

                            userSubscription?.nextPaymentValue != null -> {
                                // This branch is reached only after the condition confirmed that
                                // nextPaymentValue is non-null.
                                val price = userSubscription.nextPaymentValue!!.toInt().toString()
                                price to context.getString(R.string.subscriptions_price, price)
                            }

                            else -> "" to ""
                        }

                        val description = userSubscription?.subscriptionInfo?.description.orEmpty()

                        val discount = tariff?.discount

                        // Branches are checked in order and the first match wins. An unpurchased
                        // tariff that requires description text takes it ahead of the button
                        // description or price label in the fourth branch. A purchased tariff gets
                        // buy during an active grace period on an own, non-external system,
                        // restore when it can be recovered, and otherwise no text.
                        val actionButtonText =
                            when {
                                userSubscription == null && longOfferAttributes != null &&
                                    longOfferAttributes.isTextRequiredFromDescription -> {
                                    // Takes the text before the first comma. A description with no
                                    // comma is used whole, and a null description yields null.
                                    longOfferAttributes.description?.substringBefore(',')
                                }

                                userSubscription != null && !userSubscription.isWithoutSystem &&
                                    !userSubscription.isExternalSystem && userSubscription.isActive &&
                                    userSubscription.isGracePeriod == true -> {
                                    context.getString(R.string.subscriptions_action_buy)
                                }

                                userSubscription?.isRecover == true -> {
                                    context.getString(R.string.subscriptions_action_restore)
                                }

                                userSubscription == null -> {
                                    // Prefers the attribute's descriptionButton, then a label
                                    // built from the catalog tariff price. The result is null when
                                    // both are absent.
                                    longOfferAttributes?.longOfferAttributes?.descriptionButton
                                        ?: tariff?.price
                                            ?.let { price -> context.getString(R.string.subscriptions_action_buy_with_price, price.toString()) }
                                }

                                else -> null
                            }

                        // The grace message takes priority. Otherwise the alert shows the
                        // double-subscription description only when isDouble is true, and is null
                        // in every other case.
                        val statusInfo =
                            if (userSubscription?.isGracePeriod == true) {
                                context.getString(R.string.subscription_status_grace_period)
                            } else {
                                userSubscription?.subscriptionInfo?.takeIf { it.isDouble }?.doubleDescription
                            }

                        // Purchase-derived fields fall back to UNDEFINED, an empty string or false
                        // when there is no purchase. Billing period and conditions come only from
                        // the catalog tariff.
                        LongOfferTariff(
                            id = tariffId,

                            title = title,
                            description = description,

                            billingPrice = priceValue,
                            displayPrice = priceText,
                            discount = discount,

                            status = userSubscription?.subscriptionInfo?.status ?: SubscriptionStatus.UNDEFINED,
                            statusName = userSubscription?.subscriptionInfo?.statusName ?: "",

                            billingPeriod = tariff?.billingPeriod,
                            billingPeriodTimeUnit = tariff?.billingPeriodTimeUnit,
                            billingPeriodExpired = userSubscription?.billingPeriodExpired,
                            conditions = tariff?.conditions,

                            buttonDescription = actionButtonText,
                            alertDescription = statusInfo,

                            system = userSubscription?.system,
                            isPurchased = userSubscription != null,

                            isCancel = userSubscription?.subscriptionInfo?.cancel ?: false,
                            isRecover = userSubscription?.subscriptionInfo?.recover ?: false,
                            isGracePeriod = userSubscription?.isGracePeriod ?: false,
                            isTrial = userSubscription?.trial ?: false,
                            isPromo = userSubscription?.isPromo ?: false,

                            isHidden = productInfo.isHidden,
                            sort = tariff?.sort ?: 0,
                            serviceImages = tariff?.serviceImages?.takeIf { it.isNotEmpty() }
                                ?: productInfo.tariffs
                                    .firstOrNull { !it.serviceImages.isNullOrEmpty() }
                                    ?.serviceImages,
                        )
                    }
                    .toImmutableList()

                // An explicit order wins. Otherwise the position of the product code in
                // sortOrderCodes is used, so code "7" gives 2. An unknown or null code gives -1,
                // which the next step turns into Int.MAX_VALUE so such products sort last.
                val order = productInfo.order ?: sortOrderCodes.indexOf(productInfo.productCode?.code)

                Subscription(
                    purchasedSubscriptionId = userSubscriptions.firstOrNull()?.id,
                    order = if (order < 0) Int.MAX_VALUE else order,
                    productId = productInfo.productIds.firstOrNull() ?: productInfo.productCode.payCode,
                    productCode = productInfo.productCode,

                    title = productInfo.serviceProductName ?: productInfo.title,
                    description = productInfo.description,
                    moreInfo = productInfo.moreInfo,
                    logoUrl = productInfo.icon,

                    advantagesHeader = productInfo.advantagesHeader,
                    advantages = productInfo.advantages,
                    productTabBackground = productInfo.productTabBackground.nullIfBlank(),

                    isPurchased = userSubscriptions.isNotEmpty(),
                    isFreeze = longOfferTariffs.any { it.isFreeze() },

                    tariffs = longOfferTariffs,
                    isHidden = productInfo.isHidden,
                )
            }
            .filter {
                // Removes products that have neither multiple-tariff catalog offers nor purchases
                // with a tariff id.
                it.tariffs.isNotEmpty()
            }
    }

    /**
     * Produces one entry per purchase, whether or not it is in grace, and matches it to the first
     * product listing its productId. When no product matches, title, description, shortInfo and
     * background are null. Unlike createGracePeriodTariff, the price here is not turned into an
     * Int.
     */
    fun mapGraceSubscriptions(
        purchases: List<Purchase>,
        products: List<ProductInfo>
    ): List<SubscriptionInfoGrace> {
        return purchases.map { subscription ->
            val subscriptionWithInfo = products.find {
                it.productIds.contains(subscription.productId)
            }

            SubscriptionInfoGrace(
                tariffId = subscription.tariff?.id,
                price = subscription.nextPaymentValue
                    ?: subscription.tariff?.complicationTariffPrice
                    ?: subscription.tariff?.price,
                productId = subscription.productId,
                title = subscriptionWithInfo?.title,
                description = subscriptionWithInfo?.description,
                billingPeriodExpired = subscription.billingPeriodExpired?.let { convertMillisToDay(it) },
                shortInfo = subscriptionWithInfo?.shortInfo,
                subscriptionBackground = subscriptionWithInfo?.subscriptionBackground,
                productTitle = subscription.productTitle,
                system = subscription.system,
                isGracePeriod = subscription.isGracePeriod ?: false,
                isDouble = subscription.subscriptionInfo?.isDouble ?: false,
                productCode = subscription.productCode
            )
        }
    }
}

/**
 * Chooses the access product to use. When every entry is a product known to the store and at least
 * one has the START code, it returns the first PREMIER_START entry, or null if there is none. In
 * every other case it returns the first entry the store knows. An empty list returns null.
 */
public suspend fun List<PlayAccessProductInfo>.getProductInfo(subscriptionStore: SubscriptionStore): PlayAccessProductInfo? {
    // Collects every product id across all store products, which is used to test whether each
    // entry is known.
    val planIds = subscriptionStore.getProducts().flatMap { it.productIds }
    // all returns true on an empty list, but any returns false, so an empty list always reaches
    // the else branch.
    val containsOnlyKnownProducts = all { product -> product.productId in planIds }
    val containsStart = any { subscriptionStore.getProduct(it.productId)?.productCode == ProductCode.START }

    return if (containsStart && containsOnlyKnownProducts) {
        firstOrNull { subscriptionStore.getProduct(it.productId)?.productCode == ProductCode.PREMIER_START }
    } else {
        firstOrNull { subscriptionStore.getProduct(it.productId) != null }
    }
}
