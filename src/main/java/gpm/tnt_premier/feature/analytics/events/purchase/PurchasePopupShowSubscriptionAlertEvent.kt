/*
 * Records a popup show under the oformite_podpisku label, without context or location.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchasePopupShowSubscriptionAlertEvent : AbstractPurchaseEvent(
    action = "popup_show",
    label = "oformite_podpisku"
)
