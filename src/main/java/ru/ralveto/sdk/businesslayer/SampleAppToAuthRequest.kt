/*
 * Supplies the two hooks of AppToAuthTokenRequest. The first is the backend token call, which
 * receives the params map unchanged. The second copies the returned AuthInfo into an OpenAuthToken
 * field by field.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.AuthInfo
import ru.ralveto.sdk.objects.OpenAuthToken

internal class SampleAppToAuthRequest(code: String, state: String) : AppToAuthTokenRequest<AuthInfo>(code, state) {

    val api: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun executeCustomRequest(params: Map<String, String>): AuthInfo {
        return api.auth2Token(params)
    }

    /**
     * Each of the five token fields is copied as is. No value is checked or given a default here.
     */
    override fun createGidToken(customResponse: AuthInfo): OpenAuthToken {
        return OpenAuthToken(
                idToken = customResponse.idToken,
                accessToken = customResponse.accessToken,
                tokenType = customResponse.tokenType,
                refreshToken = customResponse.refreshToken,
                expiresIn = customResponse.expiresIn
        )
    }
}
