/*
 * Records a restore-subscription button click with a fixed context and no location.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickRestoreSubscriptionEvent : AbstractPurchaseEvent(
    action = "button_click",
    label = "vozobnovlenie_podpiski",
    context = "vozobnovit"
)
