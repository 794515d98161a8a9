/*
 * Fetches the public branding for the configured client id, stores it in BrandingProvider and
 * returns the same object, replacing any branding stored before on each run.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.BrandingProvider
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.Branding

internal class PublicBrandingRequest : AbstractRequest<Branding>() {

    private val api: IGidApi by GidServiceLocator.inject()

    override fun execute(): Branding {
        val queryParams = mapOf("client_id" to config.clientId)
        val response = api.requestPublicBranding(queryParams)
        BrandingProvider.branding = response

        return response
    }
}
