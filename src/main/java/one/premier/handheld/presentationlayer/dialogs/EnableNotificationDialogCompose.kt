/*
 * Shows a dialog that asks the user to turn on push notifications, with its content drawn by
 * EnablePushNotificationDialogPage. The page gets a description string, a nav controller and two
 * actions. The positive action opens this app's system notification settings through an
 * activity-result launcher, and the dialog dismisses itself once the user comes back. The negative
 * action dismisses the dialog at once.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.rememberNavController
import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog
import gpm.tnt_premier.R
import one.premier.handheld.presentationlayer.compose.pages.EnablePushNotificationDialogPage

class EnableNotificationDialogCompose : AbstractComposeTransformerDialog() {

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. The result is ignored, so returning from settings dismisses the
     * dialog whatever the user changed.
     */
    private val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            dismiss()
        }

    @Composable
    override fun onCreateContent() {

        val scrollByMotionTemplates = rememberNavController()
        val isTablet = this.isTablet
        val text = stringResource(R.string.enable_push_description_two)
        // Keyed on this dialog instance, so the same lambda is reused on each recomposition.
        val positiveAction = remember(this) {
            {
                // opens the system notification settings of the app
                notificationSettingsLauncher.launch(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                )
            }
        }
        val negativeAction = remember(this) {
            { dismiss() }
        }
        EnablePushNotificationDialogPage(
            isTablet,
            text,
            scrollByMotionTemplates,
            positiveAction,
            negativeAction,
        ).Create()
    }

    companion object {
        const val TAG = "EnableNotificationDialog"

        fun newInstance(): EnableNotificationDialogCompose {
            return EnableNotificationDialogCompose()
        }

    }
}
