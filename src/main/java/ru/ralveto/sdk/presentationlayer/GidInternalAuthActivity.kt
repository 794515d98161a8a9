/*
 * Runs a login or logout through an external page and hands the outcome back to the caller through
 * setResult. On first creation it reads the launch extras, opens the page through a chain of
 * launchers picked by openMode, and registers a local broadcast receiver. A redirect comes back in
 * one of three ways: as a local broadcast that is restarted here as a refresh intent, as a new
 * intent carrying the custom-tab redirect action, or as the Auth Tab activity result. Each of
 * these ends in oauth2Result or logoutSuccess. The login code is exchanged for an account on an IO
 * coroutine, and returnResult finishes on the main thread. The flags shouldCloseCustomTab and
 * redirectInProcess let onResume tell a user who came back without a redirect, which counts as a
 * cancel, from a redirect that is being handled.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.security.InvalidParameterException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.R
import ru.ralveto.sdk.businesslayer.LoginAuthTabLauncher
import ru.ralveto.sdk.businesslayer.LoginBrowserLauncher
import ru.ralveto.sdk.businesslayer.LoginChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LoginWebViewLauncher
import ru.ralveto.sdk.businesslayer.LogoutAuthTabLauncher
import ru.ralveto.sdk.businesslayer.LogoutBrowserLauncher
import ru.ralveto.sdk.businesslayer.LogoutChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LogoutWebViewLauncher
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.SentryManager
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidInternalAuthActivity : AppCompatActivity() {

    /**
     * The token exchange and the logout result run in this scope, and onDestroy cancels it, so
     * work still pending stops when the activity is destroyed.
     */
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * The redirect receiver starts its intent with this action, and onNewIntent matches on it to
     * close the tab and parse the redirect data.
     */
    private val REFRESH_ACTION = "GidRedirectActivity.ACTION_REFRESH"

    /**
     * The provider is built with this activity during construction, while the launcher below is
     * lazy and is created only when an Auth Tab launcher (mode 4) first reads it from openAuth or
     * openLogout inside onCreate.
     */
    private val authTabLauncherProvider = AuthTabLauncherProvider(this)
    private val authTabLauncher by lazy {
        // On RESULT_OK the code, state and error_description are read from the result URI.
        // Canceled and any other result code report a failure and finish.
        authTabLauncherProvider.createAuthTabLauncher { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // These flags are set before the activity resumes so that onResume does not
                    // treat the return from the Auth Tab as a cancel.
                    shouldCloseCustomTab = false
                    redirectInProcess = true
                    val uri = authTabLauncherProvider.getResultUri(result)
                    uri?.let {
                        oauth2Result(
                            it.getQueryParameter("code"),
                            it.getQueryParameter("state"),
                            it.getQueryParameter("error_description")
                        )
                    }
                }
                RESULT_CANCELED -> {
                    fail(InvalidParameterException("Failed to get params for oauth2"))
                    unregisterAndFinish()
                }
                else -> {
                    fail(IllegalStateException(getString(R.string.gid_error_fallback_message)))
                    unregisterAndFinish()
                }
            }
        }
    }

    /**
     * These values are read from the launch extras only when savedInstanceState is null.
     */
    private var quuid: String? = null
    private var flowName: String? = null
    private var loginTag: String? = null
    private var browserPackage: String? = null
    /**
     * The receiver is registered in onCreate and removed in both unregisterAndFinish and
     * onDestroy.
     */
    private var redirectReceiver: BroadcastReceiver? = null
    /**
     * This value is passed to the login launchers. It is separate from the state query parameter
     * that oauth2Result gets from the redirect.
     */
    private var state: String? = null

    // 0: browser, 1: web view, 2: Chrome Custom Tab, 4: Auth Tab
    private var openMode: Int = 2

    /**
     * When this is true, the next onResume treats the return as the user leaving the page and
     * reports a cancel. It is set by onResume itself when no redirect is in process, and by
     * recreation.
     */
    private var shouldCloseCustomTab = false
    /**
     * Once this is true, onResume stops arming shouldCloseCustomTab.
     */
    private var redirectInProcess = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance fails with a cancel on its next onResume unless a redirect arrives
        // through onNewIntent first, because onNewIntent runs before onResume and clears the flag.
        if (savedInstanceState != null) shouldCloseCustomTab = true

        val action = intent.action
        // When an instance is started directly with the redirect action, instead of receiving it
        // through onNewIntent, it closes at once.
        if (GidRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION == action) {
            finish()
            return
        }

        if (intent.getBooleanExtra(EXTRAS_PROGRESS_BAR_ENABLED, false)) {
            setContentView(ProgressBar(this).apply { isIndeterminate = true })
        } else setContentView(R.layout.activity_intenrnal_auth)

        // The page launch and the receiver registration happen only on first creation.
        if (savedInstanceState == null) {
            openMode = intent.getIntExtra(OPEN_MODE, 2)
            quuid = intent.getStringExtra(QUUID)
            flowName = intent.getStringExtra(FLOW_NAME)
            loginTag = intent.getStringExtra(LOGIN_TAG)
            browserPackage = intent.getStringExtra(BROWSER_PACKAGE)
            state = intent.getStringExtra(STATE)

            // Any request type other than login, including a missing extra, runs logout.
            if (intent.getStringExtra(REQUEST_TYPE) == REQUEST_TYPE_LOGIN) openAuth()
            else openLogout()
            // Clearing the flag keeps the onResume that follows onCreate from failing, and that
            // onResume then arms it. For example, onCreate sets false, the first onResume sets
            // true, and if the user presses back from the tab, the second onResume sees true and
            // cancels.
            shouldCloseCustomTab = false

            // Forwards redirects from the custom tab back to this activity as a refresh intent
            redirectReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val refreshIntent =
                        Intent(
                            this@GidInternalAuthActivity,
                            GidInternalAuthActivity::class.java
                        ).apply {
                            this.action = REFRESH_ACTION
                            // The redirect URI carried in EXTRAS_DATA becomes the intent data that
                            // handleIntent checks.
                            data = intent.getParcelableExtra(EXTRAS_DATA)
                            // CLEAR_TOP with SINGLE_TOP sends this intent to the existing instance
                            // through onNewIntent and clears any activities above it in its task.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                    startActivity(refreshIntent)
                }
            }
            // The receiver is registered only on first creation, after the page was launched;
            // unregisterAndFinish and onDestroy remove it.
            LocalBroadcastManager.getInstance(this).registerReceiver(
                redirectReceiver as BroadcastReceiver,
                IntentFilter().apply {
                    addAction(GidRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION)
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a token request that is still running, and returnResult then does
        // not finish again.
        coroutineScope.cancel()
        // This removes the receiver on destruction paths that did not go through
        // unregisterAndFinish.
        redirectReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        when (newIntent.action) {
            REFRESH_ACTION -> {
                shouldCloseCustomTab = false
                // The DESTROY_ACTION broadcast is sent before the redirect data is parsed.
                val flushCustomTab = Intent(GidRedirectActivity.DESTROY_ACTION).apply {}
                LocalBroadcastManager.getInstance(this).sendBroadcast(flushCustomTab)
                handleIntent(newIntent)
            }
            // A redirect delivered directly to this instance marks a redirect in process, so
            // onResume stops arming a cancel.
            GidRedirectActivity.CUSTOM_TAB_REDIRECT_ACTION -> {
                shouldCloseCustomTab = false
                redirectInProcess = true
                handleIntent(newIntent)
            }
            else -> {
                fail(IllegalStateException("Unknown action"))
                unregisterAndFinish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag was armed by an earlier onResume or by recreation and no redirect cleared it,
        // so the user came back without finishing. fail() without an error sends the canceled
        // event.
        if (shouldCloseCustomTab) {
            fail()
            unregisterAndFinish()
        }

        // The flag is armed only after the current resume has been checked, so it takes effect on
        // the next return to this activity.
        if (!redirectInProcess) {
            shouldCloseCustomTab = true
        }
    }

    /**
     * Sets RESULT_CANCELED with TYPE_ERROR and the throwable, if one is given. A null error sends
     * the canceled event, parametersAreEmpty sends the deeplink event, and anything else sends the
     * error event and a Sentry capture. It does not finish, so callers do that, and a later
     * setResult replaces this result.
     */
    private fun fail(error: Throwable? = null, parametersAreEmpty: Boolean = false) {
        setResult(RESULT_CANCELED, Intent().apply {
            putExtra(EXTRAS_RESULT_TYPE, TYPE_ERROR)
            error?.let { putExtra(EXTRAS_ERROR, it) }
        })
        when {
            error == null -> GidSdk.sendAuthFlowCanceledEvent()
            parametersAreEmpty -> GidSdk.sendErrorHandleDeeplinkEvent()
            else -> {
                GidSdk.sendAuthFlowErrorEvent(error.message ?: "Unknown exception")
                SentryManager.captureException(error)
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // The scheme must match the SDK redirect scheme, and the host then chooses between login
        // and logout handling, the same scheme and host that redirectUri and logoutRedirectUri
        // build.
        if (intent.data?.scheme == getString(R.string.gid_redirect_url_scheme)) {
            when (intent.data?.host) {
                getString(R.string.gid_redirect_url_internal_oauth2_host) -> {
                    oauth2Result(
                        intent.data?.getQueryParameter("code"),
                        intent.data?.getQueryParameter("state"),
                        intent.data?.getQueryParameter("error_description")
                    )
                    intent.data = null
                }
                getString(R.string.gid_redirect_url_internal_logout_host) -> logoutSuccess()
                else -> {
                    fail(InvalidParameterException("Unknown host"))
                    unregisterAndFinish()
                }
            }
        } else {
            fail(InvalidParameterException("Unknown scheme"))
            unregisterAndFinish()
        }
    }

    private fun logoutSuccess() {
        // The stored id token is cleared first, so a later logout without a new login fails the
        // null check in openLogout.
        GidAccountPreferences.currentOauth2IdToken = null
        // The result is set inside the IO coroutine, and returnResult then switches to the main
        // thread to finish.
        coroutineScope.launch {
            val result = Intent().putExtra(EXTRAS_RESULT_TYPE, TYPE_LOGOUT_SUCCESS)
            setResult(RESULT_OK, result)
            returnResult()
        }
    }

    /**
     * If code or state is missing, the message is the server's error_description, or else the
     * caption formatted with both values. For example, code "abc" with a null state formats "abc"
     * and "null".
     */
    private fun oauth2Result(code: String?, state: String?, error: String?) {
        if (code == null || state == null) {
            fail(
                InvalidParameterException(
                    error ?: getString(R.string.caption_gid_oauth2_invalid_parameters).format(
                        code,
                        state
                    )
                )
            )
            unregisterAndFinish()
        } else {
            // If the exchange succeeds, success sets RESULT_OK. If it throws, fail replaces the
            // result with a cancel. Either way returnResult finishes.
            coroutineScope.launch {
                try {
                    val gidAccount = requestToken(code, state, redirectUri, TAG)
                    success(gidAccount.token, gidAccount.name)
                } catch (e: Exception) {
                    GidLogger.e(e.message ?: "Token request failed", e)
                    fail(e, false)
                }
                returnResult()
            }
        }
    }

    private val redirectUri: String
        get() = "${getString(R.string.gid_redirect_url_scheme)}://${getString(R.string.gid_redirect_url_internal_oauth2_host)}"

    private val logoutRedirectUri: String
        get() = "${getString(R.string.gid_redirect_url_scheme)}://${getString(R.string.gid_redirect_url_internal_logout_host)}"

    private fun openAuth() {
        // Each launch() reports whether it opened a page, and || stops at the first true. Mode 4
        // tries Auth Tab, then Chrome tab, then browser, then web view, while mode 1 has no
        // fallback.
        val success = when (openMode) {
            // browser
            0 -> LoginBrowserLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginWebViewLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch()
            // web view
            1 -> LoginWebViewLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch()
            // Chrome Custom Tab
            2 -> LoginChromeTabLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginBrowserLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginWebViewLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch()
            // Auth Tab
            4 -> LoginAuthTabLauncher(this, authTabLauncher, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginChromeTabLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginBrowserLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch() ||
                    LoginWebViewLauncher(this, redirectUri, quuid, flowName, loginTag, browserPackage, state).launch()
            else -> {
                fail(IllegalArgumentException("Unknown open mode"))
                finish()
                false
            }
        }

        if (!success) {
            fail(IllegalStateException("Failed open auth page"))
            finish()
        }
    }

    private fun openLogout() {
        // Logout needs the id token kept from an earlier login.
        val idToken = GidAccountPreferences.currentOauth2IdToken
        if (idToken == null) {
            fail(IllegalStateException("Failed to get idToken"))
            finish()
        } else {
            val success = when (openMode) {
                // browser
                0 -> LogoutBrowserLauncher(this, idToken, logoutRedirectUri).launch() ||
                        LogoutWebViewLauncher(this, idToken, logoutRedirectUri).launch()
                // web view
                1 -> LogoutWebViewLauncher(this, idToken, logoutRedirectUri).launch()
                // Chrome Custom Tab
                2 -> LogoutChromeTabLauncher(this, idToken, logoutRedirectUri).launch() ||
                        LogoutBrowserLauncher(this, idToken, logoutRedirectUri).launch() ||
                        LogoutWebViewLauncher(this, idToken, logoutRedirectUri).launch()
                // Auth Tab
                4 -> LogoutAuthTabLauncher(this, idToken, logoutRedirectUri, authTabLauncher).launch() ||
                        LogoutChromeTabLauncher(this, idToken, logoutRedirectUri).launch() ||
                        LogoutBrowserLauncher(this, idToken, logoutRedirectUri).launch() ||
                        LogoutWebViewLauncher(this, idToken, logoutRedirectUri).launch()
                else -> {
                    fail(IllegalArgumentException("Unknown open mode"))
                    finish()
                    false
                }
            }

            if (!success) {
                fail(IllegalStateException("Failed open logout page"))
                finish()
            }
        }
    }

    private suspend fun requestToken(
        code: String,
        state: String,
        redirectUri: String? = null,
        screenName: String
    ): GidAccount {
        // This turns the GidSdk.authCode callback into a suspend call. A non-null account resumes
        // the call, and otherwise it throws the callback error or a generic RuntimeException. The
        // callback must fire only once, since suspendCoroutine throws IllegalStateException on a
        // second resume.
        return suspendCoroutine { continuation ->
            GidSdk.authCode(
                code,
                state,
                redirectUri,
                screenName
            ) { account, error ->
                account?.let {
                    continuation.resume(it)
                } ?: run {
                    continuation.resumeWithException(error ?: RuntimeException("Request token failed"))
                }
            }
        }
    }

    private suspend fun returnResult() {
        // After onDestroy has cancelled the scope, this block does not run unregisterAndFinish.
        withContext(Dispatchers.Main) {
            if (isActive) unregisterAndFinish()
        }
    }

    /**
     * The token is sent as its toString() form, and phone receives gidAccount.name from
     * oauth2Result.
     */
    private fun success(token: OpenAuthToken, phone: String) {
        val result = Intent().apply {
            putExtra(EXTRAS_RESULT_TYPE, TYPE_LOGIN_SUCCESS)
            putExtra(EXTRAS_AUTH_TOKEN, token.toString())
            putExtra(EXTRAS_PHONE, phone)
        }
        setResult(RESULT_OK, result)
    }

    private fun unregisterAndFinish() {
        // The receiver is removed before finishing, so a redirect broadcast that arrives later
        // cannot start this activity again through a refresh intent.
        redirectReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        finish()
    }

    /**
     * Callers use these keys to build the launch intent and to read the result. OPEN_MODE takes 0,
     * 1, 2 or 4 and defaults to 2, and the TYPE_ values tell apart the result kinds in
     * EXTRAS_RESULT_TYPE.
     */
    internal companion object {
        const val TAG = "GidInternalAuthActivity"
        const val OPEN_MODE = "OPEN_MODE"
        const val EXTRAS_PROGRESS_BAR_ENABLED =
            "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_PROGRESS_BAR_ENABLED"
        const val QUUID = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.QUUID"
        const val FLOW_NAME = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.FLOW_NAME"
        const val STATE = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.STATE"
        const val LOGIN_TAG = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.LOGIN_TAG"
        const val EXTRAS_DATA = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_DATA"
        const val EXTRAS_PHONE = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_PHONE"
        const val EXTRAS_AUTH_TOKEN = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_AUTH_TOKEN"
        const val EXTRAS_ERROR = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_ERROR"
        const val EXTRAS_RESULT_TYPE = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.EXTRAS_RESULT_TYPE"
        const val BROWSER_PACKAGE = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.BROWSER_PACKAGE"
        const val TYPE_LOGIN_SUCCESS = "LOGIN_SUCCESS"
        const val TYPE_LOGOUT_SUCCESS = "LOGOUT_SUCCESS"
        const val TYPE_ERROR = "ERROR"
        const val REQUEST_TYPE = "ru.ralveto.sdk.presentationlayer.GidInternalAuthActivity.REQUEST_TYPE"
        const val REQUEST_TYPE_LOGIN = "LOGIN"
        const val REQUEST_TYPE_LOGOUT = "LOGOUT"
    }
}
