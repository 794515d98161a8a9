/*
 * Computes the next state of the special-offer dialog from the current state and one action, with
 * no side effect beyond a debug log. Each branch builds a new SpecialOfferState with copy, so any
 * field a branch does not name keeps its value from the previous state. The dialog is therefore
 * built up over a sequence of actions: for example, RequestOffer sets the product context and
 * Loading, and then Data or DataNoOffer fills in the texts. Request and user-choice actions switch
 * to Loading, while result actions pick the final dialogMode and its 3D icon. Any action without a
 * branch returns the current state unchanged.
 */
package one.premier.features.specialoffer.presentation

import one.premier.features.specialoffer.logger
import one.premier.icons.modal3d.IconsModal3D
import one.premier.icons.modal3d.Alert
import one.premier.icons.modal3d.Done
import one.premier.icons.modal3d.Info
import one.premier.icons.modal3d.Sale

class SpecialOfferReducer {
    fun reduce(
        currentState: SpecialOfferState,
        action: SpecialOfferAction
    ): SpecialOfferState {
        logger.debug("State $action")
        // DataNoOffer shows the cancellation dialog with the Alert icon and hides the user
        // agreement. Data shows the offer with the agreement, image and Sale icon, and stores the
        // offer id and hash. Neither touches the product context set by RequestOffer.
        return when (action) {
            is SpecialOfferAction.RequestOffer -> {
                // Only the request context and Loading are set here, so titles, buttons, image and
                // offer id from an earlier dialog stay until a data action replaces them.
                currentState.copy(
                    isTablet = action.isTablet,
                    platform = action.platform,
                    dialogMode = DialogMode.Loading,
                    subscriptionId = action.subscriptionId,
                    productId = action.productId,
                    productName = action.productName,
                    productType = action.productType
                )
            }

            is SpecialOfferAction.DataNoOffer -> currentState.copy(
                dialogMode = DialogMode.CancelSubscription,
                titleText = action.data.title,
                descriptionText = action.data.description,
                buttonApproveText = action.data.buttonApprove,
                buttonRejectText = action.data.buttonReject,
                showUserAgreement = false,
                icon = IconsModal3D.Alert
            )

            is SpecialOfferAction.Data -> currentState.copy(
                dialogMode = DialogMode.SpecialOffer,
                specialOfferId = action.data.id,
                specialOffersHash = action.data.specialOffersHash,
                titleText = action.data.title,
                descriptionText = action.data.description,
                buttonApproveText = action.data.buttonApprove,
                buttonRejectText = action.data.buttonReject,
                showUserAgreement = true,
                imageUrl = action.data.image,
                icon = IconsModal3D.Sale
            )

            is SpecialOfferAction.SpecialOfferData -> {
                // Does the work of RequestOffer and Data in one step. This is the only branch that
                // sets forceUnsubscribeOnCancel, and no branch here clears it again.
                currentState.copy(
                    isTablet = action.isTablet,
                    platform = action.platform,
                    dialogMode = DialogMode.SpecialOffer,
                    subscriptionId = action.subscriptionId,
                    productId = action.productId,
                    productName = action.productName,
                    specialOfferId = action.data.id,
                    specialOffersHash = action.data.specialOffersHash,
                    titleText = action.data.title,
                    descriptionText = action.data.description,
                    buttonApproveText = action.data.buttonApprove,
                    buttonRejectText = action.data.buttonReject,
                    showUserAgreement = true,
                    imageUrl = action.data.image,
                    icon = IconsModal3D.Sale,
                    productType = action.productType,
                    forceUnsubscribeOnCancel = true
                )
            }

            is SpecialOfferAction.AcceptOffer -> {
                // Clears the visible content while the request runs. It keeps buttonApproveText,
                // the product context and the offer id and hash.
                currentState.copy(
                    dialogMode = DialogMode.Loading,
                    titleText = "",
                    descriptionText = null,
                    buttonRejectText = null,
                    showUserAgreement = false,
                    imageUrl = null,
                    icon = null
                )
            }

            is SpecialOfferAction.DataAccept -> {
                // buttonRejectText and showUserAgreement are not set here, so after AcceptOffer
                // they stay null and false.
                currentState.copy(
                    dialogMode = DialogMode.SpecialOfferAccept,
                    titleText = action.data.title,
                    descriptionText = action.data.description,
                    buttonApproveText = action.data.button,
                    imageUrl = action.data.image,
                    icon = IconsModal3D.Done
                )
            }

            is SpecialOfferAction.CancelSubscription,
            SpecialOfferAction.DeclineOffer -> {
                // DeclineOffer is matched by equality rather than by type. Both actions reset the
                // dialog exactly as AcceptOffer does.
                currentState.copy(
                    dialogMode = DialogMode.Loading,
                    titleText = "",
                    descriptionText = null,
                    buttonRejectText = null,
                    showUserAgreement = false,
                    imageUrl = null,
                    icon = null
                )
            }

            is SpecialOfferAction.CancelSubscriptionSuccess -> {
                // Sets only the title and the approve button. Description, icon and image keep
                // what the preceding step left, which is null after CancelSubscription or
                // DeclineOffer.
                currentState.copy(
                    dialogMode = DialogMode.CancelSubscriptionSuccess,
                    titleText = action.data.title,
                    buttonApproveText = action.data.buttonApprove
                )
            }

            is SpecialOfferAction.DataDecline -> {
                // Uses the same mapping as CancelSubscriptionSuccess, so a declined offer ends in
                // the same CancelSubscriptionSuccess dialog.
                currentState.copy(
                    dialogMode = DialogMode.CancelSubscriptionSuccess,
                    titleText = action.data.title,
                    buttonApproveText = action.data.buttonApprove
                )
            }

            is SpecialOfferAction.CancelSubscriptionFail -> {
                // ResultError below maps to the same failure dialog with the Info icon.
                // InitPurchaseUndefined also sets the device context and clears the reject button
                // and image.
                currentState.copy(
                    dialogMode = DialogMode.CancelSubscriptionFail,
                    titleText = action.data.title,
                    descriptionText = action.data.description,
                    buttonApproveText = action.data.buttonApprove,
                    icon = IconsModal3D.Info
                )
            }

            is SpecialOfferAction.ResultError -> currentState.copy(
                dialogMode = DialogMode.CancelSubscriptionFail,
                titleText = action.data.title,
                descriptionText = action.data.description,
                buttonApproveText = action.data.buttonApprove,
                icon = IconsModal3D.Info
            )

            is SpecialOfferAction.InitPurchaseUndefined -> currentState.copy(
                isTablet = action.isTablet,
                platform = action.platform,
                dialogMode = DialogMode.PurchaseUndefined,
                titleText = action.data.title,
                descriptionText = action.data.description,
                buttonApproveText = action.data.buttonApprove,
                buttonRejectText = null,
                imageUrl = null,
                icon = IconsModal3D.Info
            )

            else -> currentState
        }
    }
}
