/*
 * Fetches a score for a gid from the backend. execute builds a query map from the configured
 * client id, a fixed version string, the platform name, the stored device id and the gid, then
 * hands it to the backend API. The API and the storage are resolved from the service locator only
 * on first use.
 */
package ru.ralveto.sdk.businesslayer

import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.objects.ScoreInfo

class BackendScoreRequest(
    val gid: String
) : AbstractRequest<ScoreInfo>() {

    private val api: IBackendApi by lazy { GidServiceLocator.inject(IBackendApi::class.java) }

    private val storage: GidStorage by lazy { GidServiceLocator.inject(GidStorage::class.java) }

    @Throws(IOException::class, JSONException::class)
    override fun execute(): ScoreInfo {
        val params = mapOf(
            "client_id" to config.clientId,
            "vn" to "5.6.2",
            "os" to "android",
            "device" to storage.deviceId(),
            "gid" to gid
        )
        return api.score(params)
    }
}
