/*
 * Implements IAccountStorage on top of AccountManager by passing each call to the
 * GidAccountProvider obtained from GidServiceLocator. Every write and removal is bound to the
 * clientId given at construction.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.objects.OpenAuthToken

internal class GidAmAccountStorage(private val clientId: String): IAccountStorage {
    private val accountProvider: GidAccountProvider by GidServiceLocator.inject<GidAccountProvider>()

    override fun addAccount(accountName: String): Account? {
        return accountProvider.createAccount(accountName)
    }

    override fun checkIsAvailable(): Boolean {
        return accountProvider.checkIsAvailable()
    }

    override fun getAccount(accountName: String): Account? {
        return getAccounts().find {
            it.name == accountName
        }
    }

    override fun getAccounts(): Array<Account> {
        return accountProvider.getAccounts()
    }

    override fun getStorageType(): GidDictionary.StorageType {
        return GidDictionary.StorageType.AM
    }

    override fun getToken(accountName: String, clientId: String): OpenAuthToken? {
        // An empty clientId falls back to the one this storage was created with.
        if (clientId.isEmpty()) return  accountProvider.getToken(accountName, this.clientId)
        else return  accountProvider.getToken(accountName, clientId)
    }


    override fun removeAccount(accountName: String): Int {
        // Returns -1 when no account has that name and 1 after removal. The token is cleared here,
        // and again inside removeAccount when token data still exists.
        val account = getAccount(accountName) ?: return -1
        accountProvider.clearToken(accountName, clientId)
        accountProvider.removeAccount(account, clientId)
        return 1
    }

    override fun removeAllAccounts(): Int {
        // The result is the number of accounts found before removal. Only this storage's clientId
        // entry is cleared from each one.
        return accountProvider.getAccounts().onEach {
            accountProvider.removeAccount(it, clientId)
        }.size
    }

    override fun removeToken(accountName: String) {
        getAccount(accountName)?.let {
            accountProvider.clearToken(it.name, clientId)
        }
    }

    override fun setToken(accountName: String, token: OpenAuthToken) {
        accountProvider.setToken(accountName, clientId, token)
    }

}
