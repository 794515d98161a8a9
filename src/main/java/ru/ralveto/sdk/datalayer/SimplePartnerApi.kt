/*
 * Sends authorization requests to the backend, and every call follows the same path. The params
 * are serialized as JSON or as a form, and a connection is opened for an endpoint path joined to
 * baseUrl. The body is posted, the response is checked against that path, and then the body is
 * downloaded and parsed by the factory into an OpenAuthToken or an AuthInfo. The connection and
 * post helpers, the factory and the content types come from AbstractApi. The base url is read from
 * a string resource through a Context taken from the service locator.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.AuthInfo
import ru.ralveto.sdk.objects.OpenAuthToken
import java.io.IOException

class SimplePartnerApi : AbstractApi(), IBackendApi {

    companion object {
        const val API_VERSION = "v0.2"
        /**
         * With API_VERSION "v0.2" this becomes "/api/v0.2/backend/oauth/token", the same string as
         * REQUEST_BACKEND_OPEN_TOKEN, so refresh and openAuthToken post to one endpoint and differ
         * only in their params.
         */
        const val REQUEST_API_V_BACKEND_OAUTH_TOKEN = "/api/$API_VERSION/backend/oauth/token"

        const val REQUEST_AUTH = "/api/$API_VERSION/backend/auth"

        const val REQUEST_BACKEND_OPEN_TOKEN = "/api/$API_VERSION/backend/oauth/token"


        const val REQUEST_OAUTH2_TOKEN = "/oauth2/token"
        const val REQUEST_OAUTH2_AUTH = "/oauth2/auth"
    }

    val context by lazy { GidServiceLocator.inject<Context>() }
    /**
     * The resource is read once, on first use, and the cached value is reused for every request
     * after that.
     */
    val baseUrl by lazy { context.getString(R.string.gid_backend_base_url) }

    override fun baseUrl(): String {
        return baseUrl
    }

    @Throws(IOException::class, JSONException::class)
    override fun openAuthToken(params: Map<String, String>): OpenAuthToken {
        val json = factory.toJsonString(params)
        val connection = createConnection(REQUEST_BACKEND_OPEN_TOKEN)
        post(connection, APPLICATION_JSON, json)
        // The response is checked before the body is read, and the endpoint path is passed along
        // with the connection.
        checkResponse(REQUEST_BACKEND_OPEN_TOKEN, connection)
        
        val bodyJson = connection.inputStream.downloadBody()
        return factory.createOpenAuthToken(bodyJson)
    }

    @Throws(IOException::class, JSONException::class)
    override fun auth2Token(params: Map<String, String>): AuthInfo {
        // Only this call sends the params form-encoded, with APPLICATION_FORM; the other calls
        // send JSON.
        val json = factory.toFormString(params)
        val connection = createConnection(REQUEST_OAUTH2_TOKEN)
        post(connection, APPLICATION_FORM, json)
        checkResponse(REQUEST_OAUTH2_TOKEN, connection)
        val bodyJson = connection.inputStream.downloadBody()
        return factory.createAuthInfo(bodyJson)
    }

    @Throws(IOException::class, JSONException::class)
    override fun authByOtp(params: Map<String, String>, headers: Map<String, String>): AuthInfo {
        val json = factory.toJsonString(params)
        val connection = createConnection(REQUEST_AUTH)
        // The caller's extra headers are set before post writes the body, because they have to be
        // on the connection before the request goes out.
        addHeaders(connection, headers)
        post(connection, APPLICATION_JSON, json)
        checkResponse(REQUEST_AUTH, connection)

        val bodyJson = connection.inputStream.downloadBody()
        return factory.createAuthInfo(bodyJson)
    }

    @Throws(IOException::class, JSONException::class)
    override fun refresh(params: Map<String, String>): OpenAuthToken {
        val json = factory.toJsonString(params)
        val connection = createConnection(REQUEST_API_V_BACKEND_OAUTH_TOKEN)
        post(connection, APPLICATION_JSON, json)
        checkResponse(REQUEST_API_V_BACKEND_OAUTH_TOKEN, connection)

        val bodyJson = connection.inputStream.downloadBody()
        return factory.createOpenAuthToken(bodyJson)
    }

}
