/*
 * Bundles the inputs for a subscription purchase: shop, custom billing parameters, a promo-code
 * tariff and the auto-pay flag.
 */
package one.premier.feature.payment.entity.subscription

import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

/**
 * No field has a default, so callers must pass every one, even when it is null.
 */
data class PurchaseSubscriptionQuery(
    val shop: Shop?,
    val customBillingParams: CustomBillingParams?,
    val tariffPromoCode: Tariff?,
    val isAutoPay: Boolean?,
)
