/*
 * Records a completed cancellation, with the converted product title as context and the optional
 * product type under the revenue key.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseSuccessCancelSubscriptionEvent(
    productTitle: String,
    productType: String?
) : AbstractPurchaseEvent(
    action = "success",
    label = "otmena_podpiski",
    productTitle = productTitle,
    productType = productType
)
