/*
 * Handles the two buttons of the notification-enable dialog. Action 0 opens the system
 * notification settings for this app's package through the dialog's launcher and sends a
 * button_click analytics event. Any other value dismisses the dialog.
 */
package valvovia

import android.content.Intent
import gpm.tnt_premier.feature.analytics.events.pushEnableNotify.PushNotifyEnableEvent
import one.premier.handheld.presentationlayer.dialogs.EnableNotificationDialogCompose

class NotificationDialogAction(
    val dialog: EnableNotificationDialogCompose,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", dialog.requireActivity().packageName)
                dialog.notificationSettingsLauncher.launch(intent)
                PushNotifyEnableEvent("button_click", null).send()
            }

            else -> dialog.dismiss()
        }
    }
}
