/*
 * Sends analytics parameters through AbstractApi's connection and response checks, against a base
 * URL read from the service locator's URL provider.
 */
package ru.ralveto.sdk

import java.io.IOException

import ru.ralveto.sdk.datalayer.AbstractApi
import ru.ralveto.sdk.datalayer.IPartnersApi
import ru.ralveto.sdk.datalayer.IUrlProvider

class PartnersApi : AbstractApi(), IPartnersApi {

    /**
     * Requests use the Goya URL of the URL provider.
     */
    override fun baseUrl(): String {
        return GidServiceLocator.inject(IUrlProvider::class.java).getGoyaUrl()
    }

    @Throws(IOException::class)
    override fun sendGoyaAnalytics(params: Map<String, String>) {
        // The response is checked right after the connection is created.
        checkResponse(createConnection("", params))
    }
}
