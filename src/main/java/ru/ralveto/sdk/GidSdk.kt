/*
 * Acts as the single facade through which a host app configures and drives the GID auth SDK.
 * initialize normalises and validates a GidConfig, registers it in GidServiceLocator, takes a
 * GidProvider from it on the first call, and saves the config to preferences. Most other calls
 * build an AbstractRequest and pass it to execute, which forwards it with the caller's callback to
 * that provider and throws until initialize has run. The setters re-register an altered copy of
 * the current config. The flags useBackend and useLiteApi choose between request classes, and the
 * login helpers fall back from auth tab to custom tab, browser and web view.
 */
package ru.ralveto.sdk

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.Browser

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.ralveto.sdk.anchor.GidContentProvider
import ru.ralveto.sdk.kfp.AntiFraudWrapper
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.businesslayer.AuthVendorRequest
import ru.ralveto.sdk.businesslayer.BackendAuthCodeRequest
import ru.ralveto.sdk.businesslayer.BackendLogoutRequest
import ru.ralveto.sdk.businesslayer.BackendOAuth2CodeRequest
import ru.ralveto.sdk.businesslayer.BackendRefreshTokenRequest
import ru.ralveto.sdk.businesslayer.BackendScoreRequest
import ru.ralveto.sdk.businesslayer.BackendUserInfoRequest
import ru.ralveto.sdk.businesslayer.BrandingRequest
import ru.ralveto.sdk.businesslayer.ConsentDetailsRequest
import ru.ralveto.sdk.businesslayer.CreateAddAccountIntentRequest
import ru.ralveto.sdk.businesslayer.CreateAnchorIntentRequest
import ru.ralveto.sdk.businesslayer.CreateAuthIntentRequest
import ru.ralveto.sdk.businesslayer.CreateGetTokenIntentRequest
import ru.ralveto.sdk.businesslayer.FetchAnchorAccountsRequest
import ru.ralveto.sdk.businesslayer.FetchVendorUsersRequest
import ru.ralveto.sdk.businesslayer.FindAnchorRequest
import ru.ralveto.sdk.businesslayer.GetAnchorForAccountRequest
import ru.ralveto.sdk.businesslayer.GetAnchorRequest
import ru.ralveto.sdk.businesslayer.GetConfigRequest
import ru.ralveto.sdk.businesslayer.GetPublicConfigRequest
import ru.ralveto.sdk.businesslayer.GetTokenForUserRequest
import ru.ralveto.sdk.businesslayer.GidAuthCodeRequest
import ru.ralveto.sdk.businesslayer.GidLogoutRequest
import ru.ralveto.sdk.businesslayer.GidOAuth2CodeRequest
import ru.ralveto.sdk.businesslayer.GidProvider
import ru.ralveto.sdk.businesslayer.GidRefreshTokenRequest
import ru.ralveto.sdk.businesslayer.ImageRequest
import ru.ralveto.sdk.businesslayer.LoginAuthTabLauncher
import ru.ralveto.sdk.businesslayer.LoginBrowserLauncher
import ru.ralveto.sdk.businesslayer.LoginChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LoginWebViewLauncher
import ru.ralveto.sdk.businesslayer.LogoutBrowserLauncher
import ru.ralveto.sdk.businesslayer.LogoutChromeTabLauncher
import ru.ralveto.sdk.businesslayer.LogoutWebViewLauncher
import ru.ralveto.sdk.businesslayer.PublicBrandingRequest
import ru.ralveto.sdk.businesslayer.PublicConsentDetailsRequest
import ru.ralveto.sdk.businesslayer.StorageTypeRequest
import ru.ralveto.sdk.businesslayer.UserInfoRequest
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidObjectFactory
import ru.ralveto.sdk.datalayer.GidPermissionManager
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IUrlProvider
import ru.ralveto.sdk.datalayer.SentryManager
import ru.ralveto.sdk.datalayer.UrlProvider
import ru.ralveto.sdk.datalayer.trackers.TrackEventManager
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.log.ILogger
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.AuthenticatorParameters
import ru.ralveto.sdk.objects.Branding
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidClientConfig.EventType
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.GidConsentScopes
import ru.ralveto.sdk.objects.GidUser
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo
import ru.ralveto.sdk.presentationlayer.GidCustomTabsManager
import ru.ralveto.sdk.presentationlayer.SelectAnchorAccountBottomSheet
import ru.ralveto.sdk.presentationlayer.SelectAnchorAppBottomSheet
import ru.ralveto.sdk.presentationlayer.SelectVendorAccountBottomSheet

/**
 * Entry point for GID platform Android integration
 */
object GidSdk {

    /**
     * Created on first use through PrefsFactory under the name GidSdkPreferences. It holds the
     * saved config JSON, api_version, use_backend and the wait_for_anchor_auth marker that
     * authCode reads.
     */
    private val preferences by lazy { createPreferences() }
    /**
     * An IO-dispatcher scope that nothing in this object cancels; setAuthProviderEnabled launches
     * the component toggle on it.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Assigned from the service locator only during the first initialize call; execute forwards
     * every request through it.
     */
    private var provider: GidProvider? = null
    /**
     * Created lazily by warmUpCustomTab and set back to null by cleanUpCustomTab, so a warm-up
     * after a clean-up binds a new manager.
     */
    private var tabsManager: GidCustomTabsManager? = null
    /**
     * Copied from GidConfig.enableLiteApi on every initialize. When true, branding, consentDetails
     * and config use the state- or client-scoped requests; otherwise they use the public ones.
     */
    var useLiteApi = false
        private set

    /**
     * Holds the last state written to the GidContentProvider component, so initialize calls the
     * package manager only when the wanted state differs. It starts false and is updated inside a
     * coroutine, after the component setting succeeds.
     */
    internal var authProviderEnabled = false

    /**
     * Becomes true near the end of the first initialize and is never set back to false here.
     * execute throws while it is false.
     */
    var isInitialized = false
        private set
    var isActiveQRStatusRequest = false
    /**
     * Picks the Backend* request classes over the Gid* ones in refreshToken, authCode, oauth2Code
     * and logout. It makes backendBaseUrl a required field and allows a BackendApiFactory to be
     * registered. Because initialize reads it, a change made afterwards only affects validation
     * and factory registration at the next initialize. It is saved under use_backend.
     */
    var useBackend = true
    /**
     * Only saved here: saveConfig writes its version string under api_version.
     */
    var apiVersion: ApiVersion = ApiVersion.API_1
    var useRecommendedBrowser: Boolean = true

    var isAccountManagerEnabled = false

    // One flag with the antifraud wrapper's: the old API sends the device tag as "cid".
    var useOldApi: Boolean
        get() = AntiFraudWrapper.useOldApi
        set(value) {
            AntiFraudWrapper.useOldApi = value
        }

    /**
     * The username argument is ignored. The body picks the same request that the one-argument
     * overload picks.
     */
    @Deprecated(
        message = "Use GidSdk.refreshToken() without username param",
        replaceWith = ReplaceWith("GidSdk.refreshToken(callback: (result: OpenAuthToken?, error: Throwable?) -> Unit)")
    )
    @Suppress("UNUSED_PARAMETER")
    fun GidSdk.refreshToken(
        username: String,
        callback: (result: OpenAuthToken?, error: Throwable?) -> Unit
    ) {
        // useBackend alone decides which refresh request runs; the callback receives whatever that
        // request yields.
        if (useBackend) {
            execute(
                BackendRefreshTokenRequest(),
                callback
            )
        } else {
            execute(
                GidRefreshTokenRequest(),
                callback
            )
        }
    }

    /**
    Возвращает в коллбеке свежий токен или ошибку.
     */
    fun GidSdk.refreshToken(callback: (result: OpenAuthToken?, error: Throwable?) -> Unit) {

        if (useBackend) {
            execute(BackendRefreshTokenRequest(), callback)
        } else {
            execute(GidRefreshTokenRequest(), callback)
        }
    }

    /**
    Инициализация SDK.

    @param [context] контекст приложения, в котором выполняется БЛ.
    @param [gidConfig] конфиг SDK.
     */
    fun initialize(
        context: Context,
        gidConfig: GidConfig,
    ) {
        // Captured before anything changes, so a repeat call only re-registers the config. It does
        // not rebuild the locator, provider, Sentry setup or lifecycle callbacks.
        val isInitializedOld = isInitialized
        // Shadows the parameter, so validation, registration and the saved JSON all see URLs
        // without trailing slashes.
        val gidConfig = dropLastSlashInUrls(gidConfig)

        // Assigned before validation runs. If validation throws, this flag keeps the new value
        // while the rest of initialize is skipped.
        useLiteApi = gidConfig.enableLiteApi

        // URL and required-field checks run before the service locator is touched.
        validateGidConfig(config = gidConfig)
        // In backend mode, a backendApiClass from the config is added as a factory on every
        // initialize, including repeat calls.
        if (useBackend && gidConfig.backendApiClass != null) {
            GidServiceLocator.addFactory(BackendApiFactory(gidConfig.backendApiClass))
        }

        // The first call builds the locator from context and config, takes the provider and sets
        // up Sentry if enabled. Later calls only replace the registered GidConfig, so the provider
        // and Sentry stay as they were.
        if (!isInitializedOld) {
            GidServiceLocator.initialize(context, gidConfig)
            provider = GidServiceLocator.inject(GidProvider::class.java)
            if (gidConfig.sentryCapturingEnabled)
                SentryManager.setup(context)
        } else {
            GidServiceLocator.addImplementation(GidConfig::class.java, gidConfig)
        }
        GidLogger.d("GidSdk initialized successfully")

        // Must be set before applyConfig below. That call goes through execute, which throws while
        // isInitialized is false.
        isInitialized = true
        // Lifecycle callbacks are registered once, and only when the passed context is the
        // Application itself; an Activity context skips this step.
        if (!isInitializedOld) {
            (context as? Application)?.registerActivityLifecycleCallbacks(GidLifecycleCallbacks())
        }

        // Saved so the context-only initialize can restore this exact, slash-trimmed config later.
        saveConfig(gidConfig)

        // Asks for the client config asynchronously. KFP is then switched from its enableKfp value
        // and TrackEventManager.init runs; a failed request falls back to a default
        // GidClientConfig.
        applyConfig { TrackEventManager.init() }
        // Applied on every call, so a repeat initialize can turn logging on or off.
        GidLogger.debug = gidConfig.enableLogger

        // Because authProviderEnabled is updated asynchronously, two initialize calls in quick
        // succession can both start a toggle.
        if (gidConfig.enableAuthProvider != authProviderEnabled)
            setAuthProviderEnabled(context, gidConfig.enableAuthProvider)
    }

    /**
     * Initialization without a config, as the content provider does at process start: the config
     * saved by the last initialize call is used. Without a saved config the SDK stays
     * uninitialized until initialize is called with one.
     */
    fun initialize(context: Context) {
        // The saved config is read through the SDK's preferences, which need the Context.
        GidServiceLocator.addImplementation(Context::class.java, context)
        // The stored JSON is turned back into a GidConfig and sent through the full initialize. It
        // is therefore trimmed, validated and saved again.
        val savedConfig = preferences.getString("gid_config", null) ?: return
        initialize(context, GidObjectFactory().createGidConfig(savedConfig))
    }

    /**
     * In lite mode the branding request is bound to the given state. Otherwise the state is
     * ignored and the public request is used. Both paths go through execute.
     */
    fun branding(
        state: String,
        callback: (Branding?, exception: Throwable?) -> Unit
    ) = if (useLiteApi) {
        execute(
            BrandingRequest(state),
            callback
        )
    } else {
        execute(PublicBrandingRequest(), callback)
    }

    @Deprecated(
        message = "Use GidSdk.setLoginRedirectUri()",
        replaceWith = ReplaceWith("GidSdk.setLoginRedirectUri(loginRedirectUri: String)")
    )
    /**
     * Has the same effect as setLoginRedirectUri. Unlike initialize, these setters neither trim,
     * validate nor call saveConfig. A value set here is therefore not in the JSON that the
     * context-only initialize restores.
     */
    fun setOauth2RedirectUri(oauth2RedirectUri: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(loginRedirectUri = oauth2RedirectUri)
        )
    }

    /**
     * Reads the config from GidConfigProvider and registers a copy in which only loginRedirectUri
     * differs.
     */
    fun setLoginRedirectUri(loginRedirectUri: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(loginRedirectUri = loginRedirectUri)
        )
    }

    fun setLogoutRedirectUri(logoutRedirectUri: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(logoutRedirectUri = logoutRedirectUri)
        )
    }

    /**
     * The scope is not checked for blankness here, whereas initialize runs checkField on it.
     */
    fun setScope(scope: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(scope = scope)
        )
    }

    /**
     * Stored only in the registered config copy; nothing in this object saves it.
     */
    fun sessionId(sessionId: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(sessionId = sessionId)
        )
    }

    /**
     * Like the other setters, this is a read, copy and register sequence with no locking. If two
     * setters run on different threads at once, one change can overwrite the other.
     */
    fun setCid(cid: String) {
        val value = GidConfigProvider.config
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            value.copy(cid = cid)
        )
    }

    /**
    Добавляет header, если имя и значение проходят проверку по длине и допустимым символам.

    @param [header] новый header.
    @param [value] значение нового header.

    @throws IllegalArgumentException если [header] не проходит проверку
    @throws IllegalArgumentException если [value] не проходит проверку
     */
    fun setCustomHeaderValue(header: String, value: String) {
        // The pattern allows only ASCII letters, digits, underscore and hyphen, and 256 is passed
        // as the limit. For example, X-Trace_Id matches, while a name containing a space or a dot
        // does not and leads to IllegalArgumentException.
        if (!GidUtils.validateField(header, 256, "^[a-zA-Z0-9_-]*\$", false)) {
            throw IllegalArgumentException("Invalid header $header")
        }
        // Values may use a wider printable ASCII set that includes space and most punctuation,
        // with 2048 passed as the limit. A tab or a non-ASCII letter fails the pattern.
        if (!GidUtils.validateField(value, 2048, "^[a-zA-Z0-9_ :;.,\\/\"'?!(){}\\[\\]@<>=\\-+*#\$&`|~^%]*\$", false)) {
            throw IllegalArgumentException("Invalid header value $value")
        }

        val config = GidConfigProvider.config
        // toMutableMap makes a new map, so the current config's map is left untouched. Setting an
        // existing name replaces its value.
        val newCustomHeaders = config.customHeaders.toMutableMap()
        newCustomHeaders[header] = value
        GidServiceLocator.addImplementation(
            GidConfig::class.java,
            config.copy(customHeaders = newCustomHeaders)
        )
    }

    /**
     * Replaces the registered IUrlProvider with a new UrlProvider built from these maps. Every map
     * defaults to empty.
     */
    fun setUrlProvider(
        context: Context,
        goyaUrlMap: Map<String, String> = emptyMap(),
        trackingReceiverUrlMap: Map<String, String> = emptyMap(),
        writeKeyMap: Map<String, String> = emptyMap(),
        antifraudUrlMap: Map<String, String> = emptyMap(),
    ) {
        GidServiceLocator.addImplementation(
            IUrlProvider::class.java,
            UrlProvider(context, goyaUrlMap, trackingReceiverUrlMap, writeKeyMap, antifraudUrlMap)
        )
    }

    /**
     * Runs its request synchronously and returns the Intent without going through execute, so it
     * does not check isInitialized itself.
     */
    fun createAuthIntent(
        context: Context,
        openMode: Int = 2,
        progressBarEnabled: Boolean = false,
        quuid: String? = null,
        requestType: String = "LOGIN",
        flowName: String? = null,
        loginTag: String? = null,
        browserPackage: String? = null,
        state: String? = null,
    ): Intent = CreateAuthIntentRequest(
        context,
        openMode,
        progressBarEnabled,
        quuid,
        requestType,
        flowName,
        loginTag,
        browserPackage,
        state
    ).execute()

    /**
     * The internal intent builders also run their request directly and return its Intent instead
     * of using the provider.
     */
    internal fun createAddAccountIntent(packageName: String, params: AuthenticatorParameters): Intent =
        CreateAddAccountIntentRequest(packageName = packageName, params = params).execute()

    internal fun createGetAuthTokenIntent(
        packageName: String,
        params: AuthenticatorParameters
    ): Intent =
        CreateGetTokenIntentRequest(packageName = packageName, params = params).execute()

    fun createAnchorAuthIntent(anchor: AnchorApp): Intent =
        CreateAnchorIntentRequest(anchor).execute()

    fun authCode(
        code: String,
        state: String,
        redirectUri: String? = null,
        screenName: String = "",
        grantType: String = "authorization_code",
        clientId: String? = null,
        authType: String = "public",
        callback: (GidAccount?, Throwable?) -> Unit
    ) {
        // The CODE event is tracked before the request starts, whatever its outcome.
        TrackEventManager.trackEvent(EventType.CODE, screenName = screenName)

        // Wraps the caller's callback so the outcome is tracked first; account and error are then
        // passed through unchanged.
        val newCallback: (GidAccount?, Throwable?) -> Unit =
            { account: GidAccount?, error: Throwable? ->
                if (preferences.getBoolean("wait_for_anchor_auth", false)) {
                    // While an anchor auth is pending, the outcome is tracked only as ACCOUNT with
                    // value "1" or "0". The flag is then cleared, so the next code exchange is
                    // tracked normally.
                    TrackEventManager.trackEvent(
                        EventType.ACCOUNT, value = if (account != null) "1" else "0"
                    )
                    preferences.edit().putBoolean("wait_for_anchor_auth", false).apply()
                } else {
                    // Without the anchor flag, a success is tracked as AUTH. A failure is tracked
                    // as ERROR_GET_TOKEN only for the authorization_code grant, so failures of
                    // other grants are not tracked here.
                    if (account != null) {
                        TrackEventManager.trackEvent(EventType.AUTH, screenName = screenName)
                    } else if (grantType == "authorization_code") {
                        // If error is null, the tracked error becomes the string "null".
                        TrackEventManager.trackEvent(
                            EventType.ERROR_GET_TOKEN,
                            error = error.toString()
                        )
                    }
                }

                callback.invoke(
                    account,
                    error
                )
            }

        // Both request classes take the same six arguments in the same order; only useBackend
        // picks between them.
        if (useBackend) {
            execute(
                BackendAuthCodeRequest(
                    code,
                    state,
                    redirectUri,
                    grantType,
                    clientId,
                    authType
                ),
                newCallback
            )
        } else {
            execute(
                GidAuthCodeRequest(
                    code,
                    state,
                    redirectUri,
                    grantType,
                    clientId,
                    authType
                ),
                newCallback
            )
        }
    }

    @Deprecated(
        message = "Use GidSdk.authCode()",
        replaceWith = ReplaceWith("GidSdk.authCode()")
    )
    /**
     * Unlike authCode, it takes no authType, ignores wait_for_anchor_auth, and tracks
     * ERROR_GET_TOKEN on any failure whatever the grant type. exception.toString() gives "null"
     * when no exception came back.
     */
    fun oauth2Code(
        code: String,
        state: String,
        redirectUri: String? = null,
        screenName: String = "",
        grantType: String = "authorization_code",
        clientId: String? = null,
        callback: (GidAccount?, Throwable?) -> Unit
    ) {
        TrackEventManager.trackEvent(EventType.CODE, screenName = screenName)

        val newCallback: (GidAccount?, Throwable?) -> Unit =
            { account: GidAccount?, exception: Throwable? ->
                if (account != null) {
                    TrackEventManager.trackEvent(EventType.AUTH, screenName = screenName)
                } else {
                    TrackEventManager.trackEvent(
                        EventType.ERROR_GET_TOKEN,
                        error = exception.toString()
                    )
                }

                callback(
                    account,
                    exception
                )
            }

        if (useBackend) {
            execute(
                BackendOAuth2CodeRequest(
                    code,
                    state,
                    redirectUri,
                    grantType,
                    clientId
                ),
                newCallback
            )
        } else {
            execute(
                GidOAuth2CodeRequest(
                    code,
                    state,
                    redirectUri,
                    grantType,
                    clientId
                ),
                newCallback
            )
        }
    }

    /**
     * Goes straight to execute with the account name; no tracking is done around it.
     */
    fun token(
        accountName: String,
        callback: (OpenAuthToken?, Throwable?) -> Unit
    ) = execute(GetTokenForUserRequest(accountName), callback)

    /**
     * Always uses UserInfoRequest, while getUserInfo always uses BackendUserInfoRequest; neither
     * reads useBackend.
     */
    fun requestUserInfo(
        accessToken: String,
        callback: (UserInfo?, exception: Throwable?) -> Unit
    ) = execute(UserInfoRequest(accessToken), callback)

    fun getUserInfo(
        accessToken: String,
        callback: (UserInfo?, exception: Throwable?) -> Unit
    ) = execute(
        BackendUserInfoRequest(accessToken),
        callback
    )

    /**
     * Always uses the backend score request, whatever useBackend is set to.
     */
    fun userScore(
        gid: String,
        callback: (ScoreInfo?, exception: Throwable?) -> Unit
    ) = execute(
        BackendScoreRequest(gid),
        callback
    )

    /**
     * phone and token are passed unchanged to whichever logout request useBackend selects.
     */
    fun logout(
        phone: String,
        token: String,
        callback: (Boolean?, exception: Throwable?) -> Unit
    ) {
        if (useBackend) {
            execute(BackendLogoutRequest(phone, token), callback)
        } else {
            execute(GidLogoutRequest(phone, token), callback)
        }
    }

    fun fetchVendorAccounts(callback: (Map<String, OpenAuthToken>?, Throwable?) -> Unit) =
        execute(FetchVendorUsersRequest(), callback)

    /**
     * A null token is passed straight to AuthVendorRequest; this method does not check it.
     */
    fun authVendor(token: OpenAuthToken?, callback: (GidAccount?, Throwable?) -> Unit) =
        execute(AuthVendorRequest(token), callback)

    /**
     * Creates a new bottom sheet on every call; the chosen account arrives through the callback.
     */
    fun showVendorAccountsBottomSheet(
        activity: AppCompatActivity,
        callback: (GidAccount?, Throwable?) -> Unit
    ) = SelectVendorAccountBottomSheet().show(activity, callback)

    /**
     * Binds through the application context, so the connection is not tied to the caller's
     * activity. Repeated calls reuse one manager and bind again.
     */
    fun warmUpCustomTab(context: Context) {
        if (tabsManager == null) {
            tabsManager = GidCustomTabsManager()
        }
        tabsManager?.bindService(context.applicationContext)
    }

    /**
     * Unbinds through the application context, as warmUpCustomTab binds, then drops the manager.
     * Calling it twice, or before any warm-up, does nothing.
     */
    fun cleanUpCustomTab(context: Context) {
        tabsManager?.unbindService(context.applicationContext)
        tabsManager = null
    }

    fun fetchAnchorAccounts(
        callback: (List<GidUser>?, Throwable?) -> Unit,
    ) = execute(FetchAnchorAccountsRequest(), callback)

    fun getAnchorForAccount(
        packageName: String,
        accountName: String,
        callback: (AnchorApp?, Throwable?) -> Unit,
    ) = execute(GetAnchorForAccountRequest(packageName, accountName), callback)

    @Suppress("unused")
    fun getAnchor(packageName: String, callback: (AnchorApp?, Throwable?) -> Unit) =
        execute(GetAnchorRequest(packageName), callback)

    @Suppress("unused")
    fun findAnchor(callback: (AnchorApp?, Throwable?) -> Unit) =
        execute(FindAnchorRequest(), callback)

    /**
     * Like the network calls, it goes through execute and therefore throws before initialize.
     */
    @Suppress("unused")
    fun downloadImage(url: String, callback: (Bitmap?, Throwable?) -> Unit) =
        execute(ImageRequest(url), callback)

    /**
     * Allows to show bottom sheet dialog where user will able to choose an anchor
     *
     * @param activity current activity
     * @param callback callback with the result, callback parameter is the package name of selected anchor
     */
    fun showAnchorAppBottomSheet(activity: AppCompatActivity, callback: (String?) -> Unit) {
        SelectAnchorAppBottomSheet().show(activity, callback)
    }

    /**
     * Allows to start anchor auth activity for a choosed account/vendor.
     *
     * @param gidAnchorAuthLauncher is used to launch anchor auth process and return its result.
     */
    fun showAutoLoginBottomSheet(
        gidAnchorAuthLauncher: ActivityResultLauncher<Intent>,
        activity: AppCompatActivity
    ) {
        // The client config is read once here; its state is reused for the branding request below.
        val clientConfig = GidClientConfigProvider.clientConfig

        // The chain runs anchor accounts, then branding, then consent scopes, then the sheet. With
        // a null or empty account list it only logs and shows nothing.
        fetchAnchorAccounts { users, usersException ->
            if (users.isNullOrEmpty()) {
                if (usersException != null) {
                    GidLogger.e("Consent details request failed", usersException)
                } else {
                    GidLogger.d("Accounts not found")
                }

                return@fetchAnchorAccounts
            }

            // The branding result and error are both ignored. Consent details are requested from
            // inside its callback, so they are fetched whether branding succeeds or fails.
            branding(clientConfig.state) { _, _ ->
                consentDetails(users[0].id) { scopes, scopesException ->
                    if (scopesException == null) {
                        // Consent is fetched for the first user's id only, but the sheet receives
                        // the whole list. Null scopes become a default GidConsentScopes.
                        SelectAnchorAccountBottomSheet().show(
                            gidAnchorAuthLauncher,
                            activity,
                            users,
                            scopes ?: GidConsentScopes()
                        )
                    } else {
                        GidLogger.e("Consent details request failed", scopesException)
                    }
                }
            }
        }
    }

    /**
     * Runs synchronously and does not go through execute.
     */
    fun storageType(): GidDictionary.StorageType = StorageTypeRequest().execute()

    fun loginWithQr(
        context: Context,
        quuid: String,
        authTabLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        // The fallback order is auth tab (only when a launcher is given), custom tab, external
        // browser, then web view; a launch() result of false passes to the next. With a null
        // launcher, let yields null, which is not true, so the chain starts at the custom tab.
        if (authTabLauncher?.let { LoginAuthTabLauncher(context, it, quuid = quuid).launch() } != true) {
            if (!LoginChromeTabLauncher(context, quuid = quuid).launch()) {
                if (!LoginBrowserLauncher(context, quuid = quuid).launch()) {
                    LoginWebViewLauncher(context, quuid = quuid).launch()
                }
            }
        }
    }

    fun loginWithQrWithActivity(
        context: Context,
        quuid: String?,
        authActivityLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        // Does nothing when the launcher is null. A null quuid is passed on to createAuthIntent as
        // it is.
        authActivityLauncher?.launch(createAuthIntent(context, quuid = quuid))
    }

    fun tryLoginWithState(
        context: Context,
        intent: Intent,
        authTabLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        // The id of the browser that opened the deeplink is required. Without
        // Browser.EXTRA_APPLICATION_ID the login is abandoned, and the reason is only logged and
        // tracked.
        val browserPackage = intent.getStringExtra(Browser.EXTRA_APPLICATION_ID)
        if (browserPackage == null) {
            GidLogger.d("Can't open url because browser is not determined.")
            TrackEventManager.trackEvent(
                EventType.ERROR_GET_TOKEN,
                screenName = "Can't open url because browser is not determined"
            )
            return
        }

        // Read from the deeplink query. For example, data ending in ?state=abc gives "abc"; the
        // value is null when the intent has no data or no such parameter.
        val state = intent.data?.getQueryParameter("state")
        // Follows the same order as loginWithQr; ?: false turns a missing launcher into a failed
        // first step.
        val res = authTabLauncher?.let {
            LoginAuthTabLauncher(
                context, it, browserPackage = browserPackage, state = state
            ).launch()
        } ?: false
        if (!res) {
            if (!LoginChromeTabLauncher(
                    context, browserPackage = browserPackage, state = state
                ).launch()
            ) {
                if (!LoginBrowserLauncher(
                        context, browserPackage = browserPackage, state = state
                    ).launch()
                ) {
                    LoginWebViewLauncher(
                        context, browserPackage = browserPackage, state = state
                    ).launch()
                }
            }
        }
    }

    fun tryLoginWithStateWithActivity(
        context: Context,
        intent: Intent,
        authActivityLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        // Performs the same browser check as tryLoginWithState, then sends one auth intent to the
        // activity launcher. Nothing happens if that launcher is null.
        val browserPackage = intent.getStringExtra(Browser.EXTRA_APPLICATION_ID)
        if (browserPackage == null) {
            GidLogger.d("Can't open url because browser is not determined.")
            TrackEventManager.trackEvent(
                EventType.ERROR_GET_TOKEN,
                screenName = "Can't open url because browser is not determined"
            )
            return
        }

        val state = intent.data?.getQueryParameter("state")
        authActivityLauncher?.launch(
            createAuthIntent(context, browserPackage = browserPackage, state = state)
        )
    }

    /**
     * Each of these launch helpers uses a single launcher with no fallback and returns whatever
     * its launch() returns.
     */
    fun launchLoginBrowserIntent(
        context: Context,
        loginRedirectUri: String? = null,
        flowName: String? = null,
        loginTag: String? = null
    ) = LoginBrowserLauncher(context, loginRedirectUri, flowName, loginTag).launch()

    fun launchLoginWebViewIntent(
        context: Context,
        loginRedirectUri: String? = null,
        flowName: String? = null,
        loginTag: String? = null
    ) = LoginWebViewLauncher(context, loginRedirectUri, flowName, loginTag).launch()

    fun launchLoginChromeTabIntent(
        context: Context,
        loginRedirectUri: String? = null,
        flowName: String? = null,
        loginTag: String? = null
    ) = LoginChromeTabLauncher(context, loginRedirectUri, flowName, loginTag).launch()

    /**
     * The logout helpers take the ID token and an optional redirect URI; nothing is tracked around
     * them.
     */
    fun launchLogoutBrowserIntent(
        context: Context,
        idToken: String,
        logoutRedirectUri: String? = null
    ) = LogoutBrowserLauncher(context, idToken, logoutRedirectUri).launch()

    fun launchLogoutWebViewIntent(
        context: Context,
        idToken: String,
        logoutRedirectUri: String? = null
    ) = LogoutWebViewLauncher(context, idToken, logoutRedirectUri).launch()

    fun launchLogoutChromeTabIntent(
        context: Context,
        idToken: String,
        logoutRedirectUri: String? = null
    ) = LogoutChromeTabLauncher(context, idToken, logoutRedirectUri).launch()

    /**
     * The tag must appear in the client config's loginTag list. For example, with the list [A, B],
     * "A" launches and returns true, while "C" or null logs and returns false. The method returns
     * true even when the launcher is null and nothing starts.
     */
    fun forcedLoginWithActivity(
        context: Context,
        loginTag: String?,
        authActivityLauncher: ActivityResultLauncher<Intent>? = null
    ): Boolean = if (getForcedAuthVariants().contains(loginTag)) {
        authActivityLauncher?.launch(
            createAuthIntent(
                context = context,
                loginTag = loginTag,
            )
        )
        true
    } else {
        GidLogger.d("Parameter loginTag = $loginTag is not allowed")
        false
    }

    /**
     * These send* helpers only record a tracking event and change no SDK state.
     */
    fun sendAuthFlowCanceledEvent() = TrackEventManager
        .trackEvent(EventType.CANCELED)

    fun sendErrorHandleDeeplinkEvent() = TrackEventManager
        .trackEvent(EventType.ERROR_HANDLE_DEEPLINK)

    fun sendAuthFlowErrorEvent(error: String) = TrackEventManager
        .trackEvent(EventType.ERROR_INTERNAL_ACTIVITY, error = error)

    fun sendAuthSuccessEvent() = TrackEventManager.trackEvent(EventType.COMPLETE)

    fun getPermissionManager(activity: AppCompatActivity): GidPermissionManager = GidPermissionManager(activity)

    /**
     * A no-op callback that discards both the result and the error.
     */
    val defaultCallback: (Boolean?, Throwable?) -> Unit = { _, _ -> }

    private fun createPreferences(): SharedPreferences =
        PrefsFactory.getOrCreate("GidSdkPreferences")

    /**
     * Removes every key in the SDK preferences, including gid_config. After that, the context-only
     * initialize finds nothing to restore.
     */
    private fun clearSharedPreferences() {
        preferences.edit().clear().apply()
    }

    /**
     * Both variants receive the gid; useLiteApi only picks the request class. The call goes
     * through execute, so initialize must have run.
     */
    private fun consentDetails(gid: String, callback: (GidConsentScopes?, Throwable?) -> Unit) {
        if (useLiteApi) {
            execute(
                ConsentDetailsRequest(gid),
                callback
            )
        } else {
            execute(PublicConsentDetailsRequest(gid), callback)
        }
    }

    /**
     * No error is passed on: a null config becomes a default GidClientConfig, and processing
     * continues with it.
     */
    private fun applyConfig(callback: (t: GidClientConfig) -> Unit = {}) {
        config(null) { configObj, e ->
            (configObj ?: GidClientConfig()).let {
                applyConfigResult(callback, it, e)
            }
        }
    }

    /**
     * KFP is switched first and its result is discarded; the caller's callback then runs with the
     * same config object.
     */
    private fun applyConfigResult(
        callback: (t: GidClientConfig) -> Unit,
        configObj: GidClientConfig,
        e: Throwable?
    ) {
        enableKfp(configObj.enableKfp) { _, _ -> }
        callback(configObj)
    }

    /**
     * clientId matters only in lite mode; the public request takes no arguments.
     */
    fun config(clientId: String? = null, callback: (GidClientConfig?, Throwable?) -> Unit) {
        if (useLiteApi) {
            execute(GetConfigRequest(clientId), callback)
        } else {
            execute(GetPublicConfigRequest(), callback)
        }
    }

    /**
     * Enables KFP if requested and the config is available, otherwise disables it
     *
     * @param enableKfp boolean flag
     */
    fun enableKfp(enableKfp: Boolean, callback: (Boolean?, Throwable?) -> Unit) {
        // A null configSafe counts as unavailable, so KFP is disabled even when enableKfp is true.
        // Both paths report through the same callback.
        val config = GidConfigProvider.configSafe
        if (enableKfp && config != null) {
            KfpManager.enableKfp(callback)
        } else KfpManager.disableKfp(callback)
    }

    /**
     * The central dispatch for request-based calls. Calling token() before initialize, for
     * example, throws IllegalStateException with the message "GidSdk is not initialized!". After
     * initialize, request and callback go to the provider, and nothing happens if the provider is
     * null.
     */
    fun <RESPONSE> execute(
        request: AbstractRequest<out RESPONSE>,
        callback: (RESPONSE?, Throwable?) -> Unit
    ) {
        if (isInitialized) {
            provider?.execute(request, callback)
        } else throw IllegalStateException("${GidSdk::class.simpleName} is not initialized!")
    }

    private fun setAuthProviderEnabled(context: Context, enabled: Boolean) {
        // Runs on the IO scope, keeping the package manager call off the caller's thread.
        scope.launch {
            try {
                val state = if (enabled) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                } else {
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                }
                // Targets GidContentProvider in the package of the given context.
                val componentName = ComponentName(context, GidContentProvider::class.java.name)
                // DONT_KILL_APP asks the system not to kill the app process when the component
                // state changes. The flag is updated only after this call returns without an
                // exception.
                context.packageManager.setComponentEnabledSetting(
                    componentName,
                    state,
                    PackageManager.DONT_KILL_APP
                )
                authProviderEnabled = enabled
            } catch (e: Exception) {
                // Failures are only logged. authProviderEnabled stays unchanged, so a later
                // initialize tries the toggle again.
                GidLogger.e("Failed to launch Content Provider", e)
            }
        }
    }

    private fun saveConfig(configObj: GidConfig) {
        // The config JSON, apiVersion and useBackend are written through one editor, and apply()
        // stores them asynchronously.
        with(preferences.edit()) {
            val configJson = GidObjectFactory().configToJsonString(configObj)
            putString("gid_config", configJson)

            putString("api_version", apiVersion.version)
            putBoolean("use_backend", useBackend)
            apply()
        }
    }

    /**
     * Empty when the client config has no loginTag list, which makes forcedLoginWithActivity
     * reject every tag.
     */
    fun getForcedAuthVariants(): List<String> =
        GidClientConfigProvider.clientConfig.loginTag ?: emptyList()

    /**
     * URLs are checked before required fields; both checks receive the already slash-trimmed
     * config.
     */
    private fun validateGidConfig(config: GidConfig) {
        validateUrls(config)

        checkRequiredGidConfigParamsAreNotBlank(config)
    }

    /**
     * backendBaseUrl is checked only in backend mode; clientId, baseUrl and scope are checked in
     * every mode.
     */
    private fun checkRequiredGidConfigParamsAreNotBlank(config: GidConfig) {
        config.run {
            GidUtils.checkField("clientId", clientId)
            GidUtils.checkField("baseUrl", baseUrl)
            if (useBackend)
                GidUtils.checkField("ba\u0441kendBaseUrl", backendBaseUrl)
            GidUtils.checkField("scope", scope)
        }
    }

    /**
     * trimEnd removes every trailing slash. For example, "a/b//" becomes "a/b", and a value made
     * only of slashes becomes empty.
     */
    private fun dropLastSlashInUrls(config: GidConfig): GidConfig = config.copy(
        baseUrl = config.baseUrl.trimEnd('/'),
        backendBaseUrl = config.backendBaseUrl.trimEnd('/'),
        loginRedirectUri = config.loginRedirectUri.trimEnd('/'),
        logoutRedirectUri = config.logoutRedirectUri.trimEnd('/'),
    )

    /**
     * Builds a name-to-URL map and passes each entry to GidUtils.validateUrl. Backend paths are
     * appended to backendBaseUrl, so a base "x" with authCodePath "/code" gives "x/code". The
     * redirect URIs are appended to baseUrl and checked only when not blank. The backend entries
     * are checked even when useBackend is false.
     */
    private fun validateUrls(config: GidConfig) {
        mutableMapOf<String, String>().apply {
            put("baseUrl", config.baseUrl)
            put("backendBaseUrl", config.backendBaseUrl)
            put(
                "authOtpPath", "${config.backendBaseUrl}${config.backendPath.authOtpPath}"
            )
            put(
                "authCodePath",
                "${config.backendBaseUrl}${config.backendPath.authCodePath}"
            )
            put("refreshPath", "${config.backendBaseUrl}${config.backendPath.refreshPath}")
            put("revokePath", "${config.backendBaseUrl}${config.backendPath.revokePath}")

            if (config.loginRedirectUri.isNotBlank())
                put("loginRedirectUri", config.baseUrl + config.loginRedirectUri)
            if (config.logoutRedirectUri.isNotBlank())
                put("logoutRedirectUri", config.baseUrl + config.logoutRedirectUri)
        }.forEach { (name, urlStr) ->
            GidUtils.validateUrl(name, urlStr)
        }
    }

    /**
     * Prefers the gid_auth_url string resource and falls back to gid_base_url when that string is
     * empty.
     */
    private fun getAuthUrl(context: Context): String {
        val authUrl = context.getString(R.string.gid_auth_url)
        return if (authUrl.isEmpty()) {
            context.getString(R.string.gid_base_url)
        } else {
            authUrl
        }
    }

    /**
     * Registers an additional logger with GidLogger under the given tag, which defaults to
     * GID_SDK.
     */
    fun addLogger(logger: ILogger, tag: String = "GID_SDK") {
        GidLogger.addLogger(logger, tag)
    }
}
