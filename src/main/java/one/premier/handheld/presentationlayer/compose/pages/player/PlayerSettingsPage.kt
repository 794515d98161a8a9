/*
 * Shows the player settings dialog page. It collects the view model's StateFlow as Compose state
 * and passes it to PlayerSettingsDialogOrganism with the action listener. It also passes the
 * device layout flags, so the organism can adapt the dialog to tablet or landscape screens.
 */
package one.premier.handheld.presentationlayer.compose.pages.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import one.premier.features.player.actions.PlayerSettingsAction
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialogOrganism
import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.handheld.presentationlayer.models.player.PlayerSettingsViewModel
import one.premier.ui.core.localcomposition.DeviceScreenConfiguration

class PlayerSettingsPage(
    private val viewModel: PlayerSettingsViewModel,
    private val listener: (PlayerSettingsAction) -> Unit,
    navController: NavController
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        PlayerSettingsDialogOrganism(
            state = viewModel.state().collectAsState(),
            isTablet = configuration.isTablet(),
            isLandscape = configuration.isLandscape(),
            listener = listener,
        )
    }

}
