package gpm.tnt_premier.jobs

import android.view.View
import androidx.lifecycle.Lifecycle
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.ProgramStart.Companion.wordsDrawn
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.activities.ManageProfilesActivity
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** The header's profile logo: a tap opens the profile picker (ManageProfilesActivity). */
class HeaderProfilePickerTest : StartedProgramTest() {

    @Test
    fun theLogoOpensTheProfilePicker() {
        start.toMainScreen()
        val logo = start.header().requireView().findViewById<View>(R.id.logoImage)
        awaitOnMainLooper { logo.takeIf { it.hasOnClickListeners() } }.performClick()
        val picker = start.follow(start.main, ManageProfilesActivity::class.java)
        // A new user has no profiles yet: the picker asks them to sign in first.
        val signIn = awaitOnMainLooper { picker.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        wordsDrawn(picker.window.decorView)
        // The sign-in agreement's note (legal_info) is the servers' and none is served.
        wordsDrawn(signIn.requireDialog().window!!.decorView, R.id.legal_info)
        assertTrue(picker.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
