/*
 * Runs the app-to-app OAuth2 request on top of GidApi's connection helpers. openAuth builds
 * headers from the OpenAuthToken and opens a connection to the a2a path with the given parameters.
 * It attaches the headers, runs checkResponse, and only then reads the body and turns it into
 * OAuth2Info through the inherited factory.
 */
package ru.ralveto.sdk.anchor.datalayer

import java.io.IOException
import kotlin.Throws
import org.json.JSONException
import ru.ralveto.sdk.datalayer.GidApi
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.AnonymToken
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Implementation of the GID API
 */
class GidAnchorApi : GidApi(), IAnchorApi {

    @Throws(IOException::class, JSONException::class)
    override fun openAuth(
            params: Map<String, String>,
            token: OpenAuthToken
    ): OAuth2Info {
        val headers = createAuthenticatedHeaders(token)
        // The parameter map goes only into the connection; the token reaches the request solely
        // through the headers built above.
        val connection = createConnection(REQUEST_OAUTH2_AUTH, params)
        addHeaders(connection, headers)
        // IOException and JSONException from these steps are not caught here and reach the caller,
        // as the annotation declares.
        checkResponse(connection)
        val response = downloadBody(connection.inputStream)
        return factory.createOAuth2Info(response)
    }

    override fun fetchAnonymToken(params: Map<String, String>): AnonymToken {
        TODO("Not yet implemented")
    }

    override fun refreshAnonymToken(token: AnonymToken): AnonymToken {
        TODO("Not yet implemented")
    }

    companion object {
        const val REQUEST_OAUTH2_AUTH = "/oauth2/auth/a2a"
    }
}
