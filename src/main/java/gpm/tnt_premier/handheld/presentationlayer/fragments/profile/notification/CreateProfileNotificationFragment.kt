/*
 * Shows the confirmation screen after a profile is created. It supplies the title, description and
 * button string resources that NotificationFragment renders. The button press is forwarded to the
 * hosting context when that context implements CreateProfileNotificationListener.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification

import gpm.tnt_premier.R
import gpm.tnt_premier.feature.analytics.events.PageViewEvent
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener

class CreateProfileNotificationFragment : NotificationFragment(), BackButtonListener {

    override val titleResource: Int = R.string.profile_create_screen_title

    override val descriptionResource: Int = R.string.profile_create_description

    override val buttonTextResource: Int = R.string.profile_create_btn_text


    companion object {

        /**
         * The profile name is stored in the arguments so that NotificationFragment can insert it
         * into the title.
         */
        fun newInstance(name: String): CreateProfileNotificationFragment {
            return CreateProfileNotificationFragment().apply {
                arguments = newArgs(name)
            }
        }
    }

    interface CreateProfileNotificationListener {

        fun onProfileCreateNotificationNextPressed()
    }

    /**
     * If the context does not implement the listener, the press is silently ignored.
     */
    override fun btnNextClick() {
        (context as? CreateProfileNotificationListener)
            ?.onProfileCreateNotificationNextPressed()
    }

    /**
     * This always returns true to the BackButtonListener caller, whatever the screen state.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so coming back to this screen logs another page view.
        PageViewEvent("me/settings/new-profile/success").send()
    }
}
