/*
 * An anchor API client built on GidApi. It takes its base URL from the inherited config and uses
 * the inherited connection helpers. openAuth adds token-based headers to a connection for the a2a
 * OAuth2 endpoint, checks the response, and then parses the body into OAuth2Info through the
 * factory.
 */
package ru.ralveto.sdk

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.datalayer.GidApi
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.AnonymToken
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

class GidAnchorApi : GidApi(), IAnchorApi {
    companion object {
        const val REQUEST_OAUTH2_AUTH = "/oauth2/auth/a2a"
    }

    override fun baseUrl(): String {
        return config.baseUrl
    }

    override fun fetchAnonymToken(params: Map<String, String>): AnonymToken {
        TODO("Not yet implemented")
    }

    override fun refreshAnonymToken(token: AnonymToken): AnonymToken {
        TODO("Not yet implemented")
    }

    @Throws(IOException::class, JSONException::class)
    override fun openAuth(params: Map<String, String>, token: OpenAuthToken): OAuth2Info {
        val headers = createAuthenticatedHeaders(token)
        val connection = createConnection(REQUEST_OAUTH2_AUTH, params, true)
        addHeaders(connection, headers)
        // The check runs before the body is read. IOException or JSONException raised by these
        // steps reaches the caller, as the method declares.
        checkResponse(connection)
        val response = downloadBody(connection.getInputStream())
        return factory.createOAuth2Info(response)
    }
}
