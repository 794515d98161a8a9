/*
 * Extension helpers that resolve the default subscription product, and its first product id,
 * through ISubscriptionStore.getProduct(ProductCode?).
 */
package gpm.tnt_premier.features.account.businesslayer.managers

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo

/**
 * The default is always the PREMIER_RENRITEC_GAZPROM_BONUS_LITE product.
 */
suspend fun ISubscriptionStore.resolveDefaultSubscriptionProduct(): ProductInfo? {
    return getProduct(ProductCode.PREMIER_RENRITEC_GAZPROM_BONUS_LITE)
}

suspend fun ISubscriptionStore.resolveDefaultSubscriptionProductId(): String? {
    // Null when the product is missing or its productIds list is null or empty.
    return resolveDefaultSubscriptionProduct()?.productIds?.firstOrNull()
}
