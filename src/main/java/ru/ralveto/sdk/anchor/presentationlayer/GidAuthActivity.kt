/*
 * Runs one open-authorization step as a screen. It reads eleven string extras from the launching
 * intent and rejects the launch if any of them is missing or blank. Otherwise it shows an
 * indeterminate spinner while a coroutine on the IO dispatcher chains three callback-based SDK
 * calls, wrapped as suspend functions: token refresh, code request and user lookup. The outcome
 * goes back through setResult, either OK with name, code and state or CANCELED with a Throwable
 * under the error extra. The screen then finishes on the main thread, and the lazily created scope
 * is cancelled in onDestroy.
 */
package ru.ralveto.sdk.anchor.presentationlayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.anchor.authOpen
import ru.ralveto.sdk.anchor.user
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.AppClientInfo
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appId = intent.getStringExtra("EXTRAS.OPEN_AUTH.APP_ID")
        val deviceId = intent.getStringExtra("EXTRAS.OPEN_AUTH.DEVICE_ID")
        val clientId = intent.getStringExtra("EXTRAS.OPEN_AUTH.CLIENT_ID")
        val redirectUri = intent.getStringExtra("EXTRAS.OPEN_AUTH.REDIRECT_URI")
        val state = intent.getStringExtra("EXTRAS.OPEN_AUTH.STATE")
        val scope = intent.getStringExtra("EXTRAS.OPEN_AUTH.SCOPE")
        val nonce = intent.getStringExtra("EXTRAS.OPEN_AUTH.NONCE")

        val userId = intent.getStringExtra("EXTRAS.OPEN_AUTH.USER_ID")
        val userName = intent.getStringExtra("EXTRAS.OPEN_AUTH.USER_NAME\u00df")
        val challenge = intent.getStringExtra("EXTRAS.OPEN_AUTH.CHALLENGE")
        val method = intent.getStringExtra("EXTRAS.OPEN_AUTH.METHOD")

        // One null or blank value fails the whole launch. Once this check passes, all eleven
        // values are smart-cast to non-null String, which the constructors below rely on.
        if (appId.isNullOrBlank() ||
            deviceId.isNullOrBlank() ||
            clientId.isNullOrBlank() ||
            redirectUri.isNullOrBlank() ||
            state.isNullOrBlank() ||
            scope.isNullOrBlank() ||
            nonce.isNullOrBlank() ||
            userId.isNullOrBlank() ||
            userName.isNullOrBlank() ||
            challenge.isNullOrBlank() ||
            method.isNullOrBlank()
        ) {
            // The caller receives CANCELED with this exception. The return is needed because
            // finish only schedules the close and does not stop onCreate.
            val error = IllegalArgumentException(getString(R.string.gid_error_empty_fields))
            setResult(
                RESULT_CANCELED,
                Intent().apply {
                    putExtra("EXTRAS.OPEN_AUTH.ERROR", error)
                }
            )
            finish()
            return
        }

        val parameters = AuthParameters(clientId, redirectUri, state, scope, nonce)
        val clientInfo = AppClientInfo(userId, appId, deviceId, userName, challenge, method)

        val progressBar = ProgressBar(this)
        setContentView(progressBar)
        progressBar.isIndeterminate = true

        // The steps run in sequence because each one needs earlier output. For example, the code
        // request consumes the token that requestToken produced.
        ioScope.launch {
            try {
                val token = requestToken(clientInfo)
                val authInfo = requestCode(token, clientInfo, parameters, state)
                val user = getUser(clientInfo.phone)

                // A null user counts as a failure even when a token and a code were obtained, and
                // in that case the code is not handed back.
                if (user != null) {
                    setResult(
                        RESULT_OK,
                        Intent().apply {
                            putExtra("EXTRAS.OPEN_AUTH.USER_NAME\u00df", user.name)
                            putExtra("EXTRAS.OPEN_AUTH.CODE", authInfo.code)
                            putExtra("EXTRAS.OPEN_AUTH.STATE", authInfo.state)
                        }
                    )
                } else {
                    setResult(
                        RESULT_CANCELED,
                        Intent().apply {
                            putExtra("EXTRAS.OPEN_AUTH.ERROR", IllegalStateException())
                        }
                    )
                }
            } catch (error: Throwable) {
                GidLogger.e(error)
                setResult(
                    RESULT_CANCELED,
                    Intent().apply {
                        putExtra("EXTRAS.OPEN_AUTH.ERROR", error)
                    }
                )
            }
            // Close the screen on the main thread once the result is set
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ties the coroutine's lifetime to the activity. A cancelled scope cannot start new
        // work.
        ioScope.cancel()
    }

    /**
     * Lazy creation means that if onCreate returned early, onDestroy creates a scope here only to
     * cancel it.
     */
    private val ioScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * The coroutine stays suspended until the callback holding the continuation resumes it.
     * suspendCoroutine is not cancellable, so cancelling the scope does not interrupt this wait.
     */
    private suspend fun requestToken(info: AppClientInfo): OpenAuthToken =
        suspendCoroutine { continuation ->
            with(GidSdk) { GidSdk.refreshToken(info.phone, TokenCallback(continuation)) }
        }

    private suspend fun requestCode(
        token: OpenAuthToken,
        clientInfo: AppClientInfo,
        parameters: AuthParameters,
        state: String
    ): OAuth2Info {
        // Besides the continuation, the callback receives the request state from the intent and
        // this activity.
        return suspendCoroutine { continuation ->
            GidSdk.authOpen(
                token,
                clientInfo,
                parameters,
                AuthCodeCallback(continuation, state, this)
            )
        }
    }

    /**
     * The result is nullable, and onCreate treats a null user as a cancelled outcome.
     */
    private suspend fun getUser(phone: String): GidUser? = suspendCoroutine { continuation ->
        GidSdk.user(phone, UserCallback(continuation))
    }
}
