/*
 * Maps each subscription product to a product tab, keeping list order and size. The tab id is the
 * subscription product code's pay code, and the name and slug come from the product.
 */
package one.premier.ui.subscriptions.handheld.impl.domain.converter

import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionProductDomain
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab

internal class SubscriptionsToSubscriptionTabsConverter {
    fun convert(products: List<SubscriptionProductDomain>): List<SubscriptionTab.Product> =
        products.map { sub ->
            SubscriptionTab.Product(
                id = sub.subscription.productCode.payCode,
                name = sub.title,
                slug = sub.slug,
            )
        }
}
