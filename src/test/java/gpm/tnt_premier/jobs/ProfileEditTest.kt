package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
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
        val (profiles, _) = start.openProfileEdit("Anna", ProfileEditFragmentCompose::class.java)
        assertEquals(ProfileOpenMode.Edit, profiles.mode)
    }
}
