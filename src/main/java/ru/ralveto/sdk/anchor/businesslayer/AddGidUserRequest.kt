/*
 * Request that adds an account with the given name through the injected account storage and
 * returns the result, which may be null.
 */
package ru.ralveto.sdk.anchor.businesslayer

import android.accounts.Account
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.datalayer.IAccountStorage

internal class AddGidUserRequest(private val name: String) : AbstractRequest<Account?>() {
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): Account? {
        return accountStorage.addAccount(name)
    }
}
