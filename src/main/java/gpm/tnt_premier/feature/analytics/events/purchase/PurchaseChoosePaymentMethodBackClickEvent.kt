/*
 * Records a close click on the subscription payment screen. Action, label and context come from
 * shared enums, and the location is chosen per device.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel

class PurchaseChoosePaymentMethodBackClickEvent(
    isTv: Boolean,
    isTablet: Boolean = false
) : AbstractPurchaseEvent(
    action = EventAction.ELEMENT_CLICK.action,
    label = EventLabel.SUBSCRIPTION_PAYMENT.label,
    context = PurchaseEventContext.CLOSE.context,
    elementLocation = when {
        /**
         * TV is checked first, so a TV that is also flagged as a tablet still gets NONE; every
         * other non-tablet device falls through to CURTAIN.
         */
        isTv -> PurchaseButtonClickSubscriptionOfferEvent.EventLocation.NONE.location
        isTablet -> PurchaseButtonClickSubscriptionOfferEvent.EventLocation.POPUP.location
        else -> PurchaseButtonClickSubscriptionOfferEvent.EventLocation.CURTAIN.location
    }
)
