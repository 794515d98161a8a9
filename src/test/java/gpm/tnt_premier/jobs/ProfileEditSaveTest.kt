package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.objects.account.Avatar
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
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
        start.serveProfileEdit(anna)
        val (profiles, edit) = start.openProfileEdit("Anna", ProfileEditFragmentCompose::class.java)
        saveProfileEdit(profiles, edit)
        assertEquals(Activity.RESULT_OK, shadowOf(profiles).resultCode)
        assertEquals("Anna", shadowOf(profiles).resultIntent.getStringExtra(ProfileEditFragmentCompose.NEW_PROFILE_NAME))
    }
}
