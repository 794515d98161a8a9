/*
 * Records a successful paid subscription as a purchase event, with the price string attached as
 * revenue.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

internal class PurchaseSuccessSubscriptionEvent(
    productTitle: String?,
    productPrice: String?,
) : AbstractPurchaseEvent(
    action = "success",
    label = "podpiska_uspeshno_oformlena",
    productTitle = productTitle,
) {
    init {
        // Unlike the restore event, there is no null check before this put.
        put("event_revenue", productPrice)
    }
}
