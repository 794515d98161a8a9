/*
 * Fetches score info for an account by sending the device tag, under the tid key, together with
 * the account's stored token to the Gid API.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.ScoreInfo

internal class ScoreRequest(private val accountName: String) : AbstractRequest<ScoreInfo>() {

    private val gidApi by GidServiceLocator.inject<IGidApi>()
    private val accountStorage by GidServiceLocator.inject<IAccountStorage>()
    private val storage by GidServiceLocator.inject<GidStorage>()

    override fun execute(): ScoreInfo {
        val params = mapOf("tid" to storage.deviceTag())
        // Throws IllegalStateException when the account has no stored token; by then deviceTag()
        // has already been read.
        val token = accountStorage.getToken(accountName) ?: error("Token does not exists")

        return gidApi.requestScore(params, token)
    }

}
