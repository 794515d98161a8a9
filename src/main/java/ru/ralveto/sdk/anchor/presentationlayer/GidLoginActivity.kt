/*
 * Runs a two-step phone login that answers an account-manager add-account request. A phone number
 * is checked, a one-time code is requested, and the code the user enters is verified before a
 * session and token are stored. The ViewFlipper shows the phone step at child 0 and the code step
 * after it. The caller gets its answer only in finish, which sends resultBundle when it is set and
 * reports cancellation otherwise. Each network call shows the progress overlay and hides it in its
 * callback before acting on the result or error.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.R
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import valvovia.core.GidAuthManager
import valvovia.core.ServiceLocator
import valvovia.errors.GidApiException
import valvovia.otp.OtpVerifier
import valvovia.requests.OtpSendRequest
import valvovia.requests.PhoneCheckRequest
import valvovia.requests.PhoneInfoRequest
import valvovia.results.PhoneCheckResult
import valvovia.services.AccountService
import valvovia.services.SessionService
import valvovia.services.UserNames

class GidLoginActivity : valvovia.k.c() {

    private lateinit var flipper: ViewFlipper
    private lateinit var progressLayout: FrameLayout
    private lateinit var phoneInput: AppCompatEditText
    private lateinit var otpInput: AppCompatEditText
    private lateinit var waitSecondsView: TextView
    private lateinit var retryView: TextView

    /**
     * Countdown coroutine for the code-resend timer; a running one is cancelled before a new one
     * starts, on back navigation from the code step and on successful verification.
     */
    private var loginJob: Job? = null
    /**
     * Taken from the launching intent and cleared in finish, so the request is answered at most
     * once.
     */
    private var accountResponse: AccountAuthenticatorResponse? = null
    /**
     * Set only after a verification result arrives, whether the token was saved or not; while it
     * is null, finish reports cancellation.
     */
    private var resultBundle: Bundle? = null

    private val sessionService by lazy { ServiceLocator.resolve(SessionService::class.java) }
    private val accountService by lazy { ServiceLocator.resolve(AccountService::class.java) }

    override fun finish() {
        // With a bundle the caller gets onResult; without one it gets ERROR_CODE_CANCELED, so
        // leaving by back or after an error dialog counts as cancelled.
        resultBundle?.let { accountResponse?.onResult(it) } ?: accountResponse?.onError(
            AccountManager.ERROR_CODE_CANCELED,
            getString(R.string.add_account_activity_error_message)
        )
        accountResponse = null
        super.finish()
    }

    override fun onBackPressed() {
        // An index above 0 means the code step is showing, so back returns to the phone step
        // instead of closing.
        if (flipper.displayedChild > 0) {
            flipper.showPrevious()
            loginJob?.cancel()
            loginJob = null
        } else {
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountResponse =
            intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE)
        // Tells the account manager the request stays open while this screen is up.
        accountResponse?.onRequestContinued()
        setContentView(R.layout.activity_add_account)

        flipper = findViewById(R.id.flipper)
        progressLayout = findViewById(R.id.progress_layout)
        phoneInput = findViewById(R.id.phone)
        otpInput = findViewById(R.id.otp)
        waitSecondsView = findViewById(R.id.wait_seconds)
        retryView = findViewById(R.id.retry_otp)

        findViewById<AppCompatButton>(R.id.phone_send).setOnClickListener {
            val phone = phoneInput.text.toString()
            progressLayout.visibility = View.VISIBLE
            // On success it moves on to getting a code; on failure it shows the mapped error
            // dialog.
            GidAuthManager.execute(PhoneCheckRequest(phone)) { phoneInfo, error ->
                progressLayout.visibility = View.GONE
                if (phoneInfo != null) {
                    sendPhoneVerification(phone, phoneInfo)
                } else {
                    showErrorDialog(error)
                }
            }
        }
    }

    private fun sendPhoneVerification(phone: String, phoneInfo: PhoneCheckResult) {
        // Picks PhoneInfoRequest or OtpSendRequest from needsVerification. Both paths end in
        // showOtpStep with the sid and wait time from their own result. Only the first path shows
        // the progress overlay.
        if (phoneInfo.needsVerification()) {
            progressLayout.visibility = View.VISIBLE
            GidAuthManager.execute(PhoneInfoRequest(phone)) { metaResult, error ->
                progressLayout.visibility = View.GONE
                if (metaResult != null) {
                    showOtpStep(phone, phoneInfo, metaResult.otpSid(), metaResult.waitSeconds())
                } else {
                    showErrorDialog(error)
                }
            }
        } else {
            GidAuthManager.execute(OtpSendRequest(phone)) { otpResult, error ->
                if (otpResult != null) {
                    showOtpStep(phone, phoneInfo, otpResult.otpSid(), otpResult.waitSeconds())
                } else {
                    showErrorDialog(error)
                }
            }
        }
    }

    private fun showOtpStep(
        phone: String,
        phoneInfo: PhoneCheckResult,
        otpSid: String,
        waitSeconds: Int,
    ) {
        // Advances only from the phone step, so a retry while the code step is showing stays on
        // it.
        if (flipper.displayedChild == 0) {
            flipper.showNext()
        }

        // The listener is replaced on each call, so verification uses the sid from the latest code
        // request.
        findViewById<AppCompatButton>(R.id.otp_send).setOnClickListener {
            val code = otpInput.text.toString()
            progressLayout.visibility = View.VISIBLE
            OtpVerifier.verify(phone, code, otpSid) { authResult, error ->
                progressLayout.visibility = View.GONE
                if (authResult != null) {
                    val token = authResult.token()
                    // Stops the resend countdown before the activity closes.
                    loginJob?.cancel()
                    loginJob = null

                    val userName = UserNames.normalize(phone)
                    sessionService.startSession(userName)

                    // If saveToken throws, the activity still finishes, with the exception in the
                    // bundle and RESULT_CANCELED. Because resultBundle is then non-null, finish
                    // sends it through onResult, not onError.
                    try {
                        sessionService.saveToken(userName, token)
                        resultBundle = Bundle().apply {
                            putString("EXTRAS.OPEN_AUTH.USER_NAME\u00df", userName)
                        }
                        setResult(Activity.RESULT_OK)
                    } catch (e: Exception) {
                        resultBundle = Bundle().apply {
                            putSerializable("EXTRAS.OPEN_AUTH.ERROR", e)
                        }
                        setResult(Activity.RESULT_CANCELED)
                    }
                    finish()
                } else {
                    showErrorDialog(error)
                }
            }
        }

        // Retry repeats the same request choice, using the check result from the first step.
        retryView.setOnClickListener {
            sendPhoneVerification(phone, phoneInfo)
        }

        loginJob?.cancel()
        loginJob = null

        // Counts down the seconds until a new code may be requested
        loginJob = flow {
            // Emits waitSeconds first and 0 last, one second apart; for example, 3 gives 3, 2, 1,
            // 0 over about three seconds. A negative value emits nothing and leaves the views
            // unchanged. The flow runs in lifecycleScope, so it stops when the activity is
            // destroyed.
            for (remainingSeconds in waitSeconds downTo 0) {
                emit(remainingSeconds)
                if (remainingSeconds > 0) {
                    delay(1000L)
                }
            }
        }
            .onEach { remainingSeconds ->
                if (remainingSeconds > 0) {
                    // While time remains, the retry link stays hidden; at 0 the caption is cleared
                    // and the link appears.
                    retryView.visibility = View.GONE
                    waitSecondsView.text = getString(
                        R.string.caption_otp_wait_seconds,
                        remainingSeconds.toString()
                    )
                } else {
                    waitSecondsView.text = ""
                    retryView.visibility = View.VISIBLE
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun showErrorDialog(e: Throwable?) {
        // A null error shows no dialog.
        e?.let {
            // API exceptions use their own message when present, IO failures get a network
            // message, and anything else gets the fallback message.
            val messageText = when (it) {
                is GidApiException -> it.errorMessage
                    ?: getString(R.string.gid_error_fallback_message)

                is IOException -> getString(R.string.gid_error_network_message)
                else -> getString(R.string.gid_error_fallback_message)
            }
            // Dismissing the dialog, by the button or otherwise, reports the shown message through
            // accountService.
            AlertDialog
                .Builder(this)
                .setMessage(messageText)
                .setPositiveButton(R.string.caption_error_dialog_ok) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { accountService.reportError(messageText) }
                .create()
                .show()
        }
    }
}
