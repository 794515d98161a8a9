/*
 * Records a click on a QR-code popup button; the given button context, such as a ButtonContext
 * constant, becomes the event context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickQrCodeEvent(
    buttonContext: String
) : AbstractPurchaseEvent(
    action = "button_click",
    label = "qr_kod",
    context = buttonContext,
    elementLocation = "popup"
) {
    object ButtonContext {
        const val ABORT = "prervat"
        const val CANCEL = "otmena"
    }
}
