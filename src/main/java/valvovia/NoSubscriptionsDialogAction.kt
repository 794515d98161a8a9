/*
 * Shows a no-subscriptions dialog from the profile screen when passed true and does nothing on
 * false. The dialog's action calls the fragment's openNewOffers method.
 */
package valvovia

import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.NoSubscriptionsDialog
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

public class NoSubscriptionsDialogAction(
    private val fragment: ProfileFragmentCompose,
) {
    public suspend operator fun invoke(showNoSubscriptions: Boolean) {
        if (showNoSubscriptions) {
            val dialog = NoSubscriptionsDialog(fragment::openNewOffers)
            // The dialog uses the fragment's child fragment manager and a fixed tag, so it is tied
            // to this fragment's lifecycle.
            dialog.showSingleDialog(fragment.childFragmentManager, "NoSubscriptionsDialog")
        }
    }
}
