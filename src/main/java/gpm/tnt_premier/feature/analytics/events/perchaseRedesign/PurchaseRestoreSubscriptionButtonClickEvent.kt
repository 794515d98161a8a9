/*
 * Restore-subscription button click with a fixed action, label and context, so it takes no
 * arguments.
 */
package gpm.tnt_premier.feature.analytics.events.perchaseRedesign

class PurchaseRestoreSubscriptionButtonClickEvent : PurchaseAbstractEvent(
    action = "button_click",
    label = "vozobnovlenie_podpiski",
    context = "vozobnovit"
)
