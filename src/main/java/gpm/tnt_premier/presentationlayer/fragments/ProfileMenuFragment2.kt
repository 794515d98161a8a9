/*
 * Extends the profile menu: a login tap logs LoginTap("menu_premier") and shows the SMS
 * authorization dialog as a child of this fragment. This class does nothing further when the
 * dialog completes or is dismissed.
 */
package gpm.tnt_premier.presentationlayer.fragments

import gpm.tnt_premier.featureProfile.profile.ui.ProfileMenuFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class ProfileMenuFragment2 : ProfileMenuFragment(), SmsAuthDialogFragment.IListener {


    companion object {
        fun newInstance(title: String): ProfileMenuFragment2 {
            val menuFragment = ProfileMenuFragment2()
            menuFragment.setTitle(title)
            return menuFragment
        }

    }

    override fun onAuthorizationClicked() {
        LoginTap("menu_premier").send()
        SmsAuthDialogFragment.newInstance("menu_premier").show(childFragmentManager, "SmsAuthDialogFragment")
    }

    /**
     * Empty, so the authorization result is ignored here.
     */
    override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
    }

    override fun onDismissDialog(authFinished: Boolean, payFlowStarted: Boolean?, dialog: SmsAuthDialogFragment) {
    }
}
