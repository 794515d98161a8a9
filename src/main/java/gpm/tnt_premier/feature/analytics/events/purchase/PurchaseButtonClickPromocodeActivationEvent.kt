/*
 * Records a click on the promo code activation button with a fixed context.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

class PurchaseButtonClickPromocodeActivationEvent: AbstractPurchaseEvent(
    action = "button_click",
    label = "aktivaciya_promokoda",
    context = "aktivirovat"
)
