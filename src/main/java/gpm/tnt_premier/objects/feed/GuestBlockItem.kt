/*
 * Holds what one guest block item needs: trial period, product info, single-subscription config,
 * billing entries, authorization flag and default tariff.
 */
package gpm.tnt_premier.objects.feed

import gpm.tnt_premier.objects.AppConfig
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import gpm.tnt_premier.objects.account.subscriptions.products.ProductTariff
import gpm.tnt_premier.objects.subscriptions.BillingInfo

/**
 * Only billingInfo and isAuthorized are non-nullable; every other field may be null.
 */
class GuestBlockItem(
    val trial: Period?,
    val productInfo: ProductInfo?,
    val singleSubscription: AppConfig.SingleSubscription?,
    val billingInfo: List<BillingInfo>,
    val isAuthorized: Boolean,
    val defaultTariff: ProductTariff?,
)
