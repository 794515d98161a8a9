/*
 * Shows the success dialog for the transition to Premier Start as a dialog page. Its state is
 * rebuilt on each composition from the constructor values and the base page's child-profile check.
 * The confirm and close buttons report back only through the dialog result listener.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import gpm.tnt_premier.features.account.businesslayer.objects.FrozenSubscription
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessDialogOrganism
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessState
import one.premier.handheld.presentationlayer.dialogs.DialogResultListener
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class TransitionToPremierStartSuccessPage(
    private val isTablet: Boolean,
    private val frozenSubscription: FrozenSubscription,
    private val listener: DialogResultListener,
    navController: NavController,
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        val state = TransitionToPremierStartSuccessState(
            isTablet = isTablet,
            isChildProfile = isChildProfile(),
            frozenSubscription = frozenSubscription
        )

        // The listener's onAction answers the OK button and onCancel answers the close button; the
        // page itself keeps no result.
        TransitionToPremierStartSuccessDialogOrganism(
            state = state,
            onOkClick = listener::onAction,
            onCloseClick = listener::onCancel,
        )
    }
}
