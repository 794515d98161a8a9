package ru.ralveto.sdk

import java.io.IOException

import ru.ralveto.sdk.datalayer.AbstractApi
import ru.ralveto.sdk.datalayer.IPartnersApi

class PartnersApi : AbstractApi(), IPartnersApi {

    /**
     * Requests use goyaUrl from the inherited config.
     */
    override fun baseUrl(): String {
        return config.goyaUrl
    }

    /**
     * Declares IOException for Java callers, and checkResponse failures propagate.
     */
    @Throws(IOException::class)
    override fun sendGoyaAnalytics(params: Map<String, String>) {
        checkResponse(createConnection("", params))
    }
}
