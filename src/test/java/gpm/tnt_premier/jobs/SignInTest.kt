package gpm.tnt_premier.jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import gpm.tnt_premier.ProgramStart
import gpm.tnt_premier.ProgramStart.Companion.awaitOnMainLooper
import gpm.tnt_premier.R
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.handheld.presentationlayer.dialogs.SuccessRegistrationDialog
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.account.auth.Device
import gpm.tnt_premier.objects.account.auth.TosData
import gpm.tnt_premier.objects.account.auth.User
import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import ru.ralveto.sdk.GidSdkBuilder
import ru.ralveto.sdk.cipher.datalayer.Cipher
import ru.ralveto.sdk.lite.setLiteApiEnabled
import ru.ralveto.sdk.objects.GidConfig
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

/**
 * Signing in by phone, from the header's notification icon: a new user enters a phone number, the
 * sign-in service (GID) sends a code, the user enters it, the program exchanges the GID tokens for
 * its own session at its server, which has the user's account already (no registration dialog
 * comes); the icon then leads to the notifications.
 */
@Config(
    shadows = [SignInTest.ShadowGidCipher::class, SignInTest.ShadowGidCipher.ShadowCompanion::class],
    instrumentedPackages = ["ru.ralveto.sdk.cipher.datalayer"],
)
class SignInTest : StartedProgramTest() {

    @Test
    fun aNewUserSignsInWithThePhoneNumberAndTheCodeSent() {
        start.signInAnswers(createdUser = false)
        start.toMainScreen()
        start.gidClientOfTheTestHost()

        // A number that the sign-in service refuses (a 400 for "+") draws its error under the field.
        start.answerFirst { request ->
            if (request.body.clone().readUtf8().contains("\"phone\":\"+\"")) MockResponse().setResponseCode(400).setBody("""{"error":"invalid_phone"}""") else null
        }
        val dialog = start.openSignIn()
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.etTelephoneNumber).setText("+")
        ProgramStart.touchDrawn(awaitOnMainLooper { view.findViewById<View>(R.id.btnWideNext).takeIf { it.isEnabled && it.width > 0 } })
        val field = view.findViewById<TextInputLayout>(R.id.etLayout)
        val error = awaitOnMainLooper { field.error?.toString()?.takeIf { it.isNotBlank() } }
        awaitOnMainLooper { drawnTexts(field).takeIf { error in it } }
        ProgramStart.wordsDrawn(view, R.id.legal_info)

        toSignInCode(dialog)
        val codeInput = view.findViewById<EditText>(R.id.smsCodeInput)
        assertTrue(view.findViewById<TextView>(R.id.smsCodeDescription).text.contains(PHONE))

        // The code screen: the code is checked once all its cells are filled.
        codeInput.setText(CODE)

        // Signed in: the dialog is gone and the program's session holds its server's tokens.
        val credentials = KoinJavaComponent.get<CredentialHolder>(CredentialHolder::class.java)
        awaitOnMainLooper { dialog.takeIf { !it.isAdded } }
        assertTrue(credentials.isAuthorized)
        assertEquals(ACCESS_TOKEN, credentials.generalAccessToken)
        assertEquals(REFRESH_TOKEN, credentials.refreshToken)

        // The header's notification icon now opens the notifications, no longer the sign-in.
        start.header().requireView().findViewById<View>(R.id.notificationContainer).performClick()
        awaitOnMainLooper {
            start.mainFragment.childFragmentManager.fragments.filterIsInstance<NotificationsComposeFragment>().firstOrNull { it.isResumed && !it.isHidden }
        }
        assertTrue(start.main.supportFragmentManager.fragments.none { it is SmsAuthDialogFragment })
        // A returning user (the server created no user) gets no registration dialog.
        assertTrue(start.main.supportFragmentManager.all().none { it is SuccessRegistrationDialog })

        // What reached the servers: GID got the code the user entered with the session id of the
        // code sent, and the program's server got GID's tokens for its session.
        val asked = generateSequence { start.server.takeRequest(0, TimeUnit.SECONDS) }.toList()
        val codeCheck = asked.first { it.requestUrl?.encodedPath == TOKEN_BY_OTP }.body.readUtf8()
        assertTrue(codeCheck, codeCheck.contains("\"otp\":\"$CODE\"") && codeCheck.contains("\"otp_sid\":\"$OTP_SID\""))
        val exchange = asked.first { it.requestUrl?.encodedPath == PREMIER_AUTH }.body.readUtf8()
        assertTrue(exchange, exchange.contains("\"access_token\":\"$GID_ACCESS_TOKEN\""))
    }

    /**
     * Stand-in, for tests, for the sign-in SDK's native library `gid-cipher-lib` (its request
     * signature), which is not in the tree: loading it is a no-op, and a signature is the SHA-256
     * of the secret and the parts, in hex.
     */
    @Implements(Cipher::class)
    class ShadowGidCipher {

        @Implementation
        fun calculateFull(salt: String, params: Array<out String>): String {
            val digest = MessageDigest.getInstance("SHA-256")
            (listOf(salt) + params).forEach { digest.update(it.toByteArray()) }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }

        @Implements(Cipher.Companion::class)
        class ShadowCompanion {
            @Implementation
            fun initialize(context: android.content.Context) = Unit
        }
    }

    internal companion object {
        const val PHONE = "+79161234567"
        const val CODE = "1234"
        const val OTP_SID = "otp-sid-1"
        const val TOKEN_BY_OTP = "/app/v2/oauth2/token-by-otp"
        const val PREMIER_AUTH = "/app/v2/oauth2/auth"
        const val GID_ACCESS_TOKEN = "gid-access"
        const val ACCESS_TOKEN = "premier-access"
        const val REFRESH_TOKEN = "premier-refresh"

        /**
         * The servers' sign-in answers: GID's (its client config, no captcha, the code sent and, for
         * the code, GID's tokens, in the keys of the SDK's GidDictionary) and the program's server's
         * (its session for those tokens, the project's response classes).
         */
        internal fun ProgramStart.signInAnswers(createdUser: Boolean? = null) {
            serve("/api/v1/sdk/actions/config", mapOf("enable_kfp" to false, "state" to "test-state"))
            serve("/api/v1/sdk/users/score", mapOf("captcha_id" to "", "captcha_image_base64" to ""))
            serve("/api/v1/sdk/actions/sign-in", mapOf("sms_id" to "sms-1", "otp_sid" to OTP_SID, "wait_seconds" to 60))
            serve(TOKEN_BY_OTP, mapOf("access_token" to GID_ACCESS_TOKEN, "token_type" to "Bearer", "refresh_token" to "gid-refresh", "expires_in" to 3600, "id_token" to "gid-id"))
            // OtpRequest.Response's result, a UserResponse.Result, is the AuthResult of the new session
            // and whether the server has just created the user ([createdUser]; absent when null).
            serve(PREMIER_AUTH, ApiResponse<Map<String, Map<String, Any?>>>().apply {
                result = mapOf(
                    "result" to mapOf(
                        "user" to User(username = "User", subscriberId = "subscriber-1", tosData = TosData("2026-01-01T00:00:00Z"), allowTrial = false),
                        "device" to Device(accessToken = ACCESS_TOKEN, refreshToken = REFRESH_TOKEN),
                        "isCreatedUser" to createdUser,
                    )
                )
            })
        }

        /**
         * From the header's notification icon to the sign-in's code screen: the phone screen takes
         * the number, then "next"; GID sends the code and the code screen comes up.
         */
        internal fun ProgramStart.toSignInCode(): SmsAuthDialogFragment = toSignInCode(openSignIn())

        /** The header's notification icon opens the sign-in on its phone screen. */
        internal fun ProgramStart.openSignIn(): SmsAuthDialogFragment {
            val icon = header().requireView().findViewById<View>(R.id.notificationContainer)
            awaitOnMainLooper { icon.takeIf { it.isVisible } }.performClick()
            return awaitOnMainLooper { main.supportFragmentManager.fragments.filterIsInstance<SmsAuthDialogFragment>().singleOrNull()?.takeIf { it.isResumed } }
        }

        /**
         * The sign-in [dialog]'s phone screen, with its words drawn, takes the number, then "next",
         * touched where it is drawn; GID sends the code and the code screen comes up with its words.
         */
        internal fun toSignInCode(dialog: SmsAuthDialogFragment): SmsAuthDialogFragment {
            val view = dialog.requireView()
            val next = view.findViewById<View>(R.id.btnWideNext)
            awaitOnMainLooper { next.takeIf { it.isShown && it.width > 0 } }
            ProgramStart.wordsDrawn(view, R.id.legal_info)
            view.findViewById<EditText>(R.id.etTelephoneNumber).setText(PHONE)
            ProgramStart.touchDrawn(awaitOnMainLooper { next.takeIf { it.isEnabled } })
            awaitOnMainLooper { view.findViewById<EditText>(R.id.smsCodeInput).takeIf { it.isShown } }
            val description = view.findViewById<TextView>(R.id.smsCodeDescription)
            val timeout = view.findViewById<TextView>(R.id.smsCodeTimeout)
            awaitOnMainLooper { description.takeIf { it.width > 0 && !it.text.isNullOrBlank() && !timeout.text.isNullOrBlank() } }
            ProgramStart.wordsDrawn(view)
            return dialog
        }

        /** The texts of the text views drawn with a size under [root]. */
        internal fun drawnTexts(root: View): List<String> = when {
            !root.isShown || root.width == 0 || root.height == 0 -> emptyList()
            root is TextView -> listOf(root.text.toString())
            root is ViewGroup -> root.children.flatMap { drawnTexts(it) }.toList()
            else -> emptyList()
        }

        /**
         * Test host: the program's GID client registration (client id, scope, secret: `gid_*` in the
         * strings) is not in the tree, so the program's own GID start (GidVariatorConfigListener) stops
         * at its blank client id; the SDK is built here as the program builds it (lite API, the
         * program's GID addresses), with a client of the test host.
         */
        internal fun ProgramStart.gidClientOfTheTestHost() {
            GidSdkBuilder(app)
                .setConfig(
                    GidConfig(
                        clientId = "test-client",
                        secret = "test-secret",
                        baseUrl = app.getString(ru.ralveto.sdk.R.string.gid_base_url),
                        backendBaseUrl = app.getString(ru.ralveto.sdk.R.string.gid_backend_base_url),
                        scope = "test-scope",
                    )
                )
                .setLiteApiEnabled(true)
                .build()
        }
    }
}
