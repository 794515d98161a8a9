package gpm.tnt_premier.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.jobs.SignInTest.Companion.CODE
import gpm.tnt_premier.jobs.SignInTest.Companion.OTP_SID
import gpm.tnt_premier.jobs.SignInTest.Companion.TOKEN_BY_OTP
import gpm.tnt_premier.jobs.SignInTest.Companion.gidClientOfTheTestHost
import gpm.tnt_premier.jobs.SignInTest.Companion.signInAnswers
import gpm.tnt_premier.jobs.SignInTest.Companion.toSignInCode
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.Result
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import okhttp3.mockwebserver.MockResponse
import one.premier.features.pages.profile
import one.premier.handheld.presentationlayer.fragments.tabs.ProfileFragmentCompose
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Signing in on the profile tab with a wrong code first: GID refuses it, a resend asks for a new
 * code, and the right code then signs in; the profile tab then shows the user's profile.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class SignInCorrectionTest : StartedProgramTest() {

    @Test
    fun aWrongCodeIsCorrectedAndTheProfileTabShowsTheUser() {
        start.signInAnswers()
        // The code may be sent again a second after it was sent.
        start.serve(SIGN_IN, mapOf("sms_id" to "sms-1", "otp_sid" to OTP_SID, "wait_seconds" to 1))
        val anna = ProgramStart.mainProfile("Anna")
        start.serve("/app/v2/user/info", ApiResponse<ResponseProfileSelect>().apply { result = ResponseProfileSelect(start.session(anna)) })
        start.serve("/app/v2/profile/list", ApiResponse<ProfileListResponse>().apply { result = ProfileListResponse(Result(listOf(anna))) })
        start.serveProfileConfigWithProfileTab()
        start.toMainScreen()
        var codesSent = 0
        start.answerFirst { request ->
            val path = request.requestUrl?.encodedPath
            if (path == SIGN_IN) codesSent++
            if (path == TOKEN_BY_OTP && !request.body.clone().readUtf8().contains("\"otp\":\"$CODE\"")) {
                MockResponse().setResponseCode(400).setBody("""{"error":"invalid_grant","error_description":"Invalid grant"}""")
            } else null
        }
        start.gidClientOfTheTestHost()
        val tab = start.tapTab(profile.title) as ProfileFragmentCompose
        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Sign in" in it } }
        ProgramStart.tap(tab.requireView(), "Sign in")
        val dialog = toSignInCode(awaitOnMainLooper { tab.childFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } })
        val view = dialog.requireView()
        val codeInput = view.findViewById<EditText>(R.id.smsCodeInput)
        fun enterWrongCode() {
            codeInput.setText("9999")
            awaitOnMainLooper { view.findViewById<TextView>(R.id.smsCodeError).takeIf { it.isShown && it.height > 0 } }
        }

        enterWrongCode()
        val resend = awaitOnMainLooper { view.findViewById<View>(R.id.smsCodeResend).takeIf { it.isShown && it.height > 0 } }
        ProgramStart.wordsDrawn(view)
        ProgramStart.touchDrawn(resend)
        awaitOnMainLooper { codesSent.takeIf { it == 2 } }
        // The new code's arrival clears the error: she types once the screen shows it.
        awaitOnMainLooper { view.findViewById<TextView>(R.id.smsCodeError).takeIf { !it.isShown } }
        enterWrongCode()
        codeInput.setText(CODE)
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }

        awaitOnMainLooper { ProgramStart.texts(tab.requireView()).takeIf { "Anna" in it } }
        assertEquals(2, codesSent)
    }

    private companion object {
        const val SIGN_IN = "/api/v1/sdk/actions/sign-in"
    }
}
