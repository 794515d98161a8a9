/*
 * Records the cancel-subscription curtain being shown, with no context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseDialogShowCancelSubscriptionEvent : AbstractPurchaseEvent(
    action = "curtain_show",
    label = "otmena_podpiski",
    elementLocation = "curtain"
)
