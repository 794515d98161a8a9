/*
 * Uses the content-provider lifecycle only to report app-start timing through Sentry's
 * AppStartMetrics. onCreate reports this provider's creation and post-creation, then returns true.
 * Every data operation is a no-op that returns null or zero, so the provider serves no data.
 */
package tech.galvatix.player.internal.core.contentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import io.sentry.android.core.performance.AppStartMetrics

internal class UmaContentProvider : ContentProvider() {

    companion object {

        @Deprecated("private")
        const val UMA_CONTENT_PROVIDER = "umacontentprovider"
    }

    override fun onCreate(): Boolean {
        // The create call must come before the post-create call, and nothing runs between them, so
        // no provider work falls inside the pair.
        AppStartMetrics.onContentProviderCreate(this)
        AppStartMetrics.onContentProviderPostCreate(this)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
