/*
 * Plain immutable holder for one subscription's details; productTitle and the grace-period and
 * double flags are required, and every other field may be null.
 */
package gpm.tnt_premier.objects.subscriptions

import gpm.tnt_premier.objects.account.subscriptions.ProductCode
import gpm.tnt_premier.objects.account.subscriptions.PurchaseSystem

/**
 * As a data class, its equals and copy cover all thirteen fields.
 */
data class SubscriptionInfoGrace(
    val tariffId: String?,
    val price: Float?,
    val productId: String?,
    val title: String?,
    val shortInfo: String?,
    val description: String?,
    val billingPeriodExpired: String?,
    val subscriptionBackground: String?,
    val productTitle: String,
    val system: PurchaseSystem?,
    val isGracePeriod: Boolean,
    val isDouble: Boolean,
    val productCode: ProductCode?
)
