/*
 * Reuses the notification screen for the profile-protection notice. Its button notifies no
 * listener and instead triggers the host activity's back handling, if an activity is attached.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification

import gpm.tnt_premier.featureProfile.R

class SecureProfileNotificationFragment : NotificationFragment()  {

    override val titleResource = R.string.profile_secure_screen_title
    override val descriptionResource = R.string.profile_secure_description
    override val buttonTextResource = R.string.next

    override fun btnNextClick() {
        activity?.onBackPressed()
    }


}
