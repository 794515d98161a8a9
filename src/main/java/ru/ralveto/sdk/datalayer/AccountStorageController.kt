/*
 * Sends account and token operations to one of two backends, chosen once when the object is built.
 * The AccountManager store is used when the SDK enables it and the store reports itself available;
 * otherwise the database store is used. Building the object also updates a preference flag that
 * records whether the database store is in use. Lookups and additions fall back to the database
 * store only when the AccountManager store is active and returns null; every other operation goes
 * only to the chosen store. syncAccounts copies missing account names into the chosen store,
 * taking them from the database store or from anchor users depending on which backend is active.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import android.content.Context
import java.io.IOException
import org.json.JSONException
import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

class AccountStorageController(val context: Context, private val clientId: String) :
    IAccountStorage {

    override fun getStorageType(): GidDictionary.StorageType = storage.getStorageType()

    override fun addAccount(accountName: String): Account? {
        var account = storage.addAccount(accountName)
        // Comparing against amStorage means the database fallback applies only when the
        // AccountManager store was chosen; when the database store was chosen, a null result is
        // returned as is.
        if (account == null && storage == amStorage) {
            account = dbStorage.addAccount(accountName)
        }
        return account
    }

    override fun getAccounts(): Array<Account> = storage.getAccounts()

    override fun checkIsAvailable() = super.checkIsAvailable()

    override fun getAccount(accountName: String): Account? {
        var account = storage.getAccount(accountName)
        if (account == null && storage == amStorage) {
            account = dbStorage.getAccount(accountName)
        }
        return account
    }

    /**
     * The clientId argument is not passed on; the store receives only the account name.
     */
    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun getToken(accountName: String, clientId: String): OpenAuthToken? =
        storage.getToken(accountName)

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun removeAccount(accountName: String): Int = storage.removeAccount(accountName)

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun removeAllAccounts(): Int = storage.removeAllAccounts()

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun removeToken(accountName: String) = storage.removeToken(accountName)

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    override fun setToken(accountName: String, token: OpenAuthToken) =
        storage.setToken(accountName, token)

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    fun syncAccounts() {
        if (storage.getStorageType() == GidDictionary.StorageType.AM) {
            syncDbAccounts()
        } else {
            syncAnchorAccounts()
        }
    }

    private fun syncAnchorAccounts() {
        GidLogger.d("Sync anchor accounts")
        // Anchor users for this app's package name are added by name only, so no tokens are copied
        // on this path.
        val accountNames = anchorInfoProvider.fetchAnchorUsers(context.packageName)

        val storageAccountNames = storage.getAccounts().map {
            it.name
        }
        accountNames.forEach {
            if (!storageAccountNames.contains(it.name)) {
                GidLogger.d("Add account ${it.name} to db")
                storage.addAccount(it.name)
            }
        }
    }

    @Throws(AuthenticatorException::class, OperationCanceledException::class, IOException::class, JSONException::class)
    private fun syncDbAccounts() {
        GidLogger.d("Sync local accounts")
        // Despite its name, this local is a new database store; for each name copied from it, its
        // token is copied as well.
        val amStorage = GidDbAccountStorage(context)
        val dbAccountNames = amStorage.getAccounts()
        val storageAccountNames = storage.getAccounts().map {
            it.name
        }
        dbAccountNames.forEach {
            // Names already in the chosen store are skipped, so tokens already stored there are
            // never overwritten.
            if (!storageAccountNames.contains(it.name)) {
                GidLogger.d("Add account ${it.name} to am")
                storage.addAccount(it.name)
                amStorage.getToken(it.name)?.let { token ->
                    storage.setToken(it.name, token)
                }
            }
        }
    }

    private val anchorInfoProvider by lazy {
        GidAnchorInfoProvider()
    }

    private val dbStorage = GidDbAccountStorage(context)

    private val amStorage = GidAmAccountStorage(clientId)

    /**
     * Starts as amStorage so that the init block can call checkIsAvailable on it before the final
     * choice is made.
     */
    private var storage: IAccountStorage = amStorage

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so both stores
     * already exist when this block makes the choice.
     */
    init {
        storage = if (GidSdk.isAccountManagerEnabled && storage.checkIsAvailable()) {
            GidLogger.d("AM storage is used")
            // AM storage is in use, so a set DB storage flag is reset
            GidAccountPreferences.getDbStorageUsed { isDbStorageUsed ->
                if (isDbStorageUsed) {
                    GidAccountPreferences.setDbStorageUsed(false)
                }
            }
            amStorage
        } else {
            GidLogger.d("DB storage is used")
            // The AM branch clears this flag and this branch sets it, so the preference matches
            // the chosen store each time the object is built.
            GidAccountPreferences.setDbStorageUsed(true)
            dbStorage
        }
    }
}
