/*
 * IBackendApi built on a base URL passed in by the caller. Only OTP auth does real work: it sends
 * the params as JSON with the given headers to REQUEST_AUTH and parses the returned token. The
 * authCode, oauth2Code and revoke calls throw IllegalStateException.
 */
package gpm.tnt_premier.features.account.mock

import ru.ralveto.sdk.datalayer.AbstractApi
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidBackendMocked(private val baseUrl: String) : AbstractApi(), IBackendApi {

    override fun baseUrl(): String {
        return baseUrl
    }

    override fun authCode(params: Map<String, String>): OpenAuthToken {
        throw IllegalStateException("Called auth code")
    }

    /**
     * Headers are added before post, and checkResponse runs before the body is downloaded, so an
     * error status shows up before token parsing.
     */
    override fun authOtp(params: Map<String, Any?>, headers: Map<String, String>): OpenAuthToken {
        val rawBody = factory.toJsonString(params)
        val urlConnection = createConnection(REQUEST_AUTH)
        addHeaders(urlConnection, headers)
        post(urlConnection, AbstractApi.APPLICATION_JSON, rawBody)
        checkResponse(urlConnection)
        return factory.createOpenAuthToken(downloadBody(urlConnection.inputStream))
    }

    override fun oauth2Code(params: Map<String, String>): OpenAuthToken {
        throw IllegalStateException("Called oauth2 code")
    }

    override fun revoke(params: Map<String, String>): Boolean {
        throw IllegalStateException("Called revoke")
    }

    companion object {
        @Deprecated("Такой путь только в РТ, в СВ вместо него заглушка")
        const val REQUEST_AUTH = "/app/v2/oauth2/token-by-otp"
    }
}
