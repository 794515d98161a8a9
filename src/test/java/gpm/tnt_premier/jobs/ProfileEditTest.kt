package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.compose.organisms.profile.EDIT_PROFILE_ICON_TAG
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Profile edit for a signed-in user: the profile tab shows the user's profile, and its edit icon
 * (the user's only profile) opens that profile's edit screen, ManageProfilesActivity in edit mode,
 * whose name field holds the profile's name.
 */
class ProfileEditTest : StartedProgramTest() {

    @Test
    fun theProfileTabsEditIconOpensTheProfilesEditScreen() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serveProfileConfigWithProfileTab()
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        ProgramStart.tapTagged(tab.requireView(), EDIT_PROFILE_ICON_TAG)
        val profiles = start.follow(start.main, ManageProfilesActivity::class.java)
        assertEquals(ProfileOpenMode.Edit, profiles.mode)
        val edit = awaitOnMainLooper { profiles.supportFragmentManager.fragments.filterIsInstance<ProfileEditFragmentCompose>().singleOrNull()?.takeIf { it.isResumed } }
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { "Anna" in it } }
    }
}
