package gpm.tnt_premier.feature.analytics.events.spb

import gpm.tnt_premier.feature.analytics.events.purchase.AbstractPurchaseEvent

/**
 * - action: "element_click"
 * - context
 * - label
 * - element_location: "popup"
 */
class SbpElementClickEvent(context: String?, label: String) : AbstractPurchaseEvent(
    "element_click",
    label,
    context,
    "popup",
)
