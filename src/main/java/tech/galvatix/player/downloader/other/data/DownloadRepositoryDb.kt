/*
 * Defines storage for finished downloads: reading all records or one by id or uri, saving a record
 * with its file path, and deleting every record.
 */
package tech.galvatix.player.downloader.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

interface DownloadRepositoryDb {
    fun getAllDownloadedInfo(): List<DownloadedInfo>
    fun getDownloadedInfo(id: String): DownloadedInfo?
    fun getDownloadedInfo(uri: Uri): DownloadedInfo?
    fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean
    fun deleteDownloads(): Int
}
