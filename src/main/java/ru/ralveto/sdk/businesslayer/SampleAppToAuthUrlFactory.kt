/*
 * Builds the browser URI that starts an OAuth2 authorization-code request with PKCE. The endpoint
 * is the backend base URL from Android string resources joined with a fixed path. The query
 * carries the caller's AuthParameters plus a challenge from the shared GidCipher. The cipher,
 * config and context come lazily from GidServiceLocator.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.net.Uri
import java.security.NoSuchAlgorithmException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.R
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.GidConfig

internal class SampleAppToAuthUrlFactory {

    private val cipher: GidCipher by lazy { GidServiceLocator.inject(GidCipher::class.java) }
    val config: GidConfig by lazy { GidServiceLocator.inject(GidConfig::class.java) }
    val context: Context by lazy { GidServiceLocator.inject(Context::class.java) }

    val baseUrl: String by lazy { context.getString(R.string.gid_backend_base_url) }
    /**
     * The getter uses plain concatenation, so a base URL ending in a slash yields a double slash
     * before oauth2, and one without a trailing slash yields a single slash.
     */
    val appToAuthUrl: String get() = "$baseUrl$REQUEST_OAUTH2_AUTH"

    @Throws(NoSuchAlgorithmException::class)
    fun createAppToAuthUri(parameters: AuthParameters) : Uri {
        val appToAuthUrl = appToAuthUrl
        // This call runs before challenge() is read, so the query carries the challenge produced
        // after it.
        cipher.encrypt()
        return Uri.parse(appToAuthUrl)
            .buildUpon()
            .appendQueryParameter("client_id", parameters.clientId)
            .appendQueryParameter("redirect_uri", parameters.redirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", parameters.scope)
            .appendQueryParameter("nonce", parameters.nonce)
            .appendQueryParameter("state", parameters.state)
            .appendQueryParameter("code_challenge", cipher.challenge())
            .appendQueryParameter("code_challenge_method", "S256")
            .build()
    }

    companion object {
        const val REQUEST_OAUTH2_AUTH = "/oauth2/auth"
    }
}
