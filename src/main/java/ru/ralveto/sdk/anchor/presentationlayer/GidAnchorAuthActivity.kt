/*
 * Runs a three-step sign-in flow for a caller that starts this activity with intent extras, then
 * reports the outcome through setResult and closes. onCreate reads and checks the extras, shows an
 * indeterminate progress bar, and launches a coroutine that calls requestOpenAuthToken, then
 * exchangeToken with that token, then fetchUserInfo. The order is fixed because each step needs
 * the previous one's output. The companion helpers wrap callback-style GidAuthManager.execute
 * calls in suspendCoroutine so the chain reads sequentially. Success returns the user name, code
 * and state, any failure returns a Throwable under the error key, and onDestroy cancels the scope.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import gpm.tnt_premier.R
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import valvovia.authcore.GidAuthManager
import valvovia.authlogging.ErrorLogger
import valvovia.authmodels.AuthCode
import valvovia.authmodels.OpenAuthClientInfo
import valvovia.authmodels.OpenAuthParams
import valvovia.authmodels.UserInfo
import valvovia.authrequests.TokenRequest
import valvovia.authrequests.UsernameRequest
import valvovia.authscope.AuthCoroutineSupplier
import valvovia.k.c
import ru.ralveto.sdk.businesslayer.GetTokenForUserRequest
import ru.ralveto.sdk.objects.OpenAuthToken

class GidAnchorAuthActivity : c() {

    /**
     * Coroutine scope for the auth chain, created on first use in onCreate and cancelled in
     * onDestroy. Inside onCreate it must be reached as this.scope, because a local String named
     * scope shadows it.
     */
    private val scope by lazy(
        initializer = AuthCoroutineSupplier(0)
    )
    companion object {
        // Result code used on every failure path; only the success path uses RESULT_OK instead.
        private const val defaultResultCode: Int = 0
        // Looks up user details for the given name and stays suspended until UserInfoCallback
        // resumes the continuation. onCreate treats a null result as a failure.
        private suspend fun fetchUserInfo(
            username: String,
            activity: GidAnchorAuthActivity
        ): UserInfo? {
            return suspendCoroutine { continuation ->
                GidAuthManager.execute(
                    UsernameRequest(username),
                    UserInfoCallback(continuation),
                )
            }
        }

        // Second step: trades the token from requestOpenAuthToken, together with the client info
        // and OpenAuth parameters, for an AuthCode. The state string and the activity are handed
        // to ExchangeTokenCallback.
        private suspend fun exchangeToken(
            activity: GidAnchorAuthActivity,
            token: OpenAuthToken,
            clientInfo: OpenAuthClientInfo,
            parameters: OpenAuthParams,
            state: String,
        ): AuthCode {
            return suspendCoroutine { continuation ->
                GidAuthManager.execute(
                    TokenRequest(
                        token,
                        clientInfo,
                        parameters,
                    ),
                    ExchangeTokenCallback(continuation, state, activity),
                )
            }
        }

        // First step: asks for a token for clientInfo.username and suspends until
        // OpenAuthTokenCallback resumes with it.
        private suspend fun requestOpenAuthToken(
            activity: GidAnchorAuthActivity,
            clientInfo: OpenAuthClientInfo,
        ): OpenAuthToken {
            return suspendCoroutine { continuation ->
                GidAuthManager.execute(
                    GetTokenForUserRequest(clientInfo.username),
                    OpenAuthTokenCallback(continuation),
                )
            }
        }

        // Puts the error in the result intent under the same error key used for missing extras. It
        // does not close the activity; the launching coroutine calls finish afterwards.
        private fun finishWithError(
            activity: GidAnchorAuthActivity,
            error: Throwable
        ) {
            val result = Intent().apply {
                putExtra(
                    "EXTRAS.OPEN_AUTH.ERROR",
                    error,
                )
            }
            activity.setResult(
                defaultResultCode,
                result
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val appId = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.APP_ID"
        )
        val deviceId = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.DEVICE_ID"
        )
        val clientId = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.CLIENT_ID"
        )
        val redirectUri = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.REDIRECT_URI"
        )
        val state = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.STATE"
        )
        val scope = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.SCOPE"
        )
        val nonce = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.NONCE"
        )
        val userId = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.USER_ID"
        )
        val username = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.USER_NAME\u00df"
        )
        val resourceUrl = this.intent.getStringExtra(
            "EXTRAS.OPEN_AUTH.CHALLENGE"
        )
        val method = 
            this.intent.getStringExtra(
                "EXTRAS.OPEN_AUTH.METHOD"
            )
        // Any null or blank extra stops the flow before any request is made. An
        // IllegalArgumentException with a localized message is returned and the activity finishes
        // at once. For example, an intent that lacks only the nonce extra still ends here.
        if (appId.isNullOrBlank() ||
            deviceId.isNullOrBlank() ||
            clientId.isNullOrBlank() ||
            redirectUri.isNullOrBlank() ||
            state.isNullOrBlank() ||
            scope.isNullOrBlank() ||
            nonce.isNullOrBlank() ||
            userId.isNullOrBlank() ||
            username.isNullOrBlank() ||
            resourceUrl.isNullOrBlank() ||
            method.isNullOrBlank()
        ) {
            val exception = IllegalArgumentException(
                getString(R.string.gid_error_empty_fields)
            )
            val result = Intent().apply {
                putExtra(
                    "EXTRAS.OPEN_AUTH.ERROR",
                    exception
                )
            }
            setResult(
                defaultResultCode,
                result
            )
            finish()
        } else {
            val openAuthParams = OpenAuthParams(
                clientId,
                redirectUri,
                state,
                scope,
                nonce,
            )
            // The value read from the challenge extra is passed on as challenge.
            val clientInfo = OpenAuthClientInfo(
                appId = appId,
                userId = userId,
                username = username,
                deviceId = deviceId,
                challenge = resourceUrl,
                method = method,
            )
            // The progress bar replaces the whole content view while the chain runs, and it is
            // shown only on the path where all extras are present.
            val progressBar = ProgressBar(this)
            setContentView(progressBar)
            progressBar.isIndeterminate = true
            // Runs the three steps in order; a Throwable from any of them skips the remaining
            // steps and goes to the catch block.
            this.scope.launch {
                try {
                    val token = requestOpenAuthToken(
                        this@GidAnchorAuthActivity,
                        clientInfo,
                    )
                    val code = exchangeToken(
                        this@GidAnchorAuthActivity,
                        token,
                        clientInfo,
                        openAuthParams,
                        state,
                    )
                    val userInfo = fetchUserInfo(
                        clientInfo.username,
                        this@GidAnchorAuthActivity,
                    )
                    // A null user info yields a bare IllegalStateException, even though the token
                    // and code were already obtained.
                    if (userInfo != null) {
                        // The user name goes back under the same key it was read from. Code and
                        // state come from the AuthCode, not from the incoming state extra.
                        val authResult = Intent().apply {
                            putExtra(
                                "EXTRAS.OPEN_AUTH.USER_NAME\u00df",
                                userInfo.userName,
                            )
                            putExtra(
                                "EXTRAS.OPEN_AUTH.CODE",
                                code.code,
                            )
                            putExtra(
                                "EXTRAS.OPEN_AUTH.STATE",
                                code.state,
                            )
                        }
                        setResult(
                            RESULT_OK,
                            authResult,
                        )
                    } else {
                        finishWithError(
                            this@GidAnchorAuthActivity,
                            IllegalStateException(),
                        )
                    }
                } catch (t: Throwable) {
                    // Logs the error, then reports the thrown error itself to the caller.
                    ErrorLogger.log(t)
                    finishWithError(
                        this@GidAnchorAuthActivity,
                        t,
                    )
                }
                // finish runs on the main dispatcher after either branch, so the activity closes
                // only once a result has been set, whether the chain succeeded or not.
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the running chain when the activity is destroyed.
        scope.cancel()
    }
}
