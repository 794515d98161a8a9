/*
 * Shows the secure-profile notice on top of NotificationFragment, using fixed title, description
 * and button strings. Its Next button asks the activity to handle back, and back handling here
 * closes the host activity.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments.profile.notification

import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.navigation.BackButtonListener

class SecureProfileNotificationFragment : NotificationFragment(), BackButtonListener {

    companion object {
        fun newInstance(name: String): SecureProfileNotificationFragment {
            return SecureProfileNotificationFragment().also {
                it.arguments = NotificationFragment.newArgs(name)
            }
        }
    }

    override val titleResource = R.string.profile_secure_screen_title
    override val descriptionResource = R.string.profile_secure_description
    override val buttonTextResource = R.string.next


    override fun btnNextClick() {
        activity?.onBackPressed()
    }

    /**
     * Closes the whole host activity rather than only this screen, then returns true.
     */
    override fun onBackPressed(): Boolean {
        requireActivity().finish()
        return true
    }

}
