package gpm.tnt_premier.feature.analytics.events.purchase

/**
 * Reports a cancel-subscription button click, with the product title as its context.
 */
public class PurchaseButtonClickCancelSubscriptionTvEvent(
    productTitle: String,
) : AbstractPurchaseEvent(action = "button_click",
    label = "otmena_podpiski",
    productTitle = productTitle
)
