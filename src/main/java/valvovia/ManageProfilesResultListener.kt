/*
 * Handles fragment results for ManageProfilesActivity in one of two modes chosen at construction:
 * a profiles-limit dialog outcome or a confirmed child profile.
 */
package valvovia

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SimpleMessageDialog
import gpm.tnt_premier.objects.account.Profile
import one.premier.features.pages.Screen

/**
 * FragmentResultListener for ManageProfilesActivity.
 */
class ManageProfilesResultListener(
    val activity: ManageProfilesActivity,
    val caseIndex: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            0 -> {
                // Reads under the fixed key, not requestKey; only Success opens the main screen,
                // while any other or missing result finishes the activity.
                if (bundle.getParcelable<SimpleMessageDialog.Result>(REQUEST_KEY_PROFILES_LIMIT) == SimpleMessageDialog.Result.Success) {
                    val intent = MainActivity.Companion.newIntent(activity, Screen.Main)
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
            }
            else -> {
                // A missing or non-Profile value under requestKey ends handling silently;
                // otherwise the profile and a handler bound to it go to the view model.
                val profile = bundle[requestKey] as? Profile ?: return
                activity.accountViewModel.onChildPinConfirmed(
                    profile,
                    ProfileSelectionHandler(activity, profile)
                )
            }
        }
    }

    companion object {
        private const val REQUEST_KEY_PROFILES_LIMIT = "REQUEST_KEY_PROFILES_LIMIT"
    }
}
