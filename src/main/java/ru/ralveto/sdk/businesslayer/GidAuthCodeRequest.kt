/*
 * Builds the fields for exchanging an authorization code for a token. createParams assembles the
 * form values, and executeRequest sends them to the injected auth API's authCode call. Code, state
 * and authType are passed on to the superclass.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidAuthApi
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.objects.OpenAuthToken

class GidAuthCodeRequest(
    code: String,
    state: String,
    private val redirectUri: String? = null,
    private val grantType: String,
    private val clientId: String? = null,
    authType: String
) : AbstractAuthCodeRequest(
    code = code,
    state = state,
    authType = authType
) {

    private val api: GidAuthApi by GidServiceLocator.inject()
    private val cipher: GidCipher by GidServiceLocator.inject()

    override fun createParams(): Map<String, String> {
        // A null redirectUri or clientId falls back to the shared config, and device_id and app_id
        // are read from storage each time the map is built.
        return mapOf(
            "code" to code,
            "state" to state,
            "code_verifier" to cipher.verifier(),
            "client_id" to (clientId ?: config.clientId),
            "device_id" to storage.deviceId(),
            "app_id" to storage.appId(),
            "redirect_uri" to (redirectUri ?: config.loginRedirectUri),
            "grant_type" to grantType,
            "client_secret" to config.clientSecret
        )
    }

    override fun executeRequest(
        params: Map<String, String>
    ): OpenAuthToken = api.authCode(params)
}
