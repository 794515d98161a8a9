/*
 * Requests the consent scope details for a gid: execute sends the configured scope and client id
 * together with the gid to the API and returns the parsed GidConsentScopes.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidConsentScopes

class ConsentDetailsRequest(
    private val gid: String
) : AbstractRequest<GidConsentScopes>() {

    private val api: IGidApi by lazy { GidServiceLocator.inject(IGidApi::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): GidConsentScopes {
        val params = mapOf(
            "scope" to config.scope,
            "client_id" to config.clientId,
            "gid" to gid
        )
        return api.requestConsentDetails(params)
    }

}
