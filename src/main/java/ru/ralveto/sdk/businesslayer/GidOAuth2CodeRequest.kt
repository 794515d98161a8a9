/*
 * Builds the form parameters that exchange an authorization code for an OpenAuthToken and sends
 * them through the injected GidAuthApi. The constructor's client id and redirect URI replace the
 * shared config values only when they are non-null. The code verifier comes from the inherited
 * cipher.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidAuthApi
import ru.ralveto.sdk.objects.OpenAuthToken

class GidOAuth2CodeRequest(
    code: String,
    state: String,
    private val redirectUri: String? = null,
    private val grantType: String = "authorization_code",
    private val clientId: String? = null,
) : AbstractOAuth2CodeRequest(code, state) {
    /**
     * Resolved from the service locator on first use, so building the parameters never touches it.
     */
    private val api: GidAuthApi by lazy { GidServiceLocator.inject(GidAuthApi::class.java) }

    override fun createParams(): Map<String, String> = mapOf(
        "code" to code,
        "state" to state,
        "code_verifier" to cipher.verifier(),
        "client_id" to (clientId ?: config.clientId),
        "grant_type" to grantType,
        "redirect_uri" to (redirectUri ?: config.loginRedirectUri),
        "client_secret" to config.clientSecret,
    )

    @Throws(IOException::class, JSONException::class)
    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken = api.authCode(params)
}
