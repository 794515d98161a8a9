/*
 * Keeps accounts and their auth tokens in a local SQLite database with two tables: account holds
 * names and token holds token text keyed by account_id. Account names are resolved to row ids, and
 * that id is the key for reading, inserting, updating and deleting tokens. All methods share one
 * writable database that is opened lazily through GidDbHelper. When a guarded query throws, the
 * error is logged and the helper's onDowngrade drops and recreates both tables, so that failure
 * clears every stored account and token.
 */
package ru.ralveto.sdk.datalayer

import android.accounts.Account
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.provider.BaseColumns

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.OpenAuthToken

class GidDbAccountStorage(context: Context): IAccountStorage {

    private val dbHelper = GidDbHelper(context)

    /**
     * The database is opened on first use, not in the constructor. Getting the writable database
     * is what makes GidDbHelper create or upgrade the tables.
     */
    private val db by lazy {
        this.dbHelper.writableDatabase
    }

    /**
     * Resolves the name to a row id and then reads the token for that id. The clientId argument
     * plays no part in the lookup, and an unknown name gives null.
     */
    override fun getToken(accountName: String, clientId: String): OpenAuthToken? {
        val accountId = this.getAccountId(accountName)
        return if (accountId != NO_ID) this.getToken(accountId) else null
    }

    @SuppressLint("Range")
    private fun getToken(id: Int): OpenAuthToken? {

        var token: OpenAuthToken? = null

        val selectionArgs = arrayOf(id.toString())

        val projection = arrayOf(
            BaseColumns._ID,
            "token"
        )

        val selection = "account_id = ?"

        db.query(
            "token",
            projection,
            selection,
            selectionArgs,
            null,
            null,
            null
        ).apply {

            // Only the first matching row is read, so if several token rows share this account_id,
            // the others are ignored.
            if (moveToFirst()) {

                token = getString(getColumnIndexOrThrow("token")).let {
                    OpenAuthToken.fromString(it)
                }

            }

            close()
        }

        return token

    }

    /**
     * Compares the name against every name returned by getAccounts. Accounts with empty names
     * never match, and a failed read counts as not existing.
     */
    private fun accountExists(phone: String): Boolean =
        this.getAccounts().any { it.name == phone }

    @SuppressLint("Range")
    private fun getAccountId(accountName: String): Int {
        // Stays NO_ID (-1) when no row matches or the query throws. getToken and setToken check
        // for NO_ID before touching tokens.
        var id = NO_ID

        try {
            val projection = arrayOf(
                BaseColumns._ID,
                "account_name"
            )

            val selection = "account_name = ?"
            val selectionArgs = arrayOf(accountName)

            db.query(
                "account",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
            ).apply {

                if (moveToFirst())
                    id = getInt(getColumnIndexOrThrow(BaseColumns._ID))

                close()
            }
        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            // onDowngrade ignores the version numbers passed here and always drops and recreates
            // both tables, so one failed lookup erases all stored data.
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }
        return id

    }

    private fun insertToken(id: Int, token: OpenAuthToken) {

        // Stores the token as its toString() text. getToken reads it back through
        // OpenAuthToken.fromString, so the two forms must round-trip.
        ContentValues().apply {
            put("account_id", id)
            put("token", token.toString())
        }.also { values ->

            db.insert("token", null, values)

        }

    }

    private fun updateToken(id: Int, token: OpenAuthToken) {

        // Rewrites the token text on every row that has this account_id.
        ContentValues().apply {
            put("token", token.toString())
        }.also { values ->

            val selection = "account_id = ?"
            val selectionArgs = arrayOf(id.toString())

            db.update(
                "token",
                values,
                selection,
                selectionArgs
            )

        }

    }

    override fun addAccount(accountName: String): Account? {

        // Duplicate names are refused with null, so a name added through this method appears at
        // most once.
        if (this.accountExists(accountName)) return null

        ContentValues().apply {

            put("account_name", accountName)

            try {
                this@GidDbAccountStorage.db.insert("account", null, this)
            } catch (e: Exception) {
                GidLogger.d("Failed to perform query: ${e.message}")
                dbHelper.onDowngrade(this@GidDbAccountStorage.db, 0, GidDbHelper.DATABASE_VERSION)
            }

        }

        // Builds the Account from the name and the same fixed account type that getAccount and
        // getAccounts use.
        return Account(accountName, "ru.ralveto.sdk.account")
    }

    override fun getAccount(accountName: String): Account? {
        var account: Account? = null
        try {
            val projection = arrayOf(
                BaseColumns._ID,
                "account_name"
            )

            val selection = "account_name = ?"
            val selectionArgs = arrayOf(accountName)

            db.query(
                "account",
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
            ).apply {

                if (this.moveToFirst()) {
                    // A stored empty name yields null, the same result as when no row is found.
                    account = getString(
                        getColumnIndexOrThrow("account_name")
                    ).takeIf { it.isNotEmpty() }?.let {
                        Account(it, "ru.ralveto.sdk.account")
                    }
                }

                close()
            }

        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }

        return account

    }

    override fun getAccounts(): Array<Account> {

        val result = mutableListOf<Account>()

        try {
            val projection = arrayOf(
                BaseColumns._ID,
                "account_name"
            )

            db.query(
                "account",
                projection,
                null,
                null,
                null,
                null,
                null
            ).apply {

                // The cursor starts before the first row, so moveToNext visits every row. Rows
                // with empty names are skipped.
                while (this.moveToNext()) {
                    this.getString(getColumnIndexOrThrow("account_name"))
                        .takeIf { it.isNotEmpty() }?.let {
                            result.add(Account(it, "ru.ralveto.sdk.account"))
                        }
                }
                close()
            }

        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }

        return result.toTypedArray()

    }

    override fun removeAccount(accountName: String): Int {

        var accountsDeleted = 0

        try {

            val deleteTokenSelection = "account_id = ?"
            // The id is resolved before the account row is deleted below, because after that
            // deletion the lookup would return NO_ID. For an unknown name the argument is "-1", so
            // no token row is deleted.
            val deleteTokenSelectionArgs = arrayOf(this.getAccountId(accountName).toString())

            db.delete(
                "token",
                deleteTokenSelection,
                deleteTokenSelectionArgs
            )

            val deleteSelection = "account_name = ?"
            val deleteSelectionArgs = arrayOf(accountName)
            // Returns the number of account rows removed: 0 for an unknown name or a failed query.
            accountsDeleted = db.delete(
                "account",
                deleteSelection,
                deleteSelectionArgs
            )

        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }

        return accountsDeleted

    }

    override fun getStorageType(): GidDictionary.StorageType =
        GidDictionary.StorageType.DB

    override fun removeAllAccounts(): Int {

        var accountsDeleted = 0

        try {

            // Clears token rows first, then account rows. Only the account count is returned.
            db.delete(
                "token",
                null,
                null
            )

            accountsDeleted = db.delete(
                "account",
                null,
                null
            )

        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }

        return accountsDeleted

    }

    override fun removeToken(accountName: String) {

        try {

            val deleteSelection = "account_id = ?"
            val deleteSelectionArgs = arrayOf(this.getAccountId(accountName).toString())

            db.delete(
                "token",
                deleteSelection,
                deleteSelectionArgs
            )

        } catch (e: Exception) {
            GidLogger.d("Failed to perform query: ${e.message}")
            dbHelper.onDowngrade(db, 0, GidDbHelper.DATABASE_VERSION)
        }

    }

    override fun setToken(accountName: String, token: OpenAuthToken) {

        // Does nothing for an unknown account.
        val accountId = getAccountId(accountName)

        if (accountId == NO_ID) return

        // Updates the token row if getToken finds one and inserts a row otherwise. For example,
        // the first call for an account inserts its row and later calls update it, so one row per
        // account is kept.
        getToken(accountId)?.also {
            updateToken(accountId, token)
        } ?: insertToken(accountId, token)

    }

    companion object {
        const val NO_ID = -1
    }

}
