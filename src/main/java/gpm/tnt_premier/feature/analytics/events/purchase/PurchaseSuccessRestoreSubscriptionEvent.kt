/*
 * Records a successful subscription restore as a purchase event, adding revenue only when a price
 * is known.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

internal class PurchaseSuccessRestoreSubscriptionEvent(
    productTitle: String,
    productPrice: Int?,
) : AbstractPurchaseEvent(
    action = "success",
    label = "vozobnovlenie_podpiski",
    productTitle = productTitle,
) {

    init {
        // A null price leaves event_revenue out of the event.
        if (productPrice != null) {
            put("event_revenue", productPrice)
        }
    }
}
