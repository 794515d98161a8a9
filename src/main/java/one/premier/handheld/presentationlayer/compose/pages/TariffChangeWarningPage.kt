/*
 * Shows a tariff change warning as a dialog page. Every constructor argument passes straight
 * through to the dialog organism, together with isChildProfile(), which comes from the dialog page
 * base and is read at composition time. The confirm, cancel and close callbacks belong to the
 * caller, and the page adds no behavior of its own.
 */
package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TariffChangeWarningDialogOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class TariffChangeWarningPage(
    private val isTablet: Boolean,
    private val description: String,
    private val onConfirmClick: () -> Unit,
    private val onCancelClick: () -> Unit,
    private val onCloseClick: () -> Unit,
    navController: NavController,
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        TariffChangeWarningDialogOrganism(
            isTablet = isTablet,
            isChildProfile = isChildProfile(),
            description = description,
            onConfirmClick = onConfirmClick,
            onCancelClick = onCancelClick,
            onCloseClick = onCloseClick,
        )
    }
}
