/*
 * Records a close-element click on the curtain labelled oformite_podpisku.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseElementClickCloseEvent : AbstractPurchaseEvent(
    action = "element_click",
    label = "oformite_podpisku",
    context = "zakryt",
    elementLocation = "curtain"
)
