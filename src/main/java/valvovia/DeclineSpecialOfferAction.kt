/*
 * Handles declining a special offer: it logs the cancel, cancels the subscription with a follow-up
 * block that refreshes account and prolongation data, then asks the view model to decline the
 * offer and either shows a success dialog or marks the view model failed.
 */
package valvovia

import gpm.premier.component.presentationlayer.misc.isMobile
import one.premier.features.specialoffer.R
import one.premier.features.specialoffer.presentation.DialogStrings
import one.premier.features.specialoffer.presentation.SpecialOfferAction
import one.premier.features.specialoffer.presentation.SpecialOfferState
import one.premier.handheld.presentationlayer.models.specialoffer.SpecialOfferViewModel

/** Cancels the offered product's subscription, declines the special offer and reports the outcome. */
suspend fun DeclineSpecialOfferAction(viewModel: SpecialOfferViewModel, state: SpecialOfferState, offerId: Int) {
    val eventHandler = viewModel.eventHandler
    // The event carries whether the current context is a mobile device.
    eventHandler.sendCancelFromSpecialOffer(viewModel.context.isMobile())
    viewModel.accountManager.cancelSubscription(state.productId) {
        viewModel.accountManager.clearPromoBalances()
        viewModel.accountManager.getPayMethodGroups()
        viewModel.accountManager.subscribeToMinimalSub()
        viewModel.prolongationRepository.clearAdvContinue()
    }
    val result = viewModel.declineSpecialOffer(offerId, state.subscriptionId, state.platform)
    if (result.isSuccess) {
        // A success holding null dispatches nothing.
        result.getOrNull()?.let {
            eventHandler.sendSuccessCancelProduct(state.productName, state.productType)
            val string = viewModel.context.getString(R.string.specialoffer_cancel_success_title)
            val string2 = viewModel.context.getString(R.string.specialoffer_close)
            val dialogStrings =
                DialogStrings(title = string, buttonApprove = string2)
            viewModel.dispatch(SpecialOfferAction.DataDecline(dialogStrings, it))
        }
    }
    // Any success, with or without a value, returns here; only a failed result reaches fail().
    if (result.exceptionOrNull() == null) {
        return
    }
    viewModel.fail()
}
