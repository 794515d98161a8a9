/*
 * Returns a valid token for the account and contacts the backend only when the stored token has
 * expired. The refresh sends the stored refresh token and config.clientId, and the new token is
 * saved before it is returned.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class RefreshTokenRequest(private val accountName: String) : AbstractRequest<OpenAuthToken>() {

    private val accountStorage: IAccountStorage by GidServiceLocator.inject()
    private val backendApi: IBackendApi by GidServiceLocator.inject()

    override fun execute(): OpenAuthToken {
        // An account with no stored token fails with IllegalStateException rather than returning
        // null.
        val oldToken = accountStorage.getToken(accountName) ?: throw IllegalStateException("Token does not exists")
        if (!oldToken.isExpired) return oldToken

        val refreshTokenMap = mapOf(
            "grant_type" to "refresh_token",
            "refresh_token" to oldToken.refreshToken,
            "client_id" to config.clientId
        )
        val newToken = backendApi.refresh(refreshTokenMap)
        // The new token is stored under the name produced by GidUtils.clearPhone rather than under
        // the name it was read from.
        val clearedAccountName = GidUtils.clearPhone(accountName)

        accountStorage.setToken(clearedAccountName, newToken)
        return newToken
    }
}
