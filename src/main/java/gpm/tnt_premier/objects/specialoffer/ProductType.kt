/*
 * Derives one product type from a subscription item's nullable flags.
 */
package gpm.tnt_premier.objects.specialoffer

import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem

fun SubscriptionItem.getProductType(): ProductType {
    // The checks run in order: trial, then promo, then purchased, so an item with both trial and
    // isPromo true counts as TRIAL, and null flags fall through to UNKNOWN.
    if (trial == true) {
        return ProductType.TRIAL
    } else if (isPromo == true) {
        return ProductType.PROMO
    } else if (purchased == true) {
        return ProductType.PURCHASED
    } else {
        return ProductType.UNKNOWN
    }
}
