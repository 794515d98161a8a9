/*
 * Revokes an access token on the server. createParams receives the access token from the base and
 * pairs it with the configured client id, and executeRequest returns the Boolean result of
 * api.revoke.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IBackendApi

/**
 * Выход из аккаунта на сервере.
 */
internal class BackendLogoutRequest(phone: String, token: String) : AbstractLogoutRequest(phone, token) {

    private val api: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) as IBackendApi }

    override fun createParams(accessToken: String): Map<String, String> =
        mapOf(
            "client_id" to config.clientId,
            "token" to accessToken
        )

    override fun executeRequest(params: Map<String, String>): Boolean =
        api.revoke(params)

}
