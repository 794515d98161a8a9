/*
 * Records a button click in the failed-purchase dialog. The location defaults to popup, and
 * passing null leaves the location parameter out.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickPurchaseFailEvent(
    buttonContext: String,
    location: String? = "popup"
) : AbstractPurchaseEvent(
    action = "button_click",
    label = "ne_smogli_aktivirovat_podpisku",
    context = buttonContext,
    elementLocation = location
) {
    object ButtonContext {
        const val EXIT = "zakryt"
        const val RETRY = "povtorit"
    }
}
