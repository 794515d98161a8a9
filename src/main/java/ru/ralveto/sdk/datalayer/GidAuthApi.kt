/*
 * Sends token, refresh and revoke requests to the backend as form-encoded POSTs and parses the
 * JSON replies. Each of the four request methods follows the same order: encode params with
 * factory, open a connection to a fixed path, POST, check the response and only then read the
 * body. User info, score and the deprecated oauth2Code simply defer to AbstractApi. The endpoints
 * here are constants, not values from GidApiPathProvider, so resource overrides of backend paths
 * do not change them.
 */
package ru.ralveto.sdk.datalayer

import java.io.IOException
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import org.json.JSONException
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

/**
 * Дефолтная реализация [IBackendApi].
 */

open class GidAuthApi : AbstractApi(), IBackendApi {

    @Deprecated(
        message = "Use authCode()",
        replaceWith = ReplaceWith("authCode()"),
        level = DeprecationLevel.WARNING
    )
    override fun oauth2Code(params: Map<String, String>): OpenAuthToken = super.oauth2Code(params)

    override fun baseUrl() = config.baseUrl

    @Throws(IOException::class, JSONException::class)
    override fun authOtp(params: Map<String, Any?>, headers: Map<String, String>): OpenAuthToken {
        val body = factory.toFormString(params)
        val endpoint = REQUEST_AUTH_TOKEN_DEFAULT

        val conn = createConnection(endpoint)
        addHeaders(conn, headers)
        post(conn, APPLICATION_FORM, body)
        // The body is read only after checkResponse has returned, so a failing status stops the
        // call before the stream is read or parsed.
        checkResponse(conn)
        val stream = conn.inputStream
        val json = downloadBody(stream)
        return factory.createOpenAuthToken(json)
    }

    @Throws(IOException::class, JSONException::class)
    override fun authCode(params: Map<String, String>): OpenAuthToken {
        val body = factory.toFormString(params)
        val endpoint = REQUEST_AUTH_TOKEN_DEFAULT

        val conn = createConnection(endpoint)
        post(conn, APPLICATION_FORM, body)
        checkResponse(conn)
        val stream = conn.inputStream
        val json = downloadBody(stream)
        return factory.createOpenAuthToken(json)
    }

    @Throws(IOException::class, JSONException::class)
    override fun refresh(params: Map<String, String>): OpenAuthToken {
        val body = factory.toFormString(params)
        val endpoint = REQUEST_AUTH_TOKEN_DEFAULT

        val conn = createConnection(endpoint)
        post(conn, APPLICATION_FORM, body)
        checkResponse(conn)
        val stream = conn.inputStream
        val json = downloadBody(stream)
        return factory.createOpenAuthToken(json)
    }

    override fun requestUserInfo(accessToken: String): UserInfo =
        super.requestUserInfo(accessToken)

    @Throws(IOException::class)
    override fun revoke(params: Map<String, String>): Boolean {
        val body = factory.toFormString(params)
        val endpoint = REQUEST_REVOKE_DEFAULT

        val conn = createConnection(endpoint)
        post(conn, APPLICATION_FORM, body)
        checkResponse(conn)

        val stream = conn.inputStream
        val json = downloadBody(stream)
        // Success is judged by the reply body alone: an empty body gives true, and any non-empty
        // body gives false even though the status already passed checkResponse.
        return json.isEmpty()
    }

    override fun score(params: Map<String, String>): ScoreInfo = super.score(params)

    companion object {

        protected const val REQUEST_AUTH_TOKEN_DEFAULT = "/oauth2/token"
        protected const val REQUEST_REVOKE_DEFAULT = "/oauth2/revoke"
    }
}
