/*
 * Collects the tokens of stored accounts, skipping the account named by the configured client id.
 * Only complete, unexpired tokens whose scope contains anchor_validate are kept. Each kept token
 * is keyed by the phone number the API returns for its access token.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.OpenAuthToken

internal class FetchVendorUsersRequest : AbstractRequest<Map<String, OpenAuthToken>>() {

    private val accountStorage by GidServiceLocator.inject<IAccountStorage>()
    private val gidApi by GidServiceLocator.inject<IGidApi>()

    override fun execute(): Map<String, OpenAuthToken> {
        val anchorUsers = accountStorage.getAccounts()
        return mutableMapOf<String, OpenAuthToken>().apply {
            anchorUsers.forEach {
                val token = accountStorage.getToken(it.name)
                if (it.name != config.clientId
                    && tokenIsAvailable(token)
                    && token != null
                ) {
                    val userInfo = gidApi.requestUserInfo(token.accessToken)
                    // If two accounts report the same phone, only the later token stays in the
                    // map. Any exception from the API call is not caught here and ends the whole
                    // request.
                    put(userInfo.phone, token)
                }
            }
        }
    }

    private fun tokenIsAvailable(token: OpenAuthToken?) =
        token != null
            && token.idToken.isNotBlank()
            && token.accessToken.isNotBlank()
            && token.refreshToken.isNotBlank()
            && !token.isExpired
            && token.scope.contains("anchor_validate")
}
