/*
 * Describes one subscription product as an immutable value that holds its identity, its display
 * text and images, its tariffs and advantages, and its purchase-state flags.
 */
package gpm.tnt_premier.features.account.businesslayer.objects

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.products.Advantage

data class Subscription(
    val purchasedSubscriptionId: String?,
    val order: Int,
    val productId: String,
    val productCode: ProductCode,
    val title: String,
    val description: String?,
    val moreInfo: String?,
    val logoUrl: String?,
    val tariffs: List<LongOfferTariff>,
    val advantagesHeader: String?,
    val advantages: List<Advantage>?,
    val productTabBackground: String?,
    val isPurchased: Boolean,
    val isFreeze: Boolean,
    val isHidden: Boolean,
)
