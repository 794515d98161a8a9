/*
 * Shows a notice that downloads run only over Wi-Fi, giving the NotificationFragment base its
 * title, description and button-text resources. Its button opens the settings screen in downloads
 * mode and then closes this notice by popping the activity's back stack.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.dialogs

import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.NotificationFragment
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode
import one.premier.features.downloads.ui_handheld.profile_downloads.R

class OnlyWiFiNotificationFragment : NotificationFragment() {

    override val titleResource: Int = R.string.downloads_notification_only_wi_fi_title
    override val descriptionResource: Int = R.string.downloads_notification_only_wi_fi_description
    override val buttonTextResource: Int = R.string.downloads_notification_only_wi_fi_button_text

    override fun btnNextClick() {
        // Settings is started before the pop, so the new activity is already requested when this
        // fragment leaves the back stack.
        startActivity(SettingsActivityCompose.newIntent(requireContext(), OpenMode.FromDownloads))
        activity?.supportFragmentManager?.popBackStack()
    }

    companion object {
        const val TAG = "OnlyWifiNotificationFragment"

        @JvmStatic
        fun newInstance(): OnlyWiFiNotificationFragment = OnlyWiFiNotificationFragment()
    }
}
