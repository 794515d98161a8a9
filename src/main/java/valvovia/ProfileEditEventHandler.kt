/*
 * Handles callbacks from the profile edit screen, with the behaviour chosen by variant. Variant 0
 * is the save-completion callback: it finishes the activity with RESULT_OK and the new profile
 * name. Any other variant takes a screen event and opens the matching dialog or screen, such as
 * delete confirmation, downloads, PIN creation, reuse, disabling or restore, or it starts a save.
 * The save branch passes a new variant-0 handler as its completion callback, so when the
 * controller calls it back with a name, the activity closes.
 */
package valvovia

import android.app.Activity
import android.content.Intent

import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.downloads.ProfileDownloadsFragment
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.SettingsPinRestoreDialog
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.smsAuthorization.PinContentCreationDialogFragment

import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose

class ProfileEditEventHandler(
    val fragment: ProfileEditFragmentCompose,
    val variant: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Here the value must be a String, and any other type throws ClassCastException.
                val newProfileName = value as String
                val intent = Intent()
                intent.putExtra("NEW_PROFILE_NAME", newProfileName)
                // The caller reads the new name from the NEW_PROFILE_NAME extra.
                fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                fragment.requireActivity().finish()
            }
            else -> {
                // A value that is not an Event throws ClassCastException. Each Event subtype below
                // is matched in turn, and an unlisted one throws NoWhenBranchMatchedException.
                val event = value as one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event
                if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnDeleteClick) {
                    // Each dialog is shown on the fragment's child fragment manager under a tag
                    // named after its class.
                    val dialogFragment = gpm.tnt_premier.handheld.presentationlayer.fragments.profile.ProfileDeleteBottomDialogFragment.newInstance(
                        fragment.editedProfile
                    )
                    dialogFragment.showSingleDialog(fragment.childFragmentManager, "ProfileDeleteBottomDialogFragment")
                } else if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnDownloadsClick) {
                    // When the fragment has no navigator, the downloads click does nothing.
                    val navigator = fragment.navigator
                    if (navigator != null) {
                        navigator.replace(ProfileDownloadsFragment.Companion.newInstance())
                    }
                } else if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnAdultContentPinToggle) {
                    val isChecked = event.isChecked
                    if (isChecked) {
                        // Turning the adult PIN on opens the reuse dialog when the child PIN is
                        // active, created with true, whereas the child branch below passes no
                        // argument. Otherwise a creation dialog opens.
                        if (event.isChildPinActivated) {
                            val reuseDialog = gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinReuseDialog.Companion.newInstance(true)
                            reuseDialog.showSingleDialog(fragment.childFragmentManager, "SettingsPinReuseDialog")
                        } else {
                            // The creation dialog gets false here, while the child branch passes
                            // false and true, so the argument lists differ between the two PIN
                            // kinds.
                            val creationDialog = PinContentCreationDialogFragment.newInstance(false)
                            creationDialog.showSingleDialog(fragment.childFragmentManager, "PinContentCreationDialogFragment")
                        }
                    } else if (!isChecked) {
                        val disableDialog = gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog.Companion.newInstance()
                        disableDialog.showSingleDialog(fragment.childFragmentManager, "SettingsPinDisablingDialog")
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnChildContentPinToggle) {
                    val isChecked = event.isChecked
                    if (isChecked) {
                        // This mirrors the adult branch with the roles swapped: an active adult
                        // PIN leads to the reuse dialog, and otherwise a creation dialog opens.
                        if (event.isAdultPinActivated) {
                            val reuseDialog = gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinReuseDialog.Companion.newInstance()
                            reuseDialog.showSingleDialog(fragment.childFragmentManager, "SettingsPinReuseDialog")
                        } else {
                            val creationDialog = PinContentCreationDialogFragment.newInstance(false, true)
                            creationDialog.showSingleDialog(fragment.childFragmentManager, "PinContentCreationDialogFragment")
                        }
                    } else if (!isChecked) {
                        val disableDialog = gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog.Companion.newInstance(true)
                        disableDialog.showSingleDialog(fragment.childFragmentManager, "SettingsPinDisablingDialog")
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnResetPinClick) {
                    val restoreDialog = SettingsPinRestoreDialog()
                    restoreDialog.showSingleDialog(fragment.childFragmentManager, "SettingsPinRestoreDialog")
                } else if (event is one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose.Event.OnSaveClick) {
                    val profileEditController = fragment.viewModel.profileEditController
                    val currentProfile = fragment.editedProfile
                    // The completion callback is a variant-0 handler on the same fragment, which
                    // closes the activity with the name passed back to it.
                    profileEditController.saveProfile(currentProfile, ProfileEditEventHandler(fragment, 0))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
