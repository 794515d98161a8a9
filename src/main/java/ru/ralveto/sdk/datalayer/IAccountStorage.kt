/*
 * Contract for keeping OpenAuthToken values under named Android accounts. Accounts are added,
 * looked up and removed by name, and tokens are read, written and removed per account name. Each
 * implementation reports its storage type and may report itself unavailable, although
 * checkIsAvailable returns true unless overridden. The token and removal methods declare
 * account-manager, cancellation, I/O and JSON exceptions so that Java callers must handle them.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException

import java.io.IOException

import org.json.JSONException

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.objects.OpenAuthToken

interface IAccountStorage {
    fun getStorageType(): GidDictionary.StorageType

    fun checkIsAvailable(): Boolean = true

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    fun removeToken(accountName: String)

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    fun getToken(accountName: String, clientId: String = ""): OpenAuthToken?

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    fun setToken(accountName: String, token: OpenAuthToken)

    fun addAccount(accountName: String): Account?

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    fun removeAccount(accountName: String): Int

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        IOException::class,
        JSONException::class
    )
    fun removeAllAccounts(): Int

    fun getAccount(accountName: String): Account?
    fun getAccounts(): Array<Account>
}
