/*
 * Chooses where account data lives and keeps the two stores in step: the Android account manager
 * store when its probe succeeds, otherwise the database store, with a preference flag recording
 * which one was chosen. The choice is made once in init and is followed right away by
 * syncAccounts, so the sync branch always matches the chosen store. Most reads and writes go
 * straight to activeStorage. Single lookups and adds fall back to the database when the account
 * manager store is active but returns null. Adds and removals are also sent to the info provider
 * whenever providerKey is set.
 */
package ru.ralveto.sdk.anchor.datalayer

import android.accounts.Account
import android.content.Context

import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.GidDbAccountStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

class AccountStorageController(private val appContext: Context) : IAccountStorage {

    /**
     * Lazy, so the info provider is only created when an add or removal happens while providerKey
     * is non-null.
     */
    private val infoProvider = lazy { GidAnchorInfoProvider() }
    private val dbStorage = GidDbAccountStorage(appContext)
    private val amStorage = GidAnchorAmAccountStorage()
    /**
     * Starts as the account manager store; init is the only place that swaps it to dbStorage.
     */
    private var activeStorage: IAccountStorage = amStorage
    /**
     * While this stays null, adds and removals are not sent to the info provider.
     */
    var providerKey: String? = null

    init {
        if (amStorage.checkIsAvailable()) {
            GidLogger.d("AM storage is used")
            // Written only when the flag is set, so an already-false preference is not rewritten.
            if (GidAccountPreferences.dbStorageUsed) GidAccountPreferences.dbStorageUsed = false
        } else {
            GidLogger.d("DB storage is used")
            activeStorage = dbStorage
            GidSdk.findPrimaryApp(PrimaryAppCallback(this))
            GidAccountPreferences.dbStorageUsed = true
        }
        syncAccounts()
    }

    // Adds anchor accounts that the active storage does not know yet
    internal fun addAccounts(anchorAccounts: List<Account>?) {
        if (anchorAccounts == null) return
        // Names are captured once before the loop, so each anchor account is checked only against
        // accounts stored before this call.
        val accounts = activeStorage.getAccounts().map { it.name }
        anchorAccounts.forEach { account ->
            if (!accounts.contains(account.name)) {
                GidLogger.d("Add account ${account.name} to db")
                addToActiveStorage(account.name)
            }
        }
    }

    override fun addAccount(accountName: String): Account? {
        // The storage result is returned even if the info provider call fails; its exceptions are
        // logged and not rethrown.
        val account = addToActiveStorage(accountName)
        try {
            providerKey?.let {
                infoProvider.value.addAccount(it, accountName)
            }
        } catch (e: Exception) {
            GidLogger.e(e)
        }
        return account
    }

    val context: Context
        get() = appContext

    override fun getAccount(accountName: String): Account? {
        val account = activeStorage.getAccount(accountName)
        // For example, an account kept only in the database from an earlier run is still found
        // after the account manager store becomes active.
        if (account == null && activeStorage == amStorage) {
            return dbStorage.getAccount(accountName)
        }
        return account
    }

    override fun getAccounts(): Array<out Account> {
        return activeStorage.getAccounts()
    }

    override fun getCurrentAccount(): Account? {
        return activeStorage.getCurrentAccount()
    }

    override fun getCurrentToken(): OpenAuthToken? {
        return activeStorage.getCurrentToken()
    }

    override val storageType: String
        get() = activeStorage.storageType


    override fun getToken(accountName: String): OpenAuthToken? {
        return activeStorage.getToken(accountName)
    }

    override fun removeAccount(accountName: String): Int {
        val res = activeStorage.removeAccount(accountName)
        try {
            providerKey?.let {
                infoProvider.value.removeAccount(it, accountName)
            }
        } catch (e: Exception) {
            GidLogger.e(e)
        }
        return res
    }

    override fun removeAllAccounts(): Int {
        // Captured before removal, because afterwards the store is empty and the names to report
        // would be lost.
        val accounts = activeStorage.getAccounts()
        val res = activeStorage.removeAllAccounts()
        accounts.forEach { account ->
            try {
                providerKey?.let {
                    infoProvider.value.removeAccount(it, account.name)
                }
            } catch (e: Exception) {
                GidLogger.e(e)
            }
        }
        return res
    }

    override fun removeToken() {
        activeStorage.removeToken()
    }

    override fun setToken(accountName: String, token: OpenAuthToken) {
        activeStorage.setToken(accountName, token)
    }

    private fun addToActiveStorage(accountName: String): Account? {
        val account = activeStorage.addAccount(accountName)
        // If the account manager refuses the account, it is stored in the database instead of
        // being dropped.
        if (account == null && activeStorage == amStorage) {
            return dbStorage.addAccount(accountName)
        }
        return account
    }

    fun syncAccounts() {
        // "type_am" is the storageType of the account manager store, so this branch runs only when
        // the database store is active.
        if (activeStorage.storageType != "type_am") {
            GidLogger.d("Sync anchor accounts")
            // Returns at once; the fetched accounts are delivered later through the callback.
            GidSdk.fetchAnchorAccounts(AnchorAccountsCallback(this@AccountStorageController))
            return
        }
        GidLogger.d("Sync local accounts")
        val localStorage = GidDbAccountStorage(appContext)
        val dbAccounts = localStorage.getAccounts()
        val accounts = activeStorage.getAccounts().map { it.name }
        dbAccounts.forEach { account ->
            if (!accounts.contains(account.name)) {
                GidLogger.d("Add account ${account.name} to am")
                addToActiveStorage(account.name)
                // The token is copied only if the database holds one for that name.
                localStorage.getToken(account.name)
                    ?.let { activeStorage.setToken(account.name, it) }
            }
        }
    }
}
