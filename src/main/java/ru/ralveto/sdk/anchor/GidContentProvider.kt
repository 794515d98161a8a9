/*
 * Exposes the SDK's account data to other components through content URIs under the authority
 * "<packageName>.GID_PROVIDER". onCreate registers the anchor factory and initializes GidSdk,
 * taking gidConfig and _context from the companion, so those are only used if set before the
 * provider is created. Each call matches the URI against one shared, lazily built UriMatcher and
 * hands off to a business-layer request object. Queries turn the result into a MatrixCursor,
 * insert adds a user by phone, and delete removes one user or all users.
 */
package ru.ralveto.sdk.anchor

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import androidx.annotation.VisibleForTesting

import ru.ralveto.sdk.GidDictionary
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.anchor.businesslayer.AddGidUserRequest
import ru.ralveto.sdk.anchor.businesslayer.AllAnchorUsersRequest
import ru.ralveto.sdk.anchor.businesslayer.CookiesRequest
import ru.ralveto.sdk.anchor.businesslayer.CurrentUserRequest
import ru.ralveto.sdk.anchor.businesslayer.RemoveAllGidUsersRequest
import ru.ralveto.sdk.anchor.businesslayer.RemoveGidUserRequest
import ru.ralveto.sdk.anchor.businesslayer.StorageTypeRequest
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.GidUser

internal open class GidContentProvider : ContentProvider() {

    companion object {
        @VisibleForTesting
        const val CODE_ACCOUNTS = 1
        @VisibleForTesting
        const val CODE_CURRENT_ACCOUNT = 2
        @VisibleForTesting
        const val CODE_ACCOUNT = 3
        @VisibleForTesting
        const val CODE_STORAGE = 4
        @VisibleForTesting
        const val CODE_COOKIES = 5

        /**
         * Kept in the companion, so every provider instance shares one matcher; once it is set,
         * later instances reuse it as it stands.
         */
        @VisibleForTesting
        var _uriMatcher: UriMatcher? = null

        @VisibleForTesting
        var _context: Context? = null
        /**
         * Read only in onCreate; when null, the SDK is initialized with its default configuration.
         */
        var gidConfig: GidConfig? = null
    }

    private val uriMatcher: UriMatcher
        get() {
            if (_uriMatcher == null) {
                _uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
                    addURI(
                        "${requireNotNull(context).packageName}.GID_PROVIDER",
                        "accounts",
                        CODE_ACCOUNTS
                    )
                    addURI(
                        "${requireNotNull(context).packageName}.GID_PROVIDER",
                        "accounts/current",
                        CODE_CURRENT_ACCOUNT
                    )
                    addURI(
                        "${requireNotNull(context).packageName}.GID_PROVIDER",
                        "account/*",
                        CODE_ACCOUNT
                    )
                    addURI(
                        "${requireNotNull(context).packageName}.GID_PROVIDER",
                        "storage",
                        CODE_STORAGE
                    )
                    addURI(
                        "${requireNotNull(context).packageName}.GID_PROVIDER",
                        "cookies",
                        CODE_COOKIES
                    )
                }
            }

            // Rereading the field after building it throws if it was cleared to null in between.
            return _uriMatcher ?: throw AssertionError("Set to null by another thread")
        }

    override fun onCreate(): Boolean {
        // The anchor factory is registered with the service locator before GidSdk.initialize runs.
        GidServiceLocator.addFactory(GidAnchorFactory())

        val config = gidConfig
        // An injected _context takes precedence over the provider's own context.
        val ctx = _context ?: requireNotNull(this.context)

        if (config != null) {
            GidSdk.initialize(ctx, config)

        } else {
            GidSdk.initialize(ctx)
        }

        return true
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        val matchResult: Int = uriMatcher.match(uri)

        val cursor = when (matchResult) {
            CODE_ACCOUNTS -> allAnchorAccountsCursor()

            CODE_CURRENT_ACCOUNT -> currentAnchorAccountCursor()

            CODE_STORAGE -> currentAnchorStorageCursor()

            CODE_COOKIES -> currentAnchorCookiesCursor()

            else -> {
                throw IllegalArgumentException("Invalid uri provided")
            }
        }

        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val matchResult: Int = uriMatcher.match(uri)

        return when (matchResult) {
            CODE_ACCOUNT -> {
                val phone = values?.getAsString("phone") ?: return null
                // The request's result is discarded; only the input URI is returned.
                return AddGidUserRequest(phone).execute().let { uri }
            }

            else -> null
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {

        // No URI is handled here; every call returns -1 and changes nothing.
        return -1
    }

    /**
     * "accounts" returns the count from removing every user, and "account/<id>" removes the user
     * named by the last path segment; anything else returns -1.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val matchResult: Int = uriMatcher.match(uri)

        return when (matchResult) {
            CODE_ACCOUNTS -> {
                RemoveAllGidUsersRequest().execute()
            }

            CODE_ACCOUNT -> {
                uri.lastPathSegment?.let { accountId ->
                    RemoveGidUserRequest(accountId).execute()
                } ?: -1
            }

            else -> -1
        }
    }

    /**
     * Only the accounts list and the current account have MIME types: the list is a directory
     * type, the current account an item type.
     */
    override fun getType(uri: Uri): String? {
        val matchResult: Int = uriMatcher.match(uri)

        return when (matchResult) {
            CODE_ACCOUNTS -> "vnd.android.cursor.dir/gid.sdk.account"

            CODE_CURRENT_ACCOUNT -> "vnd.android.cursor.item/gid.sdk.account"
            else -> null
        }

    }

    /**
     * Builds one row per user; if the request throws, the error is logged and an empty cursor is
     * returned instead of failing the query.
     */
    private fun allAnchorAccountsCursor(): MatrixCursor {
        val cursor = MatrixCursor(GidDictionary.Accounts.COLUMNS)

        val accounts = try {
            AllAnchorUsersRequest().execute()

        } catch (ex: Throwable) {
            GidLogger.e(ex)
            emptyList<GidUser>()
        }

        accounts.forEach { item ->
            cursor.addRow(arrayOfNulls<Any?>(GidDictionary.Accounts.COLUMNS.size).apply {
                this[cursor.getColumnIndex("user_id")] = item.id
                // The "phone" column is filled from the user's name.
                this[cursor.getColumnIndex("phone")] = item.name
                this[cursor.getColumnIndex("type")] = item.type
                // Every row reports version 1.
                this[cursor.getColumnIndex("version")] = 1
            })
        }

        return cursor
    }

    /**
     * Returns at most one row; a thrown error or a null current user both give an empty cursor,
     * the error being logged.
     */
    private fun currentAnchorAccountCursor(): MatrixCursor {
        val cursor = MatrixCursor(GidDictionary.Accounts.COLUMNS)

        val account = try {
            CurrentUserRequest().execute()

        } catch (ex: Throwable) {
            GidLogger.e(ex)
            return cursor
        }

        if (account != null) {
            cursor.addRow(arrayOfNulls<Any?>(GidDictionary.Accounts.COLUMNS.size).apply {
                this[cursor.getColumnIndex("user_id")] = account.id
                this[cursor.getColumnIndex("phone")] = account.name
                this[cursor.getColumnIndex("type")] = account.type
                this[cursor.getColumnIndex("version")] = 1
            })
        }

        return cursor
    }

    /**
     * Single-column cursor holding the storage type; empty when the request fails or returns null.
     */
    private fun currentAnchorStorageCursor(): MatrixCursor {
        val cursor = MatrixCursor(GidDictionary.Storage.COLUMNS)

        val storageType = try {
            StorageTypeRequest().execute()

        } catch (ex: Throwable) {
            GidLogger.e(ex)
            return cursor
        }

        if (storageType != null) {
            cursor.addRow(arrayOfNulls<Any?>(GidDictionary.Storage.COLUMNS.size).apply {
                this[cursor.getColumnIndex("storage_type")] = storageType
            })
        }

        return cursor
    }

    /**
     * Single-column cursor holding the cookies; empty when the request fails or returns null.
     */
    private fun currentAnchorCookiesCursor(): MatrixCursor {
        val cursor = MatrixCursor(GidDictionary.Cookie.COLUMNS)

        val cookies = try {
            CookiesRequest().execute()

        } catch (ex: Throwable) {
            GidLogger.e(ex)
            return cursor
        }

        if (cookies != null) {
            cursor.addRow(arrayOfNulls<Any?>(GidDictionary.Cookie.COLUMNS.size).apply {
                this[cursor.getColumnIndex("cookies")] = cookies
            })
        }

        return cursor
    }

}
