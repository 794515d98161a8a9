/*
 * Replaces the stored token for config.clientId with one obtained from a subclass-defined refresh
 * call. execute reads the current token and throws IllegalStateException when none is stored. It
 * then builds parameters from that token with createParams, calls executeRequest and saves the
 * result.
 */
package ru.ralveto.sdk.businesslayer

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

abstract class AbstractRefreshTokenRequest : AbstractRequest<OpenAuthToken>() {

    private val accountStorage: IAccountStorage by lazy {
        GidServiceLocator.inject(IAccountStorage::class.java)
    }

    abstract fun createParams(authToken: OpenAuthToken): Map<String, String>

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun execute(): OpenAuthToken {
        val clientId = config.clientId
        val token = accountStorage.getToken(clientId) ?: throw IllegalStateException("Token does not exists")
        // An unexpired token only produces a debug log; the refresh still runs.
        if (!token.isExpired) {
            GidLogger.d("Token is not expired yet")
        }
        val newToken = executeRequest(createParams(token))
        // Reached only if executeRequest returns. An exception leaves the old token in storage.
        accountStorage.setToken(clientId, newToken)
        return newToken
    }

    @Throws(IOException::class, JSONException::class)
    abstract fun executeRequest(params: Map<String, String>): OpenAuthToken

}
