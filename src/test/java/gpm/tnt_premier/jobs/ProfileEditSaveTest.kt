package gpm.tnt_premier.jobs

import android.app.Activity
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.account.Avatar
import one.premier.handheld.presentationlayer.fragments.profile.ProfileEditFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * Back on the profile's edit screen, the first screen of its activity: the edit screen closes and the
 * profile tab is back with the profile's name, not a blank screen left open.
 */
class ProfileEditBackTest : StartedProgramTest() {

    @Test
    fun backClosesTheEditScreen() {
        start.signIn(ProgramStart.mainProfile("Anna"))
        start.serveProfileConfigWithProfileTab()
        val (profiles, _) = start.openProfileEdit("Anna", ProfileEditFragmentCompose::class.java)
        profiles.onBackPressedDispatcher.onBackPressed()
        awaitOnMainLooper { Unit }
        val shown = profiles.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue("Back left the screen open, showing ${shown?.javaClass?.simpleName ?: "a blank screen"}", profiles.isFinishing)
        assertTrue("Anna" in ProgramStart.texts(start.main.window.decorView))
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}
