/*
 * Refreshes the stored account token and then uses the fresh token to open an authorization for
 * the given user, app and device. execute reads the current token from account storage, trades its
 * refresh token with the backend, writes the new token back, and only then calls the anchor API
 * with a map built from the constructor values and AuthParameters. Each service is looked up
 * lazily from GidServiceLocator on first use, so all of them must be registered before execute
 * runs.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.AuthParameters
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthInfo

internal class OpenAuth2Request(
        val userId: String, val appId: String, val deviceId: String,
        val verifier: String, val challenge: String, val method: String,
        val parameters: AuthParameters
) : AbstractRequest<OpenAuthInfo>() {
    val partnerApi: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) }
    val anchorApi: IAnchorApi by lazy { GidServiceLocator.inject(IAnchorApi::class.java) }
    val accountStorage: IAccountStorage by lazy { GidServiceLocator.inject(IAccountStorage::class.java) }
    val config: GidConfig by lazy { GidServiceLocator.inject(GidConfig::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): OpenAuthInfo {
        // The !! makes a missing stored account fail with a NullPointerException before any
        // network call is made.
        val token = accountStorage.get()!!
        val body = mapOf(
                "grant_type" to "refresh_token",
                "refresh_token" to token.refreshToken,
                "client_id" to config.clientId
        )
        val freshToken = partnerApi.refresh(body)
        // This save happens before openAuth, so if openAuth throws, the refreshed token has
        // already been stored for later calls.
        accountStorage.put(freshToken)

        val map = mapOf(
                "client_id" to parameters.clientId,
                "user_id" to userId,
                "device_id" to deviceId,
                "app_id" to appId,
                "scope" to parameters.scope,
                "state" to parameters.state,
                "nonce" to parameters.nonce
        )

        return anchorApi.openAuth(map, freshToken)
    }
}
