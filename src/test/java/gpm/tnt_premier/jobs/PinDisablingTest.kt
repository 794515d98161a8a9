package gpm.tnt_premier.jobs

import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.pin.SettingsPinDisablingDialog
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.objects.ApiResponse
import one.premier.handheld.presentationlayer.compose.templates.profile.RESTRICTION_CONTENT_TOGGLE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * Turning the adult-content PIN off: a touch on its switch opens the warning alone, whose Cancel
 * closes it and leaves the switch on; touched again, the user confirms, gets a code by SMS (GID) and
 * enters it; the servers turn the PIN off (/app/v2.1/user/adult-code) and the dialog says so.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class PinDisablingTest : StartedProgramTest() {

    @Test
    fun theAdultContentPinIsTurnedOffWithTheCodeSent() {
        start.signIn(ProgramStart.mainProfile("Anna"), adultPin = true)
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        start.signInAnswers()
        val edit = start.openProfileEdit()
        start.gidClientOfTheTestHost()

        awaitOnMainLooper { isSwitchOn(edit.requireView(), RESTRICTION_CONTENT_TOGGLE).takeIf { it } }
        touchSwitch(edit.requireView(), RESTRICTION_CONTENT_TOGGLE)
        val warning = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<SettingsPinDisablingDialog>().singleOrNull()?.view?.takeIf { it.height > 0 } }
        assertEquals(listOf(SettingsPinDisablingDialog::class.java), dialogsASecondOn(edit))
        ProgramStart.touchDrawn(warning.findViewById(R.id.close_btn))
        awaitOnMainLooper { edit.childFragmentManager.fragments.none { it is DialogFragment }.takeIf { it } }
        assertTrue(isSwitchOn(edit.requireView(), RESTRICTION_CONTENT_TOGGLE))

        touchSwitch(edit.requireView(), RESTRICTION_CONTENT_TOGGLE)
        val dialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<SettingsPinDisablingDialog>().singleOrNull()?.view }
        val pages = dialog.findViewById<ViewFlipper>(R.id.viewFlipper)
        awaitOnMainLooper { pages.currentView.takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)
        ProgramStart.touchDrawn(dialog.findViewById(R.id.success_btn))
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_enter_code && it.height > 0 } }
        awaitOnMainLooper { dialog.findViewById<TextView>(R.id.smsCodeTimeout).takeIf { it.isShown && !it.text.isNullOrBlank() } }
        ProgramStart.wordsDrawn(dialog)
        dialog.findViewById<EditText>(R.id.smsCodeInput).setText(SignInTest.CODE)
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_success_disabled_new && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)

        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val update = asked.first { it.requestUrl?.encodedPath == "/app/v2.1/user/adult-code" }.body.readUtf8()
        assertTrue(update, update.contains("\"isAdultRestrictionActivated\":false"))
    }
}
