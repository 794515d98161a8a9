package gpm.tnt_premier.jobs

import android.view.View
import androidx.core.view.isVisible
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/** The header's notifications: a new user, not signed in, gets the sign-in dialog instead. */
class HeaderNotificationsTest : StartedProgramTest() {

    @Test
    fun theNotificationIconAsksANewUserToSignIn() {
        start.toMainScreen()
        wordsDrawn(start.main.window.decorView)
        val icon = start.header().requireView().findViewById<View>(R.id.notificationContainer)
        awaitOnMainLooper { icon.takeIf { it.isVisible } }.performClick()
        val signIn = awaitOnMainLooper { start.main.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        // The sign-in agreement's note (legal_info) is the servers' and none is served.
        wordsDrawn(signIn.requireDialog().window!!.decorView, R.id.legal_info)
    }
}
