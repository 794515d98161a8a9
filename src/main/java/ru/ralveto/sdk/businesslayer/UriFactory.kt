/*
 * Builds the OAuth login and logout URIs from GidConfig and GidClientConfig, which are re-read
 * from their providers on every access. createLoginUri calls the cipher, adds client, redirect,
 * scope and nonce, saves a state value in the GidState preferences, then adds the PKCE challenge,
 * optional device info, analytics and optional quuid and login tag, and fires an INIT tracking
 * event. Private Uri.Builder extensions each append one group and return the builder for chaining.
 * The analytics step reads the saved state, so saving must come first.
 */
package ru.ralveto.sdk.businesslayer

import android.content.SharedPreferences
import android.net.Uri
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.KfpManager
import ru.ralveto.sdk.PrefsFactory
import ru.ralveto.sdk.datalayer.CryptoUtils
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidClientConfigProvider
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.trackers.TrackEventManager
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidClientConfig
import ru.ralveto.sdk.objects.GidConfig

/*
 Класс для формирвания Uri для oauth
 */
@Suppress("ReturnCount", "ComplexMethod", "TooManyFunctions")
internal class UriFactory {

    private val cipher: GidCipher by GidServiceLocator.inject()
    /**
     * Opened on first use; the same store holds the state written during login and read back when
     * the sid is built.
     */
    private val preferences: SharedPreferences by lazy { PrefsFactory.getOrCreate("GidState") }

    private val clientConfig: GidClientConfig get() = GidClientConfigProvider.clientConfig
    private val config: GidConfig get() = GidConfigProvider.config

    fun createLoginUri(
        loginRedirectUri: String?,
        quuid: String?,
        flowName: String?,
        loginTag: String?,
        currentState: String?
    ): Uri {
        // Runs on every login URI build, ahead of the cipher.challenge() read below that is sent
        // with method S256.
        cipher.encrypt()

        val builder = Uri.parse("${config.baseUrl}$REQUEST_OAUTH2_AUTH")
            .buildUpon()
            .appendQueryParameter("client_id", config.clientId)
            .appendLoginRedirectUri(loginRedirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", config.scope)
            .appendQueryParameter("nonce", GidUtils.createRandomString())

        // A caller-supplied state is reused as is; otherwise a new random string is made with
        // length argument 43.
        val state = currentState ?: GidUtils.createRandomString(43)
        val editor = preferences.edit()
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // getString in the analytics step already sees this state.
        editor.putString("state", state)
        editor.apply()

        // Parameters appear in chain order; quuid and login_tag are left out entirely when null.
        builder.appendQueryParameter("state", state)
            .appendQueryParameter("code_challenge", cipher.challenge())
            .appendQueryParameter("code_challenge_method", "S256")
            .appendKfpDeviceInfoQueryParameter()
            .appendAnalyticsQueryParameters()
            .appendQueryParameterSafe("quuid", quuid)
            .appendQueryParameterSafe("login_tag", loginTag)

        val uri = builder.build()
        GidLogger.d("Open $uri")
        // Событие инициализации авторизации
        TrackEventManager.trackEvent(
            eventType = GidClientConfig.EventType.INIT,
            flowName = flowName
        )
        return uri
    }

    /**
     * Adds device, vn and os only when enableKfp is on; otherwise the builder passes through
     * unchanged.
     */
    private fun Uri.Builder.appendKfpDeviceInfoQueryParameter(): Uri.Builder {
        return this.apply {
            if (clientConfig.enableKfp) {
                appendQueryParameter("device", KfpManager.getDeviceTag())
                appendQueryParameter("vn", KfpManager.getLibraryVersion())
                appendQueryParameter("os", "android")
            }
        }
    }

    /**
     * [logoutRedirectUri] - uri, куда надо перейти с middle-страницы после окончания выхода
     */
    fun createLogoutUri(idToken: String, logoutRedirectUri: String?): Uri {
        val builder = Uri.parse("${config.baseUrl}$REQUEST_LOGOUT")
            .buildUpon()
            .appendQueryParameter(PARAM_ID_TOKEN_HINT, idToken)
            .appendLogoutRedirectUri(logoutRedirectUri)

        return builder.build()
    }

    private fun Uri.Builder.appendAnalyticsQueryParameters(): Uri.Builder {
        // Example: useLiteApi and goya both true go straight to the lite parameters; if either is
        // false, the trackers list decides instead.
        if (GidSdk.useLiteApi && clientConfig.goya) {
            appendLiteApiAnalyticsQueryParameters()
        } else {
            appendPublicApiAnalyticsQueryParameters()
        }
        return this
    }

    /**
     * Each of cid, session_id, appmetrica_device_id and product_name is appended only when its
     * config value is non-empty.
     */
    private fun Uri.Builder.appendLiteApiAnalyticsQueryParameters(): Uri.Builder {
        return this.apply {
            if (config.cid.isNotEmpty()) {
                // id клиента в верхеуровневом проекте
                appendQueryParameter("cid", config.cid)
            }
            if (config.sessionId.isNotEmpty()) {
                // id сессии
                appendQueryParameter("session_id", config.sessionId)
            }
            if (config.appmetricaDeviceId.isNotEmpty()) {
                // id устройства из AppMetrica
                appendQueryParameter("appmetrica_device_id", config.appmetricaDeviceId)
            }
            if (config.productName.isNotEmpty()) {
                // наименование продукта
                appendQueryParameter("product_name", config.productName)
            }
        }
    }

    private fun Uri.Builder.appendPublicApiAnalyticsQueryParameters(): Uri.Builder {
        val useTrackingReceiver = clientConfig.trackers.contains("tracking_receiver")
        val useGoya = clientConfig.trackers.contains("goya")

        // tracking_receiver takes priority: with both trackers, sid plus the lite parameters are
        // added once; with only goya, no sid; with neither, nothing.
        when {
            // The sid is derived by CryptoUtils from the state stored by createLoginUri, or from
            // null if none is stored.
            useTrackingReceiver -> {
                // id сессии, первый параметр будет state
                appendQueryParameter("sid", CryptoUtils.generateSessionId(preferences.getString("state", null)))
                // остальные параметры - как в новой реализации GOYA
                appendLiteApiAnalyticsQueryParameters()
            }
            useGoya -> appendLiteApiAnalyticsQueryParameters()
        }
        return this
    }

    private fun Uri.Builder.appendLoginRedirectUri(loginRedirectUri: String?): Uri.Builder {
        // A non-null argument overrides config.loginRedirectUri, so exactly one redirect_uri is
        // always added.
        loginRedirectUri?.let {
            appendQueryParameter("redirect_uri", it)
        } ?: appendQueryParameter("redirect_uri", config.loginRedirectUri)
        return this
    }

    private fun Uri.Builder.appendLogoutRedirectUri(logoutRedirectUri: String?): Uri.Builder {
        logoutRedirectUri?.let {
            appendQueryParameter(PARAM_POST_LOGOUT_REDIRECT_URI, it)
        } ?: appendQueryParameter(PARAM_POST_LOGOUT_REDIRECT_URI, config.logoutRedirectUri)
        return this
    }

    /**
     * Добавляет параметр в QueryParams только тогда, когда [value] не null
     */
    private fun Uri.Builder.appendQueryParameterSafe(key: String, value: String?): Uri.Builder {
        // A null value leaves the key out of the query.
        return this.apply {
            value?.let { appendQueryParameter(key, it) }
        }
    }

    companion object {
        // login
        private const val REQUEST_OAUTH2_AUTH = "/oauth2/auth"

        // logout
        private const val REQUEST_LOGOUT = "/oauth2/sessions/logout"
        private const val PARAM_POST_LOGOUT_REDIRECT_URI = "post_logout_redirect_uri"
        private const val PARAM_ID_TOKEN_HINT = "id_token_hint"
    }
}
