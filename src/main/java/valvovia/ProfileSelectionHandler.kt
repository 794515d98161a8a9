/*
 * Handles the outcome of a profile action in ManageProfilesActivity. Kind 0 shows an error toast,
 * or sends the click event and closes with RESULT_OK. Kind 1 first checks the Boolean flag to show
 * the child PIN exit dialog, then handles errors the same way. On success it either starts
 * MainActivity as a new root or closes with RESULT_OK.
 */
package valvovia

import android.app.Activity
import gpm.premier.component.presentationlayer.fragments.showSingleDialog
import gpm.tnt_premier.feature.analytics.events.profile.mobile.select.ProfileSelectListItemClickEvent
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.objects.account.Profile
import one.premier.handheld.presentationlayer.dialogs.ChildPinProfileExitDialogFragment
import gpm.tnt_premier.featureBase.ui.extensions.toast

internal class ProfileSelectionHandler private constructor(
    private val kind: Int,
    private val activity: ManageProfilesActivity,
    private val profile: Profile
) : (Profile?, Boolean, Throwable?) -> Unit {

    /**
     * Both public constructors take the same two types, and only their order selects the kind, so
     * swapping the arguments changes the behaviour.
     */
    constructor(activity: ManageProfilesActivity, profile: Profile) : this(0, activity, profile)

    constructor(profile: Profile, activity: ManageProfilesActivity) : this(1, activity, profile)

    override fun invoke(
        updatedProfile: Profile?,
        flag: Boolean,
        error: Throwable?
    ) {
        // Kind 0 ignores the flag and updatedProfile. The event is always built from the stored
        // profile.
        if (kind == 0) {
            if (error != null) {
                activity.toast(activity.errorHandler.handleWithMessage(error, "ManageProfilesActivity"))
            } else {
                ProfileSelectListItemClickEvent(profile.restriction).send()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            return
        }

        // The flag is checked before the error, so a set flag shows the dialog even when an error
        // is also passed.
        if (flag) {
            ChildPinProfileExitDialogFragment
                .newInstance(profile)
                .showSingleDialog(activity.supportFragmentManager, "ChildPinProfileExitDialogFragment")
            return
        }

        if (error != null) {
            activity.toast(activity.errorHandler.handleWithMessage(error, "ManageProfilesActivity"))
            return
        }

        ProfileSelectListItemClickEvent(profile.restriction).send()
        // Only deep-link creation with a non-main profile opens MainActivity. On that path the
        // activity neither sets a result nor finishes.
        if (activity.mode == ProfileOpenMode.CreateByDeepLink && !profile.isMain) {
            activity.startActivity(MainActivity.newRootIntent(activity))
        } else {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
