/*
 * Sends analytics parameters by passing the result of createConnection, called with an empty path,
 * to checkResponse. The base URL comes lazily from the IUrlProvider that the service locator
 * supplies on first use.
 */
package ru.ralveto.sdk.datalayer

import ru.ralveto.sdk.GidServiceLocator

internal class GoyaApi : AbstractApi(), IGoyaApi {
    private val urlProvider: IUrlProvider by lazy {
        GidServiceLocator.inject(IUrlProvider::class.java)
    }

    override fun baseUrl(): String {
        return urlProvider.getGoyaUrl()
    }

    override fun sendGoyaAnalytics(params: Map<String, String>) {
        checkResponse(createConnection("", params))
    }
}
