/*
 * Implements the purchase analytics callbacks by building one event per call and sending it at
 * once, keeping no state between calls. Trial-cancellation dialog methods map the warning flag to
 * one of two labels and, for button clicks, to a matching context. Special-offer and
 * tariff-transition methods map the mobile flag to curtain or popup location. The two
 * cancel-subscription button callbacks delegate to PurchaseButtonClickCancelSubscription with its
 * ButtonType constants.
 */
package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.objects.specialoffer.ProductType

internal class PurchaseEventHandler : PurchaseEvents {
    /**
     * The warning dialog pairs CancelWarningLabel with STAY_SUBSCRIBED, while the other dialog
     * pairs TrialLostLabel with SAVE_SUBSCRIBE.
     */
    override fun stayInSubButtonClick(isWarningDialog: Boolean) {
        val label =
            if (isWarningDialog) PurchaseCancelTrialPeriodDialogEvent.Label.CancelWarningLabel else PurchaseCancelTrialPeriodDialogEvent.Label.TrialLostLabel
        val purchaseEventContext =
            if (isWarningDialog) PurchaseEventContext.STAY_SUBSCRIBED else PurchaseEventContext.SAVE_SUBSCRIBE

        PurchaseCancelTrialPeriodDialogEvent(
            eventLabel = label,
            eventAction = EventAction.BUTTON_CLICK,
            eventContext = purchaseEventContext
        ).send()
    }

    override fun sendDismissCancelProductButton() {
        // Relies on the default isTv of false, so the curtain location is always attached to this
        // event.
        PurchaseButtonClickCancelSubscription(PurchaseButtonClickCancelSubscription.ButtonType.DISMISS).send()
    }

    override fun sendClickCancelProductButton() {
        // Uses the same curtain default as the dismiss case, with the cancel constant as context.
        PurchaseButtonClickCancelSubscription(PurchaseButtonClickCancelSubscription.ButtonType.CANCEL_SUB).send()
    }

    override fun sendSuccessCancelProduct(productName: String, productType: ProductType?) {
        // A null product type leaves the revenue parameter out, and the product name is converted
        // by the base class.
        PurchaseSuccessCancelSubscriptionEvent(productName, productType?.title).send()
    }

    /**
     * Close clicks use the CLOSE context for both dialogs; only the label follows the warning
     * flag.
     */
    override fun closeCancelTrialDialog(isWarningDialog: Boolean) {
        val label =
            if (isWarningDialog) PurchaseCancelTrialPeriodDialogEvent.Label.CancelWarningLabel else PurchaseCancelTrialPeriodDialogEvent.Label.TrialLostLabel

        PurchaseCancelTrialPeriodDialogEvent(
            eventLabel = label,
            eventAction = EventAction.ELEMENT_CLICK,
            eventContext = PurchaseEventContext.CLOSE
        ).send()
    }

    /**
     * No context is passed here. Tablets report POPUP_SHOW as the action and all other devices
     * report CURTAIN_SHOW.
     */
    override fun showCancelTrialDialog(isWarningDialog: Boolean, isTablet: Boolean) {
        val label =
            if (isWarningDialog) PurchaseCancelTrialPeriodDialogEvent.Label.CancelWarningLabel else PurchaseCancelTrialPeriodDialogEvent.Label.TrialLostLabel
        val type =
            if (isTablet) EventAction.POPUP_SHOW else EventAction.CURTAIN_SHOW

        PurchaseCancelTrialPeriodDialogEvent(
            eventLabel = label,
            eventAction = type
        ).send()
    }

    /**
     * The warning dialog reports CANCEL_SUBSCRIPTION and the trial-lost dialog reports TURN_OFF,
     * both as button clicks.
     */
    override fun cancelSubButtonClick(isWarningDialog: Boolean) {
        val label =
            if (isWarningDialog) PurchaseCancelTrialPeriodDialogEvent.Label.CancelWarningLabel else PurchaseCancelTrialPeriodDialogEvent.Label.TrialLostLabel
        val purchaseEventContext =
            if (isWarningDialog) PurchaseEventContext.CANCEL_SUBSCRIPTION else PurchaseEventContext.TURN_OFF

        PurchaseCancelTrialPeriodDialogEvent(
            eventLabel = label,
            eventAction = EventAction.BUTTON_CLICK,
            eventContext = purchaseEventContext
        ).send()
    }

    /**
     * Mobile gets CURTAIN location and everything else gets POPUP; the same mapping recurs in the
     * special-offer and tariff-transition methods below.
     */
    override fun sendStayFromSpecialOffer(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.DISCOUNT_AS_GIFT,
            eventContext = PurchaseEventContext.STAY_SUBSCRIBED,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    override fun sendCancelFromSpecialOffer(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.DISCOUNT_AS_GIFT,
            eventContext = PurchaseEventContext.CANCEL_SUBSCRIPTION,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    /**
     * Closing is reported as an element click, whereas stay and cancel are button clicks.
     */
    override fun sendCloseFromSpecialOffer(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.ELEMENT_CLICK,
            eventLabel = PurchaseEventLabel.DISCOUNT_AS_GIFT,
            eventContext = PurchaseEventContext.CLOSE,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    /**
     * The new-product offer events pass no location argument, unlike the special-offer events.
     */
    override fun sendStayFromNewProductOffer() {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.CANCEL_SUBSCRIPTION,
            eventContext = PurchaseEventContext.STAY_SUBSCRIBED,
        ).send()
    }

    override fun sendCancelFromNewProductOffer() {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.CANCEL_SUBSCRIPTION,
            eventContext = PurchaseEventContext.CANCEL_SUBSCRIPTION,
        ).send()
    }

    /**
     * The tariff-transition buttons differ only in context: BUY here, CANCEL for cancel, and CLOSE
     * for the dismiss element click.
     */
    override fun sendBuyFromTransitionToNewTariffEvent(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.TRANSITION_TO_NEW_TARIFF,
            eventContext = PurchaseEventContext.BUY,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    override fun sendCancelFromTransitionToNewTariffEvent(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.BUTTON_CLICK,
            eventLabel = PurchaseEventLabel.TRANSITION_TO_NEW_TARIFF,
            eventContext = PurchaseEventContext.CANCEL,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    override fun sendDismissFromTransitionToNewTariffEvent(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = EventAction.ELEMENT_CLICK,
            eventLabel = PurchaseEventLabel.TRANSITION_TO_NEW_TARIFF,
            eventContext = PurchaseEventContext.CLOSE,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    /**
     * The show action also follows the mobile flag, so mobile gives CURTAIN_SHOW at CURTAIN and
     * other devices give POPUP_SHOW at POPUP, with context NONE.
     */
    override fun sendShowTransitionToNewTariffEvent(isMobile: Boolean) {
        PurchaseEvent(
            eventAction = if (isMobile) EventAction.CURTAIN_SHOW else EventAction.POPUP_SHOW,
            eventLabel = PurchaseEventLabel.TRANSITION_TO_NEW_TARIFF,
            eventContext = PurchaseEventContext.NONE,
            purchaseElementLocation = if (isMobile) PurchaseElementLocation.CURTAIN else PurchaseElementLocation.POPUP,
        ).send()
    }

    /**
     * Any EventContext passed as percent becomes the context; the event is always a popup show,
     * and no location argument is passed.
     */
    override fun sendAcceptOfferSuccess(percent: EventContext) {
        PurchaseEvent(
            eventAction = EventAction.POPUP_SHOW,
            eventLabel = PurchaseEventLabel.NOW_YOU_HAVE_A_DISCOUNT,
            eventContext = percent
        ).send()
    }
}
