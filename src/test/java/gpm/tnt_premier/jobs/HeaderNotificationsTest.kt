package gpm.tnt_premier.jobs

import android.view.View
import androidx.core.view.isVisible
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Test

/** The header's notifications: a new user, not signed in, gets the sign-in dialog instead. */
class HeaderNotificationsTest : StartedProgramTest() {

    @Test
    fun theNotificationIconAsksANewUserToSignIn() {
        start.toMainScreen()
        val icon = start.header().requireView().findViewById<View>(R.id.notificationContainer)
        awaitOnMainLooper { icon.takeIf { it.isVisible } }.performClick()
        awaitOnMainLooper { start.main.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
    }
}
