/*
 * Immutable, Serializable record of one subscription: display texts, purchase system and state,
 * tariffs, grace-period, trial and promo data, and partner and payment details. Its product code
 * is not stored; it is parsed from productId every time it is read.
 */
package gpm.tnt_premier.objects.account.subscriptions

import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import java.io.Serializable
import kotlinx.collections.immutable.ImmutableList

/**
 * Every constructor parameter has a default, so callers can build an item from partial data with
 * named arguments; equals, hashCode and copy come from the data class.
 */
data class SubscriptionItem
(
    val title: String? = null,
    val icon: String? = null,
    val description: String? = null,
    val system: PurchaseSystem? = null,
    val productId: String? = null,
    val subscriptionId: String? = null,
    val purchased: Boolean = false,
    val available: Boolean = false,
    val purchaseAllowed: Boolean? = null,
    val source: String? = null,
    val tariffs: ImmutableList<ProductTariff>? = null,
    val subscriptionInfo: SubscriptionItemInfo? = null,

    val isGracePeriod: Boolean = false,
    val gracePeriodTariff: GracePeriodTariff? = null,
    val billingPeriodExpired: Long? = null,

    val trial: Boolean? = null,
    val isPromo: Boolean? = null,

    val forceUnsubscribeNoticeBasic: AppConfig.ForceUnsubscribeNoticeBasicSubscription? = null,

    val purchasedOcTariffAttributes: Tariff? = null,

    val isPartnerSubscription: Boolean = false,

    val productTabBackground: String? = null,

    val nextPaymentValue: Float? = null,
): Serializable {

    // The getter has no backing field, so it calls ProductCode.deserialize on each access, even
    // when productId is null, and it is left out of equals and of serialized state.
    val productCode: ProductCode
        get() = ProductCode.deserialize(productId)
}
