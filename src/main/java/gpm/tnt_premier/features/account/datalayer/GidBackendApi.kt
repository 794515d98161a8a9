/*
 * Backend API whose base URL comes from the SDK config. Its OTP token request posts the params as
 * JSON with the given headers to token-by-otp and parses the reply into a token.
 */
package gpm.tnt_premier.features.account.datalayer

import ru.ralveto.sdk.SimpleBackendApi
import ru.ralveto.sdk.datalayer.AbstractApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidBackendApi : SimpleBackendApi() {

    /**
     * Lazy, so config is read only on the first baseUrl() call and the result is reused after
     * that.
     */
    private val baseUrlLazy: Lazy<String> = lazy {
        config.backendBaseUrl
    }

    override fun baseUrl(): String {
        return baseUrlLazy.value
    }

    override fun authOtp(params: Map<String, Any?>, headers: Map<String, String>): OpenAuthToken {
        val rawBody = factory.toJsonString(params)
        val urlConnection = createConnection("/app/v2/oauth2/token-by-otp")
        addHeaders(urlConnection, headers)
        post(urlConnection, AbstractApi.APPLICATION_JSON, rawBody)
        // The status is checked before the body is read, so a failed response does not reach the
        // parser.
        checkResponse(urlConnection)
        return factory.createOpenAuthToken(downloadBody(urlConnection.inputStream))
    }

    companion object
}
