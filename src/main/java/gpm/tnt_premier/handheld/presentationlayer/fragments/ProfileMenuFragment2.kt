/*
 * Extends the profile menu so that tapping authorization sends a LoginTap analytics event with
 * source "menu_premier". It then shows the SMS authorization dialog through the child fragment
 * manager. The dialog's completion and dismiss callbacks are received but ignored.
 */
package gpm.tnt_premier.handheld.presentationlayer.fragments

import gpm.tnt_premier.featureProfile.profile.ui.ProfileMenuFragment
import gpm.tnt_premier.handheld.businesslayer.analytics.events.LoginTap
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment

class ProfileMenuFragment2 : ProfileMenuFragment(), SmsAuthDialogFragment.IListener {

	companion object {
		fun newInstance(title: String) = ProfileMenuFragment2().apply {
			this.title = title
		}
	}

	override fun onAuthorizationClicked() {
		LoginTap("menu_premier").send()
		SmsAuthDialogFragment
			.newInstance("menu_premier")
			.show(childFragmentManager, "SmsAuthDialogFragment")
	}

	override fun onAuthorizationCompleted(dialog: SmsAuthDialogFragment, result: Boolean) {
		// nothing to do
	}

	override fun onDismissDialog(authFinished: Boolean, dialog: SmsAuthDialogFragment) {
		// nothing to do
	}
}
