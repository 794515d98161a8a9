/*
 * Maps DownloadedInfo records to and from rows of the DOWNLOADED_CONTENT table through
 * DownloadDbHelper. Reads and the insert lock on the helper instance so they do not interleave,
 * and each cursor is closed before the lock is released. Rows become records through fromCursor,
 * which drops any row that lacks a URL or a file path.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.DOWNLOADED_CONTENT
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.FILE_PATH
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.ID
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.LAST_UPDATE_TIME
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.SERVICE_TYPE
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.START_TIME
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.TITLE
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadDbHelper.Companion.URL

class DownloadRepositoryDbImpl(private val db: DownloadDbHelper) : DownloadRepositoryDb {

    override fun deleteDownloads(): Int {
        return db.deleteDownloads()
    }

    override fun getAllDownloadedInfo(): List<DownloadedInfo> {
        val result = mutableListOf<DownloadedInfo>()
        synchronized(db) {
            val cursor = db.read(DOWNLOADED_CONTENT)
            // moveToFirst is false on an empty table, so the result is an empty list; rows that
            // fromCursor rejects are skipped.
            if (cursor.moveToFirst()) do {
                fromCursor(cursor)?.let { result += it }
            } while (cursor.moveToNext())
            cursor.close()
        }
        return result
    }

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? {
        synchronized(db) {
            val cursor = db.read(DOWNLOADED_CONTENT, null, URL, uri.toString())
            val info = if (cursor.moveToFirst()) fromCursor(cursor) else null
            cursor.close()
            return info
        }
    }

    override fun getDownloadedInfo(id: String): DownloadedInfo? {
        synchronized(db) {
            val cursor = db.read(DOWNLOADED_CONTENT, null, ID, id)
            // ID is not a key, so several rows may match; only the first is returned.
            val info = if (cursor.moveToFirst()) fromCursor(cursor) else null
            cursor.close()
            return info
        }
    }

    /**
     * The file path is stored from the argument, not from downloadInfo.
     */
    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean {
        synchronized(db) {
            val contents = ContentValues()
            contents.put(URL, downloadInfo.uri.toString())
            contents.put(ID, downloadInfo.id)
            contents.put(TITLE, downloadInfo.title)
            contents.put(FILE_PATH, filePath)
            contents.put(SERVICE_TYPE, downloadInfo.type)
            contents.put(START_TIME, downloadInfo.startTime)
            contents.put(LAST_UPDATE_TIME, downloadInfo.lastUpdateTime)
            // insert returns -1 on failure. That includes a second row with the same URL, since
            // URL is the primary key; the existing row is left unchanged.
            return db.insert(DOWNLOADED_CONTENT, contents) != -1L
        }
    }

    companion object {
        private fun fromCursor(cursor: Cursor): DownloadedInfo? {
            // Column indices are looked up by name for each row, so the table's column order does
            // not matter.
            val urlIndex = cursor.getColumnIndex(URL)
            val idIndex = cursor.getColumnIndex(ID)
            val titleIndex = cursor.getColumnIndex(TITLE)
            val filePathIndex = cursor.getColumnIndex(FILE_PATH)
            val serviceTypeIndex = cursor.getColumnIndex(SERVICE_TYPE)
            val startTimeIndex = cursor.getColumnIndex(START_TIME)
            val lastUpdateTimeIndex = cursor.getColumnIndex(LAST_UPDATE_TIME)
            val id = cursor.getString(idIndex)
            val url = cursor.getString(urlIndex)
            val title = cursor.getString(titleIndex)
            val filePath = cursor.getString(filePathIndex)
            val serviceType = cursor.getInt(serviceTypeIndex)
            val startTime = cursor.getLong(startTimeIndex)
            val lastUpdateTime = cursor.getLong(lastUpdateTimeIndex)
            // ID and TITLE may be null; only URL and FILE_PATH are required. For example, a row
            // with URL set but FILE_PATH null yields null.
            return if (url != null && filePath != null) DownloadedInfo(
                uri = Uri.parse(url),
                id = id,
                title = title,
                type = serviceType,
                startTime = startTime,
                lastUpdateTime = lastUpdateTime,
                path = filePath
            ) else null
        }
    }
}
