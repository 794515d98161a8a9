/*
 * Records a click in the cancel-subscription dialog. The button type becomes the context, and the
 * location is curtain unless isTv is set, in which case it is omitted.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickCancelSubscription(
    buttonType: String,
    isTv: Boolean = false
) : AbstractPurchaseEvent(
    action = "button_click",
    label = "otmena_podpiski",
    context = buttonType,
    elementLocation = if (isTv) null else "curtain"
) {
    object ButtonType {
        const val CANCEL_SUB = "otmenit_podpisku"
        const val DISMISS = "ne_otmenyat"
    }
}
