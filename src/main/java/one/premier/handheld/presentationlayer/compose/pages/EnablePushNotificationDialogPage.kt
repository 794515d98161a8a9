package one.premier.handheld.presentationlayer.compose.pages

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.EnablePushNotificationDialogOrganism
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration

/**
 * Page of the push-notification prompt: [text] describes why to turn notifications on,
 * [positiveAction] opens the settings and [negativeAction] closes the dialog.
 */
class EnablePushNotificationDialogPage(
    private val isTablet: Boolean,
    private val text: String,
    navController: NavController,
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit,
) : AbstractDialogPage(navController) {

    @Composable
    override fun Content(configuration: DeviceScreenConfiguration) {
        EnablePushNotificationDialogOrganism(
            isEnabled = isTablet,
            isSystemEnabled = isChildProfile(),
            textDescription = text,
            onClick = positiveAction,
            dismissDialog = negativeAction,
        )
    }
}
