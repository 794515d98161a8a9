/*
 * Builds the callbacks through which ProfileFragmentCompose reacts to results from other screens:
 * a profile deep-link navigation, a PIN state update, a profile switch, a logout, or a dialog
 * naming the edited profile. Listeners that read a payload do nothing when it is absent or of
 * another type.
 */
package valvovia

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.handheld.presentationlayer.dialogs.ProfileEditedDialog
import gpm.tnt_premier.handheld.presentationlayer.models.NoSubscriptionsViewModel
import gpm.tnt_premier.objects.account.Profile
import gpm.tnt_premier.objects.deeplinks.DeepLinkParams
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose

internal fun profileChangeResultListener(
    fragment: ProfileFragmentCompose
): FragmentResultListener = FragmentResultListener { _, bundle ->
    val isProfileChange = bundle.getBoolean("is_profile_change")
    // getBoolean gives false for a missing key, so a bundle without the flag causes no navigation.
    if (isProfileChange) {
        fragment.appNavigator.navigate(
            deepLinkParams = DeepLinkParams.Profile(navArgs = fragment.profileData?.navArgs)
        )
    }
}

internal fun clearPinStateListener(
    fragment: ProfileFragmentCompose
): FragmentResultListener = FragmentResultListener { _, _ ->
    val noSubscriptionsViewModel = fragment.noSubscriptionsViewModel.value as NoSubscriptionsViewModel
    // Key and bundle are ignored, so any result on this listener's request key sets the PIN state
    // to true.
    noSubscriptionsViewModel.updatePinState(true)
}

internal fun changeProfileResultListener(
    fragment: ProfileFragmentCompose
): FragmentResultListener = FragmentResultListener { requestKey, result ->
    when (val profile = result.get(requestKey)) {
        is Profile -> {
            // The profile is read under the request key itself; any other value, or none, is
            // ignored.
            fragment.profileViewModel.controller.changeProfile(profile)
        }
        else -> Unit
    }
}
internal class EditProfileActivityResultLauncherCallback(
    private val fragment: ProfileFragmentCompose
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK, such as a cancel, show nothing.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val profileName = result.data?.getStringExtra("NEW_PROFILE_NAME")
                if (profileName != null) {
                    val successDialog = ProfileEditedDialog.newInstance(profileName = profileName)
                    successDialog.showSingleDialog(
                        fragment.childFragmentManager,
                        "ProfileEditedDialog"
                    )
                }
            }
        }
    }
}


internal fun exitState(
    fragment: ProfileFragmentCompose
): FragmentResultListener = FragmentResultListener { requestKey, result ->
    val logout = result.get(requestKey)
    // Only a Boolean true logs out; false, null or any other type is ignored.
    if (logout is Boolean && logout) {
        fragment.profileViewModel.controller.logout()
    }
}
