package gpm.tnt_premier.jobs

import androidx.core.view.isVisible
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.featureAuthByCode.R
import gpm.tnt_premier.featureAuthByCode.ui.AuthByCodeFragment
import gpm.tnt_premier.objects.ApiResponse
import okhttp3.mockwebserver.MockResponse
import org.junit.Test

/**
 * The profile menu's sign-in on a TV (the item's type in its "authByCode" spelling, which has no
 * icon of its own): the screen asks for the code that the TV shows and sends it to the servers,
 * which activate the TV; the activate button comes back.
 */
class AuthByCodeTest : StartedProgramTest() {

    @Test
    fun aCodeEnteredOnTheAuthByCodeScreenActivatesTheTv() {
        start.serve(ACTIVATE, ApiResponse<Any>())
        start.tapProfileMenuItem("authByCode", "Sign in on TV")
        val screen = start.screen(AuthByCodeFragment::class.java)
        val description = start.app.getString(R.string.auth_by_code_description)
        awaitOnMainLooper { viewTexts(screen.requireView()).takeIf { description in it } }
        awaitOnMainLooper { screen.requireView().takeIf { it.height > 0 } }
        ProgramStart.wordsDrawn(screen.requireView())
        val binder = screen.binder!!
        binder.etCode.setText("ABC123")
        awaitOnMainLooper { binder.btnAuth.takeIf { it.isEnabled } }.performClick()
        awaitOnMainLooper { start.asked.takeIf { ACTIVATE in it } }
        awaitOnMainLooper { binder.btnAuth.takeIf { it.isVisible } }
    }

    companion object {
        /** The servers' path that activates a TV by its code. */
        const val ACTIVATE = "/app/v1.1.3/device/smart/activate"
    }
}

/**
 * A code that the servers refuse: the activate button comes back and the field shows the servers'
 * words, so the user can enter the code again.
 */
class AuthByCodeRefusedTest : StartedProgramTest() {

    @Test
    fun aRefusedCodeBringsTheButtonBackWithTheServersWords() {
        start.serve(AuthByCodeTest.ACTIVATE, MockResponse().setResponseCode(400).setBody("""{"error":{"message":"$REFUSAL"}}"""))
        start.tapProfileMenuItem("authByCode", "Sign in on TV")
        val screen = start.screen(AuthByCodeFragment::class.java)
        awaitOnMainLooper { screen.requireView().takeIf { it.height > 0 } }
        val binder = screen.binder!!
        binder.etCode.setText("ABC123")
        awaitOnMainLooper { binder.btnAuth.takeIf { it.isEnabled } }.performClick()
        awaitOnMainLooper { start.asked.takeIf { AuthByCodeTest.ACTIVATE in it } }
        awaitOnMainLooper { binder.btnAuth.takeIf { it.isVisible } }
        awaitOnMainLooper { binder.tilCode.error?.takeIf { it == REFUSAL } }
        ProgramStart.wordsDrawn(screen.requireView())
    }

    private companion object {
        const val REFUSAL = "This code is no longer valid"
    }
}
