package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.handheld.presentationlayer.objects.ProfileOpenMode
import org.junit.Assert.assertEquals
import org.junit.Test

/** The link to a child's profile, for a signed-in user: the splash opens the main screen, which opens profile creation. */
class ChildProfileLinkTest : StartedProgramTest() {

    @Test
    fun theChildProfileLinkOpensProfileCreation() {
        start.signIn(ProgramStart.mainProfile("Anna")).toMainScreen()
        val main = start.follow(start.openLink("one.premier://childrensProfile"), MainActivity::class.java)
        val profiles = start.follow(main, ManageProfilesActivity::class.java)
        assertEquals(ProfileOpenMode.Create, profiles.mode)
        awaitOnMainLooper { profiles.supportFragmentManager.fragments.singleOrNull()?.takeIf { it.isResumed } }
        ProgramStart.wordsDrawn(profiles.window.decorView)
    }
}
