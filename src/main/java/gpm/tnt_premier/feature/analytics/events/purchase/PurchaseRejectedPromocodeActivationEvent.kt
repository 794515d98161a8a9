/*
 * Records a rejected promo code activation, sending the entered code itself as the context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseRejectedPromocodeActivationEvent(
    promocode: String
) : AbstractPurchaseEvent(
    action = "rejected",
    label = "aktivaciya_promokoda",
    context = promocode
)
