/*
 * Handles clicks on the logout dialog's buttons, with kind choosing the action. Confirm (kind 0)
 * sends analytics, clears the grace cache, then either logs out or hands logout to the profile
 * screen. Cancel (kind 1) sends a cancel event. Every other kind only dismisses.
 */
package valvovia

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import gpm.tnt_premier.feature.analytics.events.auth.AuthSuccessLogoutEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileLogoutCancelClickEvent
import gpm.tnt_premier.feature.analytics.events.profile.mobile.ProfileLogoutClickEvent
import gpm.tnt_premier.handheld.presentationlayer.dialogs.LogoutDialog
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

class LogoutDialogClickListener(
    private val dialog: LogoutDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                ProfileLogoutClickEvent().send()
                AuthSuccessLogoutEvent().send()
                with(dialog) {
                    graceViewModel.clearCache()
                    // When the parent is ProfileFragmentCompose, it is told through a fragment
                    // result under logoutRequestKey instead of logging out here; any other parent
                    // logs out directly through accountViewModel.
                    when (parentFragment) {
                        is ProfileFragmentCompose -> {
                            setFragmentResult(
                                "logoutRequestKey",
                                bundleOf(
                                    "logoutRequestKey" to true
                                )
                            )
                        }
                        else -> {
                            accountViewModel.logout()
                        }
                    }
                    // Allowing state loss keeps a click that arrives after the host saved its
                    // state from throwing on dismiss.
                    dismissAllowingStateLoss()
                }
            }
            1 -> {
                ProfileLogoutCancelClickEvent().send()
                dialog.dismissAllowingStateLoss()
            }
            else -> dialog.dismiss()
        }
    }
}
