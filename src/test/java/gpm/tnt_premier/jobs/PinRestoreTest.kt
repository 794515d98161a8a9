package gpm.tnt_premier.jobs

import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.recoverypin.SettingsPinRestoreDialog
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.objects.ApiResponse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A forgotten PIN: from the edit screen's "Forgot PIN?" the user enters a new PIN, confirms it with
 * the code sent by SMS (GID); the servers keep the new PIN (/app/v2.1/user/adult-code) and the dialog
 * says it is changed.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class PinRestoreTest : StartedProgramTest() {

    @Test
    fun aForgottenPinIsReplacedWithTheCodeSent() {
        start.signIn(ProgramStart.mainProfile("Anna"), adultPin = true)
        start.serve("/app/v2.1/user/adult-code", ApiResponse<Any?>())
        start.signInAnswers()
        val edit = start.openProfileEdit()
        start.gidClientOfTheTestHost()

        val forgot = edit.getString(R.string.forgot_pin)
        awaitOnMainLooper { ProgramStart.texts(edit.requireView()).takeIf { forgot in it } }
        ProgramStart.tap(edit.requireView(), forgot)
        val dialog = awaitOnMainLooper { edit.childFragmentManager.fragments.filterIsInstance<SettingsPinRestoreDialog>().singleOrNull()?.view }
        val pages = dialog.findViewById<ViewFlipper>(R.id.viewFlipper)
        awaitOnMainLooper { pages.currentView.takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)
        dialog.findViewById<EditText>(R.id.new_pin_view).setText("5678")
        ProgramStart.touchDrawn(dialog.findViewById(R.id.confirm_btn))
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_enter_code && it.height > 0 } }
        awaitOnMainLooper { dialog.findViewById<TextView>(R.id.smsCodeTimeout).takeIf { it.isShown && !it.text.isNullOrBlank() } }
        ProgramStart.wordsDrawn(dialog)
        dialog.findViewById<EditText>(R.id.smsCodeInput).setText(SignInTest.CODE)
        awaitOnMainLooper { pages.currentView.takeIf { it.id == R.id.dialog_pin_success_change_new && it.height > 0 } }
        ProgramStart.wordsDrawn(dialog)

        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val update = asked.first { it.requestUrl?.encodedPath == "/app/v2.1/user/adult-code" }.body.readUtf8()
        assertTrue(update, update.contains("\"code\":\"5678\""))
    }
}
