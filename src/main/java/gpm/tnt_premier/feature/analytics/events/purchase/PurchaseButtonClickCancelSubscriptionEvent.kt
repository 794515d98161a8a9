/*
 * Records a cancel-subscription click. The product title and button text are joined with an
 * underscore before the base class converts them.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickCancelSubscriptionEvent(
    productTitle: String,
    buttonText: String
) : AbstractPurchaseEvent(
    action = "button_click",
    label = "otmena_podpiski",
    productTitle = productTitle.plus("_").plus(buttonText)
)
