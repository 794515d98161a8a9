/*
 * Fills the two hooks of AbstractOAuth2CodeRequest for the OAuth2 code flow: the token-exchange
 * parameters and the backend oauth2Code call that takes them.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class SampleOAuth2CodeRequest(code: String, state: String) :
    AbstractOAuth2CodeRequest(code, state) {

    private val backendApi by GidServiceLocator.inject<IBackendApi>()

    /**
     * redirect_uri and code_verifier must match the values sent in the authorization URI:
     * loginRedirectUri and the S256 challenge.
     */
    override fun createParams(): Map<String, String> {
        // The state value is passed through unchanged from the constructor, and scope repeats
        // config.scope from the authorization URI.
        return mapOf(
            "code" to code,
            "scope" to config.scope,
            "code_verifier" to cipher.verifier(),
            "client_id" to config.clientId,
            "grant_type" to "authorization_code",
            "redirect_uri" to config.loginRedirectUri,
            "state" to state
        )
    }

    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken {
        // No catch is used here, so backend errors propagate to the caller.
        return backendApi.oauth2Code(params)
    }

}
