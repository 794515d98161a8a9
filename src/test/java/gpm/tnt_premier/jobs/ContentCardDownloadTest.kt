package gpm.tnt_premier.jobs

import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/** The content card's download button: a guest who taps it is asked to sign in first. */
class ContentCardDownloadTest : StartedProgramTest() {

    @Test
    fun aGuestsDownloadAsksForSignIn() {
        start.toMainScreen()
        val card = start.openContentCard(filmWithOneEpisode().copy(hasAllowDownload = true))
        // Test host: a device tells the program's connectivity callback its default network (a
        // validated Wi-Fi here) as soon as it registers; Robolectric does not.
        start.onWifi()
        ProgramStart.wordsDrawn(card.requireView())
        card.click(R.id.download)
        val signIn = awaitOnMainLooper { start.main.supportFragmentManager.all().filterIsInstance<SmsAuthDialogFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // The sign-in agreement's note (legal_info) is the servers' and none is served.
        ProgramStart.wordsDrawn(signIn.requireDialog().window!!.decorView, R.id.legal_info)
    }
}
