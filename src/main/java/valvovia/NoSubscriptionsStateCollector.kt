/*
 * Fills the no-subscriptions dialog's title, description, button, url and picture from each
 * ReadyToShow state it receives, and ignores any other state.
 */
package valvovia

import gpm.tnt_premier.features.account.objects.NoSubscriptionsDialogStates
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog

class NoSubscriptionsStateCollector(private val dialog: NoSubscriptionsDialog) {
    suspend fun emit(state: NoSubscriptionsDialogStates) {
        if (state is NoSubscriptionsDialogStates.ReadyToShow) {
            val data = state.data
            dialog.tvNoSubsTitle.setText(data.title)
            dialog.tvNoSubsDescription.setText(data.description)
            // Only the first action is used; when there are no actions, both the button text and
            // the url become null.
            val action = data.actions.firstOrNull()
            dialog.btnGoToUrl.setText(action?.buttonTitle)
            dialog.url = action?.goToSiteButtonURL
            dialog.imageLoaderFeature.loadImage(dialog.ivPicture, data.image)
        }
    }
}
