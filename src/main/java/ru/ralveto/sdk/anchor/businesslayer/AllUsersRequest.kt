/*
 * Returns the names of all accounts in the injected account storage, in the order storage gives
 * them, with no filtering.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class AllUsersRequest : AbstractRequest<List<String>>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): List<String> {
        return accountStorage.getAccounts().map { it.name }
    }
}
