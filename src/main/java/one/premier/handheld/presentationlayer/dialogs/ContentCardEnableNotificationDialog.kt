/*
 * Hosts the page that asks the user to enable push notifications. The page's action opens the
 * system app-details settings screen for this package through an activity-result launcher. When
 * the user comes back from settings, the dialog closes whatever the result. If the settings screen
 * cannot be launched, the dialog closes at once.
 */
package one.premier.handheld.presentationlayer.dialogs

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import gpm.premier.component.presentationlayer.dialogs.AbstractComposeTransformerDialog

import one.premier.handheld.presentationlayer.compose.pages.notifications.ContentCardEnablePushNotificationDialogPage

class ContentCardEnableNotificationDialog : AbstractComposeTransformerDialog() {

    /**
     * The launcher is registered in a property initializer, so it exists before the fragment is
     * created, as the Activity Result API requires before launch is called.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Закрываем диалог вне зависимости от результата
        dismiss()
    }

    @Composable
    override fun onCreateContent() {
        ContentCardEnablePushNotificationDialogPage(
            isTablet = isTablet,
            navController = rememberNavController(),
            onClick = { openAppSettings() },
            dismissDialog = { dismiss() }
        ).Create()
    }

    /**
     * The URI is built from the package scheme and this app's package name, which points the
     * settings screen at this app.
     */
    private fun openAppSettings() {
        try {
            resultLauncher.launch(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", requireContext().packageName, null))
            )
        } catch (e: Exception) {
            dismiss()
        }
    }

    companion object {
        const val TAG = "ContentCardEnableNotificationDialog"

        fun newInstance(): ContentCardEnableNotificationDialog = ContentCardEnableNotificationDialog()
    }
}
