/*
 * Fills the shared notification screen with the profile-creation title, description and button
 * texts. On the button press it hands control to the hosting context, which must implement the
 * nested listener because the lazy cast requires it.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification

import gpm.tnt_premier.featureProfile.R

class CreateProfileNotificationFragment : NotificationFragment() {

    override val descriptionResource: Int = R.string.profile_create_description
    override val titleResource: Int = R.string.profile_create_screen_title
    override val buttonTextResource: Int = R.string.profile_create_btn_text

    private val listener by lazy { context as CreateProfileNotificationListener }

    override fun btnNextClick() {
        listener.onProfileCreateNotificationNextPressed()
    }

    interface CreateProfileNotificationListener {
        fun onProfileCreateNotificationNextPressed()
    }
}
