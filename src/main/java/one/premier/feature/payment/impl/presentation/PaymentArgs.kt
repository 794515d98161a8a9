/*
 * Value-compared data class grouping shop, billing parameters, tariff and product identifiers and
 * option flags. shouldRestoreSubscription defaults to false and three flags default to null;
 * isDisablingAds has no default and is not nullable.
 */
package one.premier.feature.payment.impl.presentation

import gpm.tnt_premier.objects.account.subscriptions.Tariff
import gpm.tnt_premier.objects.account.subscriptions.products.Shop
import gpm.tnt_premier.objects.subscriptions.CustomBillingParams

data class PaymentArgs(
    val shop: Shop?,
    val customBillingParams: CustomBillingParams?,
    val tariffPromoCode: Tariff?,
    val isAutoPay: Boolean?,
    val productId: String?,
    val productCodes: List<Int>?,
    val tariffId: String?,
    val isPlayAccessPostAuth: Boolean? = null,
    val checkTariffAvailability: Boolean? = null,
    val shouldRestoreSubscription: Boolean = false,
    val isGmsBillingEnabled: Boolean? = null,
    val isDisablingAds: Boolean
)
