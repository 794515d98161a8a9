package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import one.premier.presentationlayer.activities.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The tab bar on a TV: the program puts the profile tab last itself (the servers' config names
 * none), and it offers a new user signing in.
 */
@Config(qualifiers = "television")
class TvProfileTabTest : StartedProgramTest() {

    @Test
    fun aTvHasTheProfileTabOfItsOwn() {
        start.toMainScreen(SplashActivity::class.java)
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        val signIn = start.app.getString(R.string.profile_auth_login)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { signIn in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}
