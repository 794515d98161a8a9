/*
 * Records the subscription payment curtain being shown, with no context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseDialogShowSubscriptionPaymentEvent : AbstractPurchaseEvent(
    action = "curtain_show",
    label = "oplata_podpiski",
    elementLocation = "curtain"
)
