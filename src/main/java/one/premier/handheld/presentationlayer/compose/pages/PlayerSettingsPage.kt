package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener
import one.premier.features.player.settings.PlayerSettingsDialogOrganism
import one.premier.features.player.settings.model.MobilePlayerSettingsViewModel
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Dialog page of the handheld player settings dialog: shows the settings organism for the dialog's
 * view model state and passes the user's choices to uiEventsListener.
 */
internal class PlayerSettingsPage(
    private val uiEventsListener: MobilePlayerSettingsUiEventsListener,
    navController: NavController,
    private val playerSettingsViewModel: MobilePlayerSettingsViewModel,
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        PlayerSettingsDialogOrganism(
            state = playerSettingsViewModel.stateFlow.collectAsStateWithLifecycle(),
            isTabletWithEnabledDialogBehaviour = configuration.isTablet,
            isCompactOrientation = configuration.isLandscape,
            uiEventsListener = uiEventsListener,
        )
    }

}
