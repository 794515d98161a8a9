/*
 * Presents the push opt-in dialog as a navigation dialog page. The constructor stores the tablet
 * flag and both callbacks, and hands the NavController only to AbstractDialogPage. Each time the
 * page is composed, it reads the profile type and renders the organism with these values.
 */
package one.premier.handheld.presentationlayer.compose.pages.notifications

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import one.premier.handheld.presentationlayer.compose.pages.AbstractDialogPage
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

class ContentCardEnablePushNotificationDialogPage(
    private val isTablet: Boolean,
    navController: NavController,
    private val onClick: () -> Unit,
    private val dismissDialog : () -> Unit,
) : AbstractDialogPage(
    navController = navController,
) {
    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        // Read through the inherited isChildProfile() while composing, so the child styling
        // follows the profile that is active when the dialog is drawn.
        val isChildProfile = isChildProfile()

        ContentCardEnablePushNotificationDialogOrganism(
            isTablet = isTablet,
            isChildProfile = isChildProfile,
            onClick = onClick,
            dismissDialog = dismissDialog
        )
    }
}
