/*
 * Implements IAccountStorage on top of GidAccountProvider, so every operation ends in Android's
 * AccountManager. Its storageType, "type_am", is the value that syncAccounts in
 * AccountStorageController checks. The current account is the first account whose token can be
 * read. Removing a single account reports 1 or -1, and removing all accounts reports how many
 * accounts were found.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.accounts.Account

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.OpenAuthToken

class GidAnchorAmAccountStorage : IAccountStorage {

    /**
     * The provider is resolved from the service locator on first use, not at construction.
     */
    private val provider = lazy { GidServiceLocator.resolve<GidAccountProvider>() }

    override fun addAccount(accountName: String): Account? {
        return provider.value.createAccount(accountName)
    }

    override val storageType: String = "type_am"

    override fun checkIsAvailable(): Boolean {
        return provider.value.checkIsAvailable()
    }

    override fun getAccount(accountName: String): Account? {
        return getAccounts().find { it.name == accountName }
    }

    override fun getAccounts(): Array<out Account> {
        return provider.value.getAccounts()
    }

    override fun getCurrentAccount(): Account? {
        // A token is read for each account in turn, and every read makes blocking AccountManager
        // calls.
        return getAccounts().find { getToken(it.name) != null }
    }

    override fun getCurrentToken(): OpenAuthToken? {
        val account = getCurrentAccount()
        val accountName = account?.name ?: return null
        return provider.value.getToken(accountName)
    }

    override fun getToken(accountName: String): OpenAuthToken? {
        return provider.value.getToken(accountName)
    }

    override fun removeAccount(accountName: String): Int {
        val account = getAccount(accountName)
        if (account != null) {
            // The token is cleared before the account is removed. removeAccount on the provider
            // would skip this step when no auth token exists.
            provider.value.clearToken(accountName)
            provider.value.removeAccount(account)
            return 1
        }
        // -1 means no account with that name exists.
        return -1
    }

    override fun removeAllAccounts(): Int {
        val allAccounts = provider.value.getAccounts()
        allAccounts.forEach {
            provider.value.removeAccount(it)
        }
        // The count is the number of accounts listed before removal, not a count of confirmed
        // removals.
        return allAccounts.size
    }

    override fun removeToken() {
        val account = getCurrentAccount()
        if (account != null) {
            provider.value.clearToken(account.name)
        }
    }

    override fun setToken(accountName: String, token: OpenAuthToken) {
        provider.value.setToken(accountName, token)
    }

}
