/*
 * Builds the list of subscription rows for the purchases screen by joining the product catalogue
 * with the user's purchases. Each product in availableProducts is matched to the first purchase
 * whose productId appears in its productIds. The rows' text comes from the delegated
 * ResourceManager's getString. Status, expiry text and purchase or cancel flags are derived from
 * the purchase's system, source and enabledRecurringPayment. Products that have no tariffs and no
 * matching purchase are then dropped, and purchases that match no product never produce a row.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.mappers

import gpm.tnt_premier.common.util.DateUtils
import gpm.tnt_premier.featureMyPurchases.R
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

/**
 * Delegating ResourceManager to the injected instance lets the mapping call getString directly on
 * this mapper.
 */
class MySubscriptionsMapper @Inject constructor(
    resourceManager: ResourceManager,
) : ResourceManager by resourceManager {

    fun mapServerResponse(
        purchasedProducts: List<SubscriptionsPurchaseResponse>,
        availableProducts: List<ProductInfo>
    ): List<MySubscriptionItem> {
        // Rows keep the order of availableProducts. For example, a product with empty tariffs and
        // no matching purchase has available and purchased both false, so the final filter removes
        // it.
        return availableProducts
            .map { subscriptionInfo ->
                val purchaseResponse =
                    purchasedProducts.firstOrNull { subscriptionInfo.productIds.contains(it.productId) }
                val title = subscriptionInfo.title
                val poster = subscriptionInfo.image
                val description = subscriptionInfo.description

                // Becomes an empty string when there is no purchase or billingPeriodExpired is
                // null, and otherwise the formatted day inserted into the chosen message.
                val timeTo = purchaseResponse?.billingPeriodExpired?.let { expired ->
                    val day = DateUtils.convertMillisToDay(expired, DateUtils.DATE_FORMAT_DD_MM_YY)
                    val resId = when {
                        // Comparing with false makes a null enabledRecurringPayment count as still
                        // recurring, so it falls through to the active message.
                        purchaseResponse.system == "YANDEX" && purchaseResponse.enabledRecurringPayment == false ->
                            R.string.my_subscription_inactive_from

                        purchaseResponse.system == "WITHOUT" ->
                            R.string.my_subscription_promo_active_until

                        else -> R.string.my_subscription_active_until
                    }
                    getString(resId, day)
                }.orEmpty()

                val system = purchaseResponse?.system
                // Only the first product id is kept, and it is null when productIds is empty.
                val productId = subscriptionInfo.productIds.getOrNull(0)
                val purchased = purchaseResponse != null
                val available = subscriptionInfo.tariffs.isNotEmpty()
                val purchaseAllowed = purchaseResponse == null && subscriptionInfo.tariffs.isNotEmpty()
                // Example: an "EXTERNAL" purchase with a null or empty source fails the source
                // clause, so cancelAllowed is false. With source "x" that clause passes, and a
                // null enabledRecurringPayment still allows cancelling.
                val cancelAllowed = purchaseResponse != null &&
                    subscriptionInfo.tariffs.isNotEmpty() &&
                    purchaseResponse.system != "WITHOUT" &&
                    (purchaseResponse.source.isNullOrEmpty().not() || purchaseResponse.system != "EXTERNAL")&&
                    purchaseResponse.enabledRecurringPayment != false
                // The match id is checked first, so a product listing both ids gets the match
                // text.
                val usageDescription = when {
                    subscriptionInfo.productIds.contains(MATCH_SUBSCRIPTION_ID) -> R.string.match_usage_description
                    subscriptionInfo.productIds.contains(SPORT_SUBSCRIPTION_ID) -> R.string.sport_usage_description
                    else -> null
                }
                // Null without a purchase; the branches mirror the ones used for timeTo.
                val subscriptionStatusResId = purchaseResponse?.let {
                    when {
                        it.system == "YANDEX" && it.enabledRecurringPayment == false ->
                            R.string.subscription_status_canceled

                        it.system == "WITHOUT" ->
                            R.string.subscription_status_promo

                        else ->
                            R.string.subscription_status_active
                    }
                }

                MySubscriptionItem(
                    title = title,
                    poster = poster,
                    description = description,
                    timeTo = timeTo,
                    system = system,
                    productId = productId,
                    purchased = purchased,
                    available = available,
                    purchaseAllowed = purchaseAllowed,
                    recurringPayment = purchaseResponse?.enabledRecurringPayment,
                    cancelAllowed = cancelAllowed,
                    usageDescriptionResId = usageDescription,
                    subscriptionStatusResId = subscriptionStatusResId,
                    source = purchaseResponse?.source
                )
            }
            .filter { it.available || it.purchased }
    }

    /**
     * Product ids compared against productIds to pick the usage description.
     */
    companion object {
        const val MATCH_SUBSCRIPTION_ID = "1000000221"
        const val SPORT_SUBSCRIPTION_ID = "1000000222"
    }
}
