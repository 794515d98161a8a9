/*
 * Revokes a token: createParams puts the client id, the given access token and the secret into a
 * map, and executeRequest passes it to the auth API's revoke call, returning its Boolean.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidAuthApi

class GidLogoutRequest(
    phone: String,
    token: String
) : AbstractLogoutRequest(
    phone = phone,
    token = token
) {

    private val api: GidAuthApi by GidServiceLocator.inject()

    override fun createParams(accessToken: String): Map<String, String> {
        return mapOf(
            "client_id" to config.clientId,
            "token" to accessToken,
            "client_secret" to config.clientSecret
        )
    }

    override fun executeRequest(params: Map<String, String>): Boolean = api.revoke(params)
}
