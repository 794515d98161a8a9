/*
 * Bundles a product, a preformatted price string and the offered tariff into one plain value.
 */
package gpm.tnt_premier.objects.subscriptions

import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff

data class MenuPromoButtonItem(
    val productInfo: ProductInfo,
    val priceTitle: String,
    val offerTariff: ProductTariff
)
