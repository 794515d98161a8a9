package gpm.tnt_premier.feature.analytics.events.purchase

/**
 * Reports a cancel-subscription button click, labelled with the product title.
 */
public class PurchaseButtonClickCancelSubscriptionTvEvent(
    productTitle: String,
) : AbstractPurchaseEvent(category = "button_click",
    action = "otmena_podpiski",
    label  = productTitle
)
