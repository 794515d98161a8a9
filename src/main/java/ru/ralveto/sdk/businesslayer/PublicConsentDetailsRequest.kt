/*
 * Requests the public consent details, sending the configured scope and client id plus the gid
 * given to the constructor as query parameters, and returns the API result unchanged.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidConsentScopes

internal class PublicConsentDetailsRequest(private val gid: String) : AbstractRequest<GidConsentScopes>() {

    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): GidConsentScopes {
        val queryParams = mapOf(
            "scope" to config.scope,
            "client_id" to config.clientId,
            "gid" to gid
        )

        return api.requestPublicConsentDetails(queryParams)
    }
}
