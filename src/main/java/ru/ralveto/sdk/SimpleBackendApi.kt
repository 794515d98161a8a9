/*
 * Calls the backend's JSON endpoints for auth codes, token refresh, OTP login, revocation and
 * scoring, plus a user-info endpoint, and turns each response into a domain object. Every method
 * follows the same sequence from AbstractApi. It builds a connection to a path looked up through
 * the path provider, attaches headers, and writes a JSON body where there is one. It then checks
 * the response and reads and parses the body. Endpoint paths come only from the path provider,
 * while baseUrl supplies the configured backend root.
 */
package ru.ralveto.sdk

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.datalayer.AbstractApi
import ru.ralveto.sdk.datalayer.BackendPath
import ru.ralveto.sdk.datalayer.GidPath
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.datalayer.IPathProvider
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

internal open class SimpleBackendApi internal constructor() : AbstractApi(), IBackendApi {

    /**
     * Resolved from the service locator on first use, so an IPathProvider must be registered there
     * before any request method runs.
     */
    val pathProvider: IPathProvider by lazy { GidServiceLocator.inject(IPathProvider::class.java) }

    override fun baseUrl(): String = config.backendBaseUrl

    @Throws(IOException::class, JSONException::class)
    override fun authCode(params: Map<String, String>): OpenAuthToken {
        val postBody = factory.toJsonString(params)
        val connection = createConnection(pathProvider.getPath(BackendPath.REQUEST_AUTH_CODE))
        addHeaders(connection, config.customHeaders)
        post(connection, AbstractApi.APPLICATION_JSON, postBody)
        // The response body is read only after checkResponse returns, so parsing never starts on a
        // connection that failed that check.
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun refresh(params: Map<String, String>): OpenAuthToken {
        val postBody = factory.toJsonString(params)
        val connection = createConnection(pathProvider.getPath(BackendPath.REQUEST_REFRESH))
        addHeaders(connection, config.customHeaders)
        post(connection, AbstractApi.APPLICATION_JSON, postBody)
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun requestUserInfo(accessToken: String): UserInfo {
        // Unlike the other calls, this one writes no body, and it sends access-token headers
        // instead of the configured custom headers.
        val connection = createConnection(pathProvider.getPath(GidPath.REQUEST_USER_INFO))
        addHeaders(connection, createAuthenticatedHeadersUserInfo(accessToken))
        checkResponse(connection)
        return factory.createUserInfo(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun revoke(params: Map<String, String>): Boolean {
        val postBody = factory.toJsonString(params)
        val connection = createConnection(pathProvider.getPath(BackendPath.REQUEST_REVOKE))
        addHeaders(connection, config.customHeaders)
        post(connection, AbstractApi.APPLICATION_JSON, postBody)
        checkResponse(connection)
        // The payload is not parsed: the result is true only when the response body is empty, and
        // any content at all yields false.
        return downloadBody(connection.inputStream).isEmpty()
    }

    @Throws(IOException::class, JSONException::class)
    override fun score(params: Map<String, String>): ScoreInfo {
        val postBody = factory.toJsonString(params)
        val connection = createConnection(pathProvider.getPath(BackendPath.REQUEST_SCORE))
        addHeaders(connection, config.customHeaders)
        post(connection, AbstractApi.APPLICATION_JSON, postBody)
        checkResponse(connection)
        return factory.createScoreInfo(downloadBody(connection.inputStream))
    }

    @Throws(IOException::class, JSONException::class)
    override fun authOtp(params: Map<String, Any?>, headers: Map<String, String>): OpenAuthToken {
        val postBody = factory.toJsonString(params)
        val connection = createConnection(pathProvider.getPath(BackendPath.REQUEST_AUTH_OTP))
        // Caller headers take precedence, and configured custom headers only fill in names the
        // caller did not set.
        addHeaders(connection, headers.prepareHeaders(config.customHeaders))
        post(connection, AbstractApi.APPLICATION_JSON, postBody)
        checkResponse(connection)
        return factory.createOpenAuthToken(downloadBody(connection.inputStream))
    }

    // Adds the given headers that are not already present in the receiver
    private fun Map<String, String>.prepareHeaders(mandatoryHeaders: Map<String, String>): Map<String, String> {
        // Works on a copy, so the caller's header map is left unchanged.
        val result = this.toMutableMap()
        // Example: caller {"X-A":"1"} with mandatory {"X-A":"2","X-B":"3"} gives
        // {"X-A":"1","X-B":"3"}.
        mandatoryHeaders.forEach { (t, u) ->
            if (!result.containsKey(t)) {
                result[t] = u
            }
        }
        return result
    }
}
