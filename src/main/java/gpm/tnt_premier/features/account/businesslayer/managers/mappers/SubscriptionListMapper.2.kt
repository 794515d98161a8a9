package gpm.tnt_premier.features.account.businesslayer.managers.mappers

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.video.PlayAccessProductInfo

public suspend fun List<PlayAccessProductInfo>.getProductInfo(subscriptionStore: SubscriptionStore): PlayAccessProductInfo? {
    val planIds = subscriptionStore.getProducts().flatMap { it.productIds }
    // An empty list gives true here but no START, so the result is null.
    val containsOnlyKnownProducts = all { product -> product.productId in planIds }
    val containsStart = any { subscriptionStore.getProduct(it.productId)?.productCode == ProductCode.START }

    // With a START product and only known ones, just a PREMIER_START entry qualifies; otherwise
    // null, even when other known entries exist.
    return if (containsStart && containsOnlyKnownProducts) {
        firstOrNull { subscriptionStore.getProduct(it.productId)?.productCode == ProductCode.PREMIER_START }
    } else {
        firstOrNull { subscriptionStore.getProduct(it.productId) != null }
    }
}
