package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.Avatar
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.Result
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Profile edit for a signed-in user: Save on the profile's edit screen sends the profile to the servers
 * (/app/v2.1/profile/{id}/edit); once they keep it, the screen closes and hands back the profile's name.
 */
class ProfileEditSaveTest : StartedProgramTest() {

    @Test
    fun theEditScreenSavesTheProfile() {
        val anna = ProgramStart.mainProfile("Anna").copy(avatar = Avatar.create(5, ""))
        start.signIn(anna)
        start.serveProfileConfigWithProfileTab()
        start.serve("/app/v2/profile-avatar/list", ApiResponse<ResponseAvatar>().apply { result = ResponseAvatar(Result(listOf(Avatar.create(5, "")))) })
        start.serve("/app/v2.1/profile/p1/edit", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(anna))) })
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
        val profiles = start.follow(start.main, ManageProfilesActivity::class.java)
        val edit = awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Anna" in it } }
        ProgramStart.tap(edit.requireView(), "Save")
        awaitOnMainLooper { profiles.takeIf { it.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(profiles).resultCode)
        assertEquals("Anna", shadowOf(profiles).resultIntent.getStringExtra(ProfileEditFragmentCompose.NEW_PROFILE_NAME))
    }
}
