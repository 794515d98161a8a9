/*
 * Builds the OAuth2 authorization-code Uri, including a PKCE S256 code challenge taken from the
 * injected cipher. The browser and WebView subclasses turn this Uri into an Intent.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import android.net.Uri
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils

internal abstract class AbstractOAuth2IntentRequest : AbstractRequest<Intent>() {

    private val cipher: GidCipher by GidServiceLocator.inject()

    private val authUrl = config.baseUrl + "/oauth2/auth"

    fun createUri(): Uri {
        // Runs on every createUri call, before challenge() is read. Nonce and state are fresh
        // random strings on each call, and this class does not keep them.
        cipher.encrypt()
        return Uri.parse(authUrl)
            .buildUpon()
            .appendQueryParameter("client_id", config.clientId)
            .appendQueryParameter("redirect_uri", config.loginRedirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", config.scope)
            .appendQueryParameter("nonce", GidUtils.createRandomString())
            .appendQueryParameter("state", GidUtils.createRandomString())
            .appendQueryParameter("code_challenge", cipher.challenge())
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
    }

    companion object

}
