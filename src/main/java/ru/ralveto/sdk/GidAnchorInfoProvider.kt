package ru.ralveto.sdk

import android.content.Context
import android.database.Cursor
import android.net.Uri

import kotlin.Lazy

import ru.ralveto.sdk.datalayer.CryptoUtils
import ru.ralveto.sdk.datalayer.GidConfigProvider
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.AnchorInfo
import ru.ralveto.sdk.objects.GidUser

class GidAnchorInfoProvider {

    /**
     * The context is reached through .value only inside the try blocks, so a failure to resolve it
     * is handled the same way as a query failure in each method.
     */
    private val contextLazy: Lazy<Context> = GidServiceLocator.inject()

    /**
     * Reads every row of the given package's accounts provider into AnchorInfo entries. On a null
     * or empty cursor, or on any exception, it returns what it has collected so far, possibly an
     * empty list, instead of throwing.
     */
    fun extractAnchorsInfo(packageName: String): List<AnchorInfo> {
        val anchors = mutableListOf<AnchorInfo>()
        var anchorCursor: Cursor? = null

        try {
            val resolver = contextLazy.value.contentResolver

            val uri = Uri.parse("content://$packageName.GID_PROVIDER/accounts")

            anchorCursor = resolver.query(uri, null, null, null, null)

            if (anchorCursor == null || anchorCursor.count == 0) {
                return anchors
            }

            while (anchorCursor.moveToNext()) {
                val vIndex = anchorCursor.getColumnIndex("version")
                val version = if (anchorCursor.isNull(vIndex)) null else anchorCursor.getInt(vIndex)

                // A null version counts as 1, so such rows are read as plain text.
                val versionStr = version ?: 1

                // Versions 2 and 3 store encoded values, later versions store encrypted ones
                val userIdStr = anchorCursor.getString(anchorCursor.getColumnIndex("user_id")) ?: ""
                // Version 2 or 3 is decoded, version 4 and above is decrypted, and 1 or anything
                // below 2 is used as stored. For example, version 5 goes through decrypt.
                val userId = when {
                    versionStr in 2 until 4 -> CryptoUtils.decode(userIdStr)
                    versionStr > 3 -> CryptoUtils.decrypt(userIdStr)
                    else -> userIdStr
                }

                val phoneStr = anchorCursor.getString(anchorCursor.getColumnIndex("phone"))
                val phone = when {
                    versionStr in 2 until 4 -> CryptoUtils.decode(phoneStr)
                    versionStr > 3 -> CryptoUtils.decrypt(phoneStr)
                    else -> phoneStr
                }

                val tIndex = anchorCursor.getColumnIndex("has_token")
                // A null has_token becomes false. A stored 1 becomes true, while 0 or a negative
                // value becomes false.
                val hasToken = (if (anchorCursor.isNull(tIndex)) null else anchorCursor.getInt(tIndex))?.let { it > 0 } ?: false

                val aTypeIndex = anchorCursor.getColumnIndex("type")
                val aType = if (anchorCursor.isNull(aTypeIndex)) null else anchorCursor.getString(aTypeIndex)
                // Rows with no type fall back to the SDK's default account type.
                val accountType = aType ?: "ru.ralveto.sdk.account"

                val user = GidUser(userId, phone, accountType, hasToken, packageName)
                val anchor = AnchorInfo(packageName, versionStr, user)
                // A row is dropped when its phone equals the name of a user already kept, so only
                // the first matching row survives. The name list is rebuilt for every row.
                val phones: List<String> = anchors.map { it.user.name }
                if (!phones.contains(phone)) {
                    anchors.add(anchor)
                }
            }
        } catch (e: Exception) {
            GidLogger.e("Failed to fetch anchor info", e)
        } finally {
            // Closing here also covers the early return on an empty cursor and any exception
            // thrown while parsing rows.
            anchorCursor?.close();
        }

        return anchors
    }

    /**
     * Gathers users that hold a token from every configured anchor app except packageName; a null
     * packageName skips no app. Duplicates are removed within each app and then across apps, and
     * the earliest app in config order keeps a shared name.
     */
    fun fetchAnchorUsers(packageName: String?): List<GidUser> {
        val users = mutableListOf<GidUser>()
        val phones = mutableListOf<String>()
        for (anchorApp in GidConfigProvider.config.anchorApps) {
            if (packageName == anchorApp) {
                continue
            }
            // Declared outside the try, so rows parsed before an exception in this app still reach
            // the merge below.
            val currentAnchorUsers = mutableListOf<GidUser>()
            var anchorCursor: Cursor? = null;

            try {
                val resolver = contextLazy.value.contentResolver
                val uri = Uri.parse("content://$anchorApp.GID_PROVIDER/accounts")
                anchorCursor = resolver.query(uri, null, null, null, null)

                if (anchorCursor == null || anchorCursor.count == 0) {
                    // The continue still runs the finally block, which closes the cursor before
                    // the next app is queried.
                    continue
                }

                while (anchorCursor.moveToNext()) {
                    val vIndex = anchorCursor.getColumnIndex("version")
                    val version = if (anchorCursor.isNull(vIndex)) null else anchorCursor.getInt(vIndex)

                    val versionStr = version ?: 1

                    val userIdStr =
                        anchorCursor.getString(anchorCursor.getColumnIndex("user_id")) ?: ""
                    val userId = when {
                        versionStr in 2 until 4 -> CryptoUtils.decode(
                            userIdStr
                        )

                        versionStr > 3 -> CryptoUtils.decrypt(userIdStr)
                        else -> userIdStr
                    }

                    val phoneStr = anchorCursor.getString(anchorCursor.getColumnIndex("phone"))
                    val phone = when {
                        versionStr in 2 until 4 -> CryptoUtils.decode(
                            phoneStr
                        )

                        versionStr > 3 -> CryptoUtils.decrypt(phoneStr)
                        else -> phoneStr
                    }

                    val tIndex = anchorCursor.getColumnIndex("has_token")
                    val hasToken = (if (anchorCursor.isNull(tIndex)) null else anchorCursor.getInt(tIndex))?.let { it > 0 }
                        ?: false

                    val tIndex2 = anchorCursor.getColumnIndex("type")
                    val aType = if (anchorCursor.isNull(tIndex2)) null else anchorCursor.getString(tIndex2)
                    val accountType = aType ?: "ru.ralveto.sdk.account"

                    val user = GidUser(userId, phone, accountType, hasToken, anchorApp)

                    val phonesInCurrent: List<String> = currentAnchorUsers.map { it.name }
                    if (!phonesInCurrent.contains(phone)) {
                        currentAnchorUsers.add(user)
                    }
                }

            } catch (e: Exception) {
                GidLogger.e("Failed to fetch accounts", e)
            } finally {
               anchorCursor?.close();
            }

            // Users without a token are dropped only here, after the per-app check. A row removed
            // by that check is never reconsidered, even if it has a token.
            for (user in currentAnchorUsers) {
                if (!user.hasToken) {
                    continue
                }

                // phones holds the names already returned, so a name seen in an earlier anchor app
                // is not added again.
                if (!phones.contains(user.name)) {
                    phones.add(user.name)
                    users.add(user)
                }
            }
        }

        return users
    }

    /**
     * Returns the current account of the first other anchor app whose accounts/current query
     * yields a row. A null or empty cursor, or an exception, moves on to the next app, and null
     * means no app yielded a row.
     */
    fun findAuthorizedAnchorApp(packageName: String): AnchorInfo? {
        for (anchorApp in GidConfigProvider.config.anchorApps) {
            if (packageName == anchorApp) {
                continue
            }
            var anchorInfo: AnchorInfo? = null
            var cursor: Cursor? = null

            try {
                val resolver = contextLazy.value.contentResolver
                cursor = resolver.query(buildCurrentAccountUri(anchorApp), null, null, null, null)
                if (cursor == null || cursor.count == 0) {
                    continue
                }

                // Only the first row is read; any further rows are ignored.
                cursor.moveToFirst()

                val vIndex = cursor.getColumnIndex("version")
                val version = if (cursor.isNull(vIndex)) null else cursor.getInt(vIndex)
                val versionStr = version ?: 1

                val userIdStr = cursor.getString(cursor.getColumnIndex("user_id")) ?: ""
                val userId = when {
                    versionStr in 2 until 4 -> CryptoUtils.decode(userIdStr)
                    versionStr > 3 -> CryptoUtils.decrypt(userIdStr)
                    else -> userIdStr
                }

                val phoneStr = cursor.getString(cursor.getColumnIndex("phone"))
                val phone = when {
                    versionStr in 2 until 4 -> CryptoUtils.decode(phoneStr)
                    versionStr > 3 -> CryptoUtils.decrypt(phoneStr)
                    else -> phoneStr
                }

                val aTypeIndex = cursor.getColumnIndex("type")
                val aType = if (cursor.isNull(aTypeIndex)) null else cursor.getString(aTypeIndex)
                val accountType = aType ?: "ru.ralveto.sdk.account"

                // Unlike the other methods, no has_token value or package name is passed to
                // GidUser here; the package is kept in the AnchorInfo instead.
                val user = GidUser(userId, phone, accountType)
                anchorInfo = AnchorInfo(anchorApp, versionStr, user)
            } catch (e: Exception) {
                GidLogger.e("Failed to fetch accounts", e)
            } finally {
                cursor?.close();
            }

            if (anchorInfo != null) {
                return anchorInfo
            }
        }

        return null
    }

    /**
     * Returns the first other anchor app whose storage provider reports the AM storage type. This
     * method has no catch, so a query or parse exception reaches the caller after the cursor is
     * closed.
     */
    fun findPrimaryAnchor(packageName: String): String? {
        for (anchorApp in GidConfigProvider.config.anchorApps) {
            if (packageName == anchorApp) {
                continue
            }

            var storageCursor: Cursor? = null
            var storage: GidDictionary.StorageType? = null
            try {
                val resolver = contextLazy.value.contentResolver
                val uri = Uri.parse("content://$anchorApp.GID_PROVIDER/storage")
                storageCursor = resolver.query(uri, null, null, null, null)

                if (storageCursor == null || storageCursor.count == 0) {
                    continue
                }

                storageCursor.moveToFirst()

                val stIndex = storageCursor.getColumnIndex("storage_type")
                storage = GidDictionary.StorageType.parse(storageCursor.getString(stIndex))
            } finally {
                storageCursor?.close();
            }

            // The check runs after the cursor is closed. Any other storage type, including null,
            // lets the loop try the next app.
            if (storage == GidDictionary.StorageType.AM) {
                return anchorApp
            }
        }

        return null
    }

    /**
     * Returns the first non-null cookies value found in the first row of another anchor app's
     * cookies provider. A null value moves on to the next app, and exceptions are not caught.
     */
    fun getAnchorCookies(packageName: String): String? {
        for (anchorApp in GidConfigProvider.config.anchorApps) {
            if (packageName == anchorApp) {
                continue
            }

            var cookies: String? = null;

            var cursor: Cursor? = null
            try {
                val resolver = contextLazy.value.contentResolver
                val uri = Uri.parse("content://$anchorApp.GID_PROVIDER/cookies")
                cursor = resolver.query(uri, null, null, null, null)

                if (cursor == null || cursor.count == 0) {
                    continue
                }

                cursor.moveToFirst()

                cookies = cursor.getString(cursor.getColumnIndex("cookies"))
            } finally {
                cursor?.close();
            }

            if (cookies != null) {
                return cookies
            }
        }

        return null
    }

    companion object {

        /**
         * Builds the URI of an app's current account, the only provider URI in this class built
         * through a helper.
         */
        private fun buildCurrentAccountUri(appPackage: String): Uri {
            return Uri.parse("content://$appPackage.GID_PROVIDER/accounts/current")
        }
    }
}
