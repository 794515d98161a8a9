/*
 * Returns the token saved for an account name in the injected account storage, which may be null.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.OpenAuthToken

class GetTokenForUserRequest(
    private val accountName: String
) : AbstractRequest<OpenAuthToken?>() {

    private val storage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): OpenAuthToken? {
        return storage.getToken(accountName)
    }
}
