/*
 * Exchanges a code and state already received for tokens at the backend's authCode endpoint. It
 * sends them together with the cipher's verifier and the stored device and app ids. A null
 * redirectUri or clientId falls back to config.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Авторизация на backend по коду.
 */
internal class BackendAuthCodeRequest(
    code: String,
    state: String,
    private val redirectUri: String? = null,
    private val grantType: String,
    private val clientId: String? = null,
    authType: String
) : AbstractAuthCodeRequest(code, state, authType) {

    private val api: IBackendApi by lazy { (GidServiceLocator.inject(IBackendApi::class.java) as IBackendApi) }
    private val cipher: GidCipher by lazy { (GidServiceLocator.inject(GidCipher::class.java) as GidCipher) }

    /**
     * code and state come from the base constructor. For example, a null clientId sends
     * config.clientId, while an explicit one is sent unchanged. Unlike the OAuth2 request, this
     * map also carries scope, device_id and app_id.
     */
    override fun createParams(): Map<String, String> =
        mapOf(
            "code" to code,
            "state" to state,
            "scope" to config.scope,
            "code_verifier" to cipher.verifier(),
            "client_id" to (clientId ?: config.clientId),
            "device_id" to storage.deviceId(),
            "app_id" to storage.appId(),
            "redirect_uri" to (redirectUri ?: config.loginRedirectUri),
            "grant_type" to grantType
        )

    override fun executeRequest(params: Map<String, String>): OpenAuthToken =
        api.authCode(params)

}
