package gpm.tnt_premier.feature.analytics.events.purchase

import gpm.tnt_premier.feature.analytics.events.EventContext
import gpm.tnt_premier.objects.specialoffer.ProductType

/**
 * The purchase screens' analytics: the trial cancellation dialogs, the special offer, the
 * new-product offer and the tariff transition (written from PurchaseEventHandler, which sends them).
 */
internal interface PurchaseEvents {
    fun stayInSubButtonClick(isWarningDialog: Boolean)
    fun sendDismissCancelProductButton()
    fun sendClickCancelProductButton()
    fun sendSuccessCancelProduct(productName: String, productType: ProductType?)
    fun closeCancelTrialDialog(isWarningDialog: Boolean)
    fun showCancelTrialDialog(isWarningDialog: Boolean, isTablet: Boolean)
    fun cancelSubButtonClick(isWarningDialog: Boolean)
    fun sendStayFromSpecialOffer(isMobile: Boolean)
    fun sendCancelFromSpecialOffer(isMobile: Boolean)
    fun sendCloseFromSpecialOffer(isMobile: Boolean)
    fun sendStayFromNewProductOffer()
    fun sendCancelFromNewProductOffer()
    fun sendBuyFromTransitionToNewTariffEvent(isMobile: Boolean)
    fun sendCancelFromTransitionToNewTariffEvent(isMobile: Boolean)
    fun sendDismissFromTransitionToNewTariffEvent(isMobile: Boolean)
    fun sendShowTransitionToNewTariffEvent(isMobile: Boolean)
    fun sendAcceptOfferSuccess(percent: EventContext)
}
