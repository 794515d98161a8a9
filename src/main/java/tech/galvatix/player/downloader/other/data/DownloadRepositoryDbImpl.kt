/*
 * Stores finished downloads as rows of the DownloadDbHelper table and maps them back to
 * DownloadedInfo. Each public read and the save hold the helper's lock while they query or insert,
 * and the reads close their cursor before returning. The private cursor mapper reads only the
 * current row.
 */
package tech.galvatix.player.downloader.other.data

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.DOWNLOADED_CONTENT
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.FILE_PATH
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.ID
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.LAST_UPDATE_TIME
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.SERVICE_TYPE
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.START_TIME
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.TITLE
import tech.galvatix.player.downloader.other.data.DownloadDbHelper.Companion.URL
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

internal class DownloadRepositoryDbImpl(private val db: DownloadDbHelper) : DownloadRepositoryDb {

    /**
     * Walks every row, leaving out rows the mapper rejects; an empty table gives an empty list.
     */
    override fun getAllDownloadedInfo(): List<DownloadedInfo> = synchronized(db) {
        val result = mutableListOf<DownloadedInfo>()

        val cursor = db.read(DOWNLOADED_CONTENT)
        if (cursor.moveToFirst()) {
            do {
                getDownloadedInfo(cursor)?.let {
                    result.add(it)
                }
            } while (cursor.moveToNext())
        }
        cursor.close()
        result
    }

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? = synchronized(db) {
        // The uri is compared in its string form against the URL column. Because URL is the
        // primary key, at most one row matches.
        val cursor = db.read(DOWNLOADED_CONTENT, null, URL, uri.toString())
        val downloadedInfo = if (cursor.moveToFirst()) getDownloadedInfo(cursor) else null
        cursor.close()
        downloadedInfo
    }

    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean = synchronized(db) {
        val vals = ContentValues().apply {
            // The uri is stored as a string, which Uri.parse turns back into a Uri when the row is
            // read.
            put(URL, downloadInfo.uri.toString())
            put(ID, downloadInfo.id)
            put(TITLE, downloadInfo.title)
            put(FILE_PATH, filePath)
            put(SERVICE_TYPE, downloadInfo.type)
            put(START_TIME, downloadInfo.startTime)
            put(LAST_UPDATE_TIME, downloadInfo.lastUpdateTime)
        }
        // SQLiteDatabase.insert returns -1 on failure, for example when a row with the same URL
        // already exists, and that maps to false.
        val id = db.insert(DOWNLOADED_CONTENT, vals)
        id != -1L
    }

    override fun getDownloadedInfo(id: String): DownloadedInfo? = synchronized(db) {
        // ID is not a key, so several rows may share an id; only the first row the query returns
        // is mapped.
        val cursor = db.read(DOWNLOADED_CONTENT, null, ID, id)
        val downloadedInfo = if (cursor.moveToFirst()) getDownloadedInfo(cursor) else null
        cursor.close()
        downloadedInfo
    }

    // Rows without a url or a file path are skipped
    private fun getDownloadedInfo(cursor: Cursor): DownloadedInfo? {
        // Each column index is looked up by name, so the column order in the table does not
        // matter.
        val id = cursor.getString(cursor.getColumnIndex(ID))
        val url = cursor.getString(cursor.getColumnIndex(URL))
        val title = cursor.getString(cursor.getColumnIndex(TITLE))
        val path = cursor.getString(cursor.getColumnIndex(FILE_PATH))
        val startTime = cursor.getLong(cursor.getColumnIndex(START_TIME))
        val type = cursor.getInt(cursor.getColumnIndex(SERVICE_TYPE))
        val lastUpdateTime = cursor.getLong(cursor.getColumnIndex(LAST_UPDATE_TIME))
        if (url != null && path != null) {
            return DownloadedInfo(
                uri = Uri.parse(url),
                id = id,
                title = title,
                type = type,
                startTime = startTime,
                lastUpdateTime = lastUpdateTime,
                path = path
            )
        }
        return null
    }

    override fun deleteDownloads(): Int = db.deleteDownloads()
}
