/*
 * Requests an OAuth2 authorization code by means of an existing open-auth token. Client, scope,
 * state, nonce and redirect come from the caller's AuthParameters, while device id, app id and the
 * PKCE challenge come from AppClientInfo. The response type is fixed to "code".
 */
package ru.ralveto.sdk.anchor.businesslayer

import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.AppClientInfo
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken
import java.io.IOException

class CodeStateRequest(
    private val token: OpenAuthToken,
    private val clientInfo: AppClientInfo,
    private val parameters: AuthParameters
) :
    AbstractRequest<OAuth2Info>() {

    private val anchorApi: IAnchorApi by lazy { GidServiceLocator.inject(IAnchorApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): OAuth2Info {
        val params = mapOf<String, String>(
            "client_id" to parameters.clientId,
            "device_id" to clientInfo.deviceId,
            "app_id" to clientInfo.appId,
            "scope" to parameters.scope,
            "state" to parameters.state,
            "nonce" to parameters.nonce,
            "redirect_uri" to parameters.redirectUri,
            "response_type" to "code",
            "code_challenge" to clientInfo.challenge,
            "code_challenge_method" to "S256"
        )
        // The token is passed apart from the form fields.
        return anchorApi.openAuth(params, token)
    }
}
