package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/**
 * The profile tab: for a new user it offers signing in, and the promo code's activation, which the
 * app puts first in the profile menu of a user who has not signed in.
 */
class ProfileTabTest : StartedProgramTest() {

    @Test
    fun theProfileTabOffersANewUserToSignIn() {
        start.serveProfileConfigWithProfileTab()
        start.toMainScreen()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        val signIn = start.app.getString(R.string.profile_auth_login)
        val promoCode = start.app.getString(gpm.tnt_premier.uikit.R.string.promocode_activation_title_appbar)
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { signIn in it && promoCode in it } }
        ProgramStart.wordsDrawn(start.main.window.decorView)
    }
}
