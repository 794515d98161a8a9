package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.AbstractTypedEvent
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventCategory
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.feature.analytics.events.EventGroup

/**
 * Purchase event whose action, label, context and element location all come from the purchase
 * enums. The name is "purchase-<action>-<label>"; label stays readable, so trackers can filter on
 * it.
 */
internal class PurchaseEvent(
    eventAction: EventAction,
    eventLabel: PurchaseEventLabel,
    eventContext: EventContext,
    purchaseElementLocation: PurchaseElementLocation? = null,
) : AbstractTypedEvent(
    group = EventGroup.EVENT,
    category = EventCategory.PURCHASE,
    action = eventAction,
    label = eventLabel.label,
    context = eventContext,
) {
    val label: PurchaseEventLabel = eventLabel

    init {
        putIsNotEmpty("event_element_location", purchaseElementLocation?.location)
    }
}
