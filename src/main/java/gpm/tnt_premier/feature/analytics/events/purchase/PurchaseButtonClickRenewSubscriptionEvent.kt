/*
 * Records a renew-subscription button click with no context or location.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickRenewSubscriptionEvent: AbstractPurchaseEvent(
    action = "button_click",
    label = "prodlit_podpisku",
)
