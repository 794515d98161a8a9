/*
 * Logs an account out by revoking its access token on the backend, deleting the stored token and
 * reporting the logout to the anti-fraud wrapper.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.AntiFraudWrapper
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi

internal class LogoutRequest(private val accountName: String) : AbstractRequest<Boolean>() {

    private val accountStorage by GidServiceLocator.inject<IAccountStorage>()
    private val backendApi by GidServiceLocator.inject<IBackendApi>()

    override fun execute(): Boolean {
        // Throws IllegalStateException when no token is stored, so nothing is revoked or removed.
        val token = accountStorage.getToken(accountName) ?: error("Token does not exists")
        val params = mapOf(
            "client_id" to config.clientId,
            "token" to token.accessToken
        )
        backendApi.revoke(params)
        // Runs only after revoke returns; if revoke throws, the token stays stored.
        accountStorage.removeToken(accountName)
        AntiFraudWrapper.sendLogout()
        return true
    }
}
