package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.RestrictionItem
import gpm.tnt_premier.objects.account.profile.Result
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditKidsFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A kids profile: the user is in a child profile (age 12), whose edit icon opens the kids' own edit
 * screen; Save sends the profile to the servers and closes the screen once they keep it.
 */
class KidsProfileEditTest : StartedProgramTest() {

    @Test
    fun aChildProfileIsEditedOnTheKidsEditScreen() {
        val kid = ProgramStart.mainProfile("Kid").copy(
            id = "p2", isMain = false, isChild = true, restriction = "12", restrictionItem = RestrictionItem("12", "12+"),
            avatar = Avatar.create(5, ""),
        )
        start.signIn(kid, listOf(ProgramStart.mainProfile("Anna"), kid))
        start.serveProfileConfigWithProfileTab()
        start.serve("/app/v2/profile-avatar/list", ApiResponse<ResponseAvatar>().apply { result = ResponseAvatar(Result(listOf(Avatar.create(5, "")))) })
        start.serve("/app/v2.1/profile/p2/edit", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(kid))) })
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Kid" in it } }
        ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
        val profiles = start.follow(start.main, ManageProfilesActivity::class.java)
        val edit = awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance<ProfileEditKidsFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Kid" in it } }
        ProgramStart.tap(edit.requireView(), "Save")
        awaitOnMainLooper { profiles.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(profiles).resultCode)
    }
}
