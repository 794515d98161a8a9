/*
 * Records a subscription button click, with the converted product title as context and the channel
 * id as an extra parameter.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickBuySubscriptionEvent(
    productTitle: String,
    channelId: String
) : AbstractPurchaseEvent(
    action = "button_click",
    label = "podkluchit_podpisku",
    productTitle = productTitle
) {
    init {
        put("channel_id", channelId)
    }
}
