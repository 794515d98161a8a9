/*
 * Shows the list of devices that downloads are tied to and lets the user remove one. A view model
 * supplies the device list as a flow. That flow is turned into lifecycle-aware state and handed to
 * a shared content composable along with back and delete callbacks.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.pages

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent
import one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels.DownloadDeviceSettingsViewModel
import one.premier.handheld.presentationlayer.compose.pages.AbstractMobilePage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class DownloadDeviceSettingsPage(
    navController: NavHostController,
) : AbstractMobilePage(navController) {

    companion object {
        const val TAG: String = "DownloadDeviceSettingsPage"
    }

    @ExperimentalMaterialApi
    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // The view model is obtained from the nearest ViewModelStoreOwner, so it survives
        // recomposition of this page.
        val viewModel: DownloadDeviceSettingsViewModel = viewModel()

        // The State itself is passed, not its value, so the content reads the list. The list
        // starts empty until the flow emits.
        val items = viewModel.devicesItems().collectAsStateWithLifecycle(emptyList())

        DownloadDeviceSettingsPageContent(
            deviceItems = items,
            onBackPressed = { navController.popBackStack() },
            onDeleteDeviceClicked = viewModel::onDeviceDeleted,
        )
    }
}
