/*
 * Records a failed subscription purchase. The location defaults to popup and the context is
 * optional, and each is left out of the event when null.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventAction

class PurchaseRejectedSubscriptionPurchaseEvent(
    location: String? = "popup",
    context: String? = null
) : AbstractPurchaseEvent(
    action = EventAction.REJECTED.action,
    label = "ne_smogli_aktivirovat_podpisku",
    context = context,
    elementLocation = location
)
