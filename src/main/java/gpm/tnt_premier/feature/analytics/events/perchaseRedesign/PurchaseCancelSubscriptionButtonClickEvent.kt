/*
 * Cancel-subscription button click; its context is the converted subscription title and button
 * text joined by an underscore.
 */
package gpm.tnt_premier.feature.analytics.events.perchaseRedesign

class PurchaseCancelSubscriptionButtonClickEvent(
    subscriptionTitle: String,
    buttonText: String
) : PurchaseAbstractEvent(
    action = "button_click",
    label = "otmena_podpiski",
    context = parseEventContext(subscriptionTitle, buttonText)
)
