/*
 * Refreshes tokens through the backend. createParams takes the current token and sends its refresh
 * token under the refresh_token grant with the configured client id, and executeRequest returns
 * the new OpenAuthToken from refresh.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Обновление токенов на бэке.
 */
internal class BackendRefreshTokenRequest : AbstractRefreshTokenRequest() {

    private val partnerApi: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) as IBackendApi }

    override fun createParams(authToken: OpenAuthToken): Map<String, String> =
        mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to authToken.refreshToken,
            "client_id" to config.clientId
        )

    override fun executeRequest(params: Map<String, String>): OpenAuthToken =
        partnerApi.refresh(params)

}
