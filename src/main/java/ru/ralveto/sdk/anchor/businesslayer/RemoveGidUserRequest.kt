/*
 * Removes the account with the given name through the injected account storage and returns the Int
 * result that storage reports.
 */
package ru.ralveto.sdk.anchor.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class RemoveGidUserRequest(private val name: String) : AbstractRequest<Int>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): Int {
        return accountStorage.removeAccount(name)
    }
}
