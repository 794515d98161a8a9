/*
 * Records a successful trial subscription; it adds only the product title and no revenue field of
 * its own.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

internal class PurchaseSuccessTrialSubscriptionEvent(
    productTitle: String?,
) : AbstractPurchaseEvent(
    action = "success",
    label = "trial_podpiska_oformlena",
    productTitle = productTitle,
)
