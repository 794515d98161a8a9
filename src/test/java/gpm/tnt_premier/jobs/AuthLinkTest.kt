package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.MainActivity
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Test

/** The sign-in link, for a new user: the main screen opens the profile tab, which offers the sign-in by phone. */
class AuthLinkTest : StartedProgramTest() {

    @Test
    fun theSignInLinkOffersTheSignIn() {
        start.serveProfileConfigWithProfileTab()
        start.toMainScreen()
        val main = start.follow(start.openLink("one.premier://auth"), MainActivity::class.java)
        val tab = shown(main, ProfileFragmentCompose::class.java)
        val signIn = awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        wordsDrawn(main.window.decorView)
        // The sign-in agreement's note (legal_info) is the servers' and none is served.
        wordsDrawn(signIn.requireDialog().window!!.decorView, R.id.legal_info)
    }
}
