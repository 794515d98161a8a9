/*
 * Exchanges a partner-app code and state for tokens through the backend's authCode endpoint. It
 * adds the verifier of the cipher held by the base class.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Авторизация в партнерском приложении по коду.
 */
internal class BackendOAuth2CodeRequest(
    code: String,
    state: String,
    private val redirectUri: String? = null,
    private val grantType: String = "authorization_code",
    private val clientId: String? = null
) : AbstractOAuth2CodeRequest(code, state) {

    private val api: IBackendApi by lazy { (GidServiceLocator.inject(IBackendApi::class.java) as IBackendApi) }

    /**
     * A null clientId or redirectUri is replaced by the configured value, and grantType defaults
     * to authorization_code. No device or app ids are sent here.
     */
    override fun createParams(): Map<String, String> =
        mapOf(
            "code" to code,
            "state" to state,
            "code_verifier" to cipher.verifier(),
            "client_id" to (clientId ?: config.clientId),
            "grant_type" to grantType,
            "redirect_uri" to (redirectUri ?: config.loginRedirectUri)
        )

    override fun executeCustomRequest(params: Map<String, String>): OpenAuthToken =
        api.authCode(params)

}
