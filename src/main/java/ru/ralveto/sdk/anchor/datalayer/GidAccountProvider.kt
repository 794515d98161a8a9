/*
 * Wraps Android's AccountManager for accounts of a single type and turns the stored user data and
 * auth token back into an OpenAuthToken. Lookups by name scan the accounts of that type, and a
 * null name means the first account. A token is returned only when both a token type and an auth
 * token stored under that type exist. setToken creates a missing account, and clearToken and
 * removeAccount undo what setToken wrote.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Build

import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

/**
 * Accounts have type "ru.ralveto.sdk.account". Token fields are user data, and the access token is the
 * auth token under the token type.
 */
class GidAccountProvider(private val context: Context) {
    companion object {
        const val ID_TOKEN_KEY = "ru.ralveto.sdk.account.idToken"
        const val REFRESH_TOKEN_KEY = "ru.ralveto.sdk.account.refreshToken"
        const val TOKEN_TYPE = "ru.ralveto.sdk.account.tokenType"
        const val EXPIRES_IN_KEY = "ru.ralveto.sdk.account.expiresIn"
        const val CREATED_AT_KEY = "ru.ralveto.sdk.account.createdAt"
    }

    private val accountManager: AccountManager = AccountManager.get(context)

    /**
     * An empty list gives null, a null name gives the first account, and an unknown name gives
     * null.
     */
    private fun findAccount(accountName: String?): Account? {
        val accounts = getAccounts()
        if (accounts.isEmpty()) return null
        if (accountName == null) return accounts[0]
        var accountFound: Account? = null
        for (account in accounts) {
            if (account.name == accountName) {
                accountFound = account
                break
            }
        }
        return accountFound
    }

    /**
     * Any exception during the query or the probe, such as a SecurityException, makes the storage
     * count as unavailable.
     */
    fun checkIsAvailable(): Boolean {
        try {
            // From API 26 the query covers accounts visible to this package; on older versions it
            // lists accounts by type.
            val empty = if (Build.VERSION.SDK_INT >= 26) {
                accountManager.getAccountsAndVisibilityForPackage(context.packageName, "ru.ralveto.sdk.account").isEmpty()
            } else {
                accountManager.getAccountsByType("ru.ralveto.sdk.account").isEmpty()
            }
            // With no visible accounts, probe write access with a throwaway account
            if (empty) {
                // Write access is tested only when no accounts are visible; if some exist, the
                // storage is assumed usable without a write test.
                val account = Account("gid", "ru.ralveto.sdk.account")
                accountManager.addAccountExplicitly(
                    account,
                    null,
                    null
                )
                accountManager.removeAccountExplicitly(account)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    fun clearToken(accountName: String) {
        // The token is read first because getToken needs TOKEN_TYPE, which is erased below, and
        // the access token is needed for invalidateAuthToken.
        val token = getToken(accountName)
        val accessToken = token?.accessToken
        val account = findAccount(accountName)

        accountManager.setUserData(account, ID_TOKEN_KEY, null)
        accountManager.setUserData(account, REFRESH_TOKEN_KEY, null)
        accountManager.setUserData(account, TOKEN_TYPE, null)
        accountManager.setUserData(account, EXPIRES_IN_KEY, null)
        accountManager.setUserData(account, CREATED_AT_KEY, null)
        accountManager.invalidateAuthToken("ru.ralveto.sdk.account", accessToken)
    }

    /**
     * An empty name gives null, and an existing account is returned unchanged. If
     * addAccountExplicitly reports false but the account can be found by then, the new Account
     * object is still returned.
     */
    @Throws(SecurityException::class)
    fun createAccount(name: String): Account? {
        if (name.isEmpty()) return null
        val findAccount = findAccount(name)
        if (findAccount != null) return findAccount
        val newAccount = Account(name, "ru.ralveto.sdk.account")
        val isAdded = accountManager.addAccountExplicitly(newAccount, null, null)
        if (!isAdded) {
            val acc = findAccount(newAccount.name)
            if (acc == null) {
                GidLogger.d("Can't add account $newAccount to AM")
                return null
            }
        }

        return newAccount
    }

    fun getAccounts(): Array<out Account> {
        return accountManager.getAccountsByType("ru.ralveto.sdk.account")
    }

    fun getToken(accountName: String?): OpenAuthToken? {
        val account = findAccount(accountName) ?: return null
        val idToken = accountManager.getUserData(account, ID_TOKEN_KEY)
        // Without a token type there is no key for the auth token, so no token is returned.
        val tokenType = accountManager.getUserData(account, TOKEN_TYPE) ?: return null
        val refreshToken = accountManager.getUserData(account, REFRESH_TOKEN_KEY)
        val expiresIn: Long =
            accountManager.getUserData(account, EXPIRES_IN_KEY)?.toLong() ?: 0L
        val createdAt: Long =
            accountManager.getUserData(account, CREATED_AT_KEY)?.toLong()
                ?: GidUtils.unixTimeStamp()
        // Blocks the calling thread. With notifyAuthFailure set to false, a missing auth token
        // simply gives null.
        val token = accountManager.blockingGetAuthToken(account, tokenType, false) ?: return null
        return OpenAuthToken(
            idToken = idToken,
            accessToken = token,
            tokenType = tokenType,
            refreshToken = refreshToken,
            expiresIn = expiresIn,
            createdAt = createdAt
        )
    }

    fun removeAccount(account: Account) {
        // The user data is cleared only when an auth token exists under the stored token type; the
        // account is removed in every case.
        val tokenType = accountManager.getUserData(account, TOKEN_TYPE)
        if (tokenType != null) {
            val token = accountManager.blockingGetAuthToken(account, tokenType, false)
            if (token != null) {
                clearToken(account.name)
            }
        }
        accountManager.removeAccountExplicitly(account)
    }

    fun setToken(accountName: String, token: OpenAuthToken) {
        // Returns without writing if the account is missing and cannot be created, for example
        // when the name is empty.
        val account = findAccount(accountName) ?: createAccount(accountName) ?: return
        accountManager.setUserData(account, ID_TOKEN_KEY, token.idToken)
        accountManager.setUserData(account, REFRESH_TOKEN_KEY, token.refreshToken)
        accountManager.setUserData(account, TOKEN_TYPE, token.tokenType)
        // Numbers are stored as decimal strings and parsed back with toLong in getToken.
        accountManager.setUserData(account, EXPIRES_IN_KEY, token.expiresIn.toString())
        accountManager.setUserData(account, CREATED_AT_KEY, token.createdAt.toString())
        accountManager.setAuthToken(account, token.tokenType, token.accessToken)
    }
}
