/*
 * Signs in from a token already held, in two steps. Construction builds fresh request parameters,
 * plus client info taken from the cipher and from the id in the token's id token. createParams
 * then asks the anchor API's openAuth for a code and state, and turns them, with the cipher's
 * verifier, into an authorization_code grant that executeRequest sends to the backend's authCode.
 * The base gets an empty code and state because the code only exists after openAuth.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.datalayer.TokenParser
import ru.ralveto.sdk.objects.AppClientInfo
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.OAuth2Info
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Авторизация токеном.
 */
internal class AuthVendorRequest(private val token: OpenAuthToken?) :
    AbstractAuthCodeRequest("", "", "anchor-to-anchor") {

    private val anchorApi: IAnchorApi by lazy { (GidServiceLocator.inject(IAnchorApi::class.java) as IAnchorApi) }
    /**
     * These lazy delegates must stay declared above clientInfo. Its initializer reads cipher and
     * tokenParser during construction, and a delegate declared later would not yet be set at that
     * point.
     */
    private val cipher: GidCipher by lazy { (GidServiceLocator.inject(GidCipher::class.java) as GidCipher) }
    private val api: IBackendApi by lazy { (GidServiceLocator.inject(IBackendApi::class.java) as IBackendApi) }
    private val tokenParser: TokenParser by lazy { (GidServiceLocator.inject(TokenParser::class.java) as TokenParser) }

    /**
     * Nonce and state are random and are made once per instance, so every openAuth call from this
     * object sends the same pair.
     */
    private val parameters: AuthParameters = AuthParameters(
        clientId = config.clientId,
        redirectUri = config.loginRedirectUri,
        nonce = GidUtils.createRandomString(43),
        scope = config.scope,
        state = GidUtils.createRandomString()
    )

    private val clientInfo: AppClientInfo = getClientInfo()

    /**
     * Throws IllegalArgumentException, which fails construction, when token is null or its id
     * token yields no id.
     */
    private fun getClientInfo(): AppClientInfo {
        cipher.encrypt()
        requireNotNull(token) { "token is null" }
        val userId = requireNotNull(tokenParser.parseToken(token.idToken)?.id) { "userId is null" }

        return AppClientInfo(
            userId = userId,
            appId = storage.appId(),
            deviceId = storage.deviceId(),
            phone = "",
            challenge = cipher.challenge(),
            method = cipher.method()
        )
    }

    private fun getOAuth2Info(): OAuth2Info {
        val params = mapOf(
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
        requireNotNull(token) { "token is null" }
        // This network call runs inside createParams, so building the params can fail before
        // executeRequest is ever reached.
        return anchorApi.openAuth(params, token)
    }

    override fun createParams(): Map<String, String> {

        val oAuth2Info = getOAuth2Info()

        return mapOf(
            "code" to oAuth2Info.code,
            "state" to oAuth2Info.state,
            "code_verifier" to cipher.verifier(),
            "client_id" to config.clientId,
            "device_id" to storage.deviceId(),
            "app_id" to storage.appId(),
            "redirect_uri" to config.loginRedirectUri,
            "grant_type" to "authorization_code"
        )
    }

    override fun executeRequest(params: Map<String, String>): OpenAuthToken =
        api.authCode(params)

}
