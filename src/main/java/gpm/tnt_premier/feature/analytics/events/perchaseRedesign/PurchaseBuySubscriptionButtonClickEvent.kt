/*
 * Subscribe-button click on the purchase screen; its context is the converted subscription title
 * and button text joined by an underscore.
 */
package gpm.tnt_premier.feature.analytics.events.perchaseRedesign

class PurchaseBuySubscriptionButtonClickEvent(
    subscriptionTitle: String,
    buttonText: String
) : PurchaseAbstractEvent(
    action = "button_click",
    label = "oformite_podpisku",
    context = parseEventContext(subscriptionTitle, buttonText)
)
