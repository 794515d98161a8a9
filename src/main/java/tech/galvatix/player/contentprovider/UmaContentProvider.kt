/*
 * Android content provider that stores and serves no data. Every query, insert, update, delete and
 * type lookup returns null or zero, and its only effect is in onCreate, which schedules
 * SentryHelper initialization one second later on the main thread.
 */
package tech.galvatix.player.contentprovider

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import tech.galvatix.player.components.SentryHelper

class UmaContentProvider : ContentProvider() {
    /**
     * The init is posted 1000 ms ahead on the main looper instead of running inline, and only when
     * the provider's context is an Application. With any other context nothing is scheduled, but
     * true is still returned so the provider counts as loaded.
     */
    override fun onCreate(): Boolean {
        (context as? Application)?.applicationContext?.let { applicationContext ->
            Handler(applicationContext.mainLooper).postDelayed({
                SentryHelper.init(applicationContext)
            }, 1000)
        }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        @Deprecated("Only for versioning")
        const val UMA_CONTENT_PROVIDER = "umacontentprovider"
    }
}
