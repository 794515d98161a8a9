package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo

import io.reactivex.functions.BiFunction

/**
 * Keeps the purchases whose product is among the available products (a product lists the ids of
 * the purchases it covers in productIds).
 */
class AvailableProductsZipper : BiFunction<List<Purchase>, List<ProductInfo>, List<Purchase>> {
    override fun apply(purchases: List<Purchase>, products: List<ProductInfo>): List<Purchase> =
        purchases.filter { purchase -> products.any { it.productIds.contains(purchase.productId) } }
}
