/*
 * Requests an AnonymToken from the anchor API. It passes the app id and device id as a two-entry
 * map under the keys appId and deviceId.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAnchorApi
import ru.ralveto.sdk.objects.AnonymToken

internal class FetchAnonymToken(
    private val appId: String,
    private val deviceId: String,
) : AbstractRequest<AnonymToken>() {

    private val api by GidServiceLocator.inject<IAnchorApi>()

    override fun execute(): AnonymToken {
        val params = mapOf(
            "appId" to appId,
            "deviceId" to deviceId,
        )
        return api.fetchAnonymToken(params)
    }
}
