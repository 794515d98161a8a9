/*
 * Builds a refresh_token grant from a stored token's refresh token and the client id and secret in
 * the inherited config. It posts the grant through the lazily injected GidAuthApi and returns the
 * new OpenAuthToken.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidAuthApi
import ru.ralveto.sdk.objects.OpenAuthToken

class GidRefreshTokenRequest : AbstractRefreshTokenRequest() {
    private val partnerApi: GidAuthApi by lazy { GidServiceLocator.inject(GidAuthApi::class.java) }

    override fun createParams(authToken: OpenAuthToken): Map<String, String> = mapOf(
        "grant_type" to "refresh_token",
        "refresh_token" to authToken.refreshToken,
        "client_id" to config.clientId,
        "client_secret" to config.clientSecret,
    )

    @Throws(IOException::class, JSONException::class)
    override fun executeRequest(params: Map<String, String>): OpenAuthToken = partnerApi.refresh(params)
}
