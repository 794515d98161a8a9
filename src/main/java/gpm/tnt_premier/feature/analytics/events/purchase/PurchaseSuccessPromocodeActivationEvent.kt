/*
 * Records a successful promo code activation, sending the applied code as the context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseSuccessPromocodeActivationEvent(
    promocode: String
) : AbstractPurchaseEvent(
    action = "success",
    label = "aktivaciya_promokoda",
    context = promocode
)
