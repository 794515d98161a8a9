/*
 * Builds intents that start ManageProfilesActivity for creating, selecting or editing profiles;
 * callers start them themselves and the router keeps no state.
 */
package gpm.tnt_premier.handheld.presentationlayer.navigation

import android.content.Context
import android.content.Intent

import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.EditProfileArgs
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import gpm.tnt_premier.objects.account.Profile

class ProfileRouter {

    fun getCreateIntent(context: Context): Intent =
        ManageProfilesActivity.newIntent(context, ProfileOpenMode.Create)

    /**
     * Uses the dedicated select factory rather than a ProfileOpenMode; the main-profile-only flag
     * defaults to false.
     */
    fun getSelectIntent(context: Context, isChangeToMainProfileOnly: Boolean = false): Intent =
        ManageProfilesActivity.newSelectProfileIntent(context, isChangeToMainProfileOnly)


    fun getSelectIntentWithWarning(context: Context): Intent =
        ManageProfilesActivity.newIntent(context, ProfileOpenMode.SelectWithWarning)

    fun getSelectOrEditIntent(context: Context): Intent =
        ManageProfilesActivity.newIntent(context, ProfileOpenMode.SelectOrEdit)

    /**
     * Passes false positionally before the edit args, and wraps the given profile in
     * EditProfileArgs for the activity.
     */
    fun getEditIntent(context: Context, profile: Profile): Intent =
        ManageProfilesActivity.newIntent(context, ProfileOpenMode.Edit, false, EditProfileArgs(profile))
}
