/*
 * Fills the shared notification screen with the text for the Wi-Fi-only download notice. Its
 * button opens the settings activity in its downloads mode and then pops the activity's fragment
 * back stack, so the notice is no longer on top when the user comes back.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.SettingsActivityCompose
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification.NotificationFragment
import gpm.tnt_premier.handheld.presentationlayer.objects.OpenMode

class OnlyWiFiNotificationFragment : NotificationFragment() {
    private val titleRes = R.string.downloads_notification_only_wi_fi_title
    private val descriptionRes = R.string.downloads_notification_only_wi_fi_description
    private val buttonTextRes = R.string.downloads_notification_only_wi_fi_button_text

    override val titleResource: Int get() = titleRes
    override val descriptionResource: Int get() = descriptionRes
    override val buttonTextResource: Int get() = buttonTextRes

    /**
     * The activity is launched first. popBackStack is queued rather than run at once, and it
     * removes the top entry of the activity's fragment back stack.
     */
    override fun btnNextClick() {
        startActivity(
            SettingsActivityCompose.newIntent(requireContext(), OpenMode.FromDownloads)
        ).also {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    companion object {
        const val TAG = "OnlyWifiNotificationFragment"

        @JvmStatic
        fun newInstance(): OnlyWiFiNotificationFragment = OnlyWiFiNotificationFragment()
    }
}
