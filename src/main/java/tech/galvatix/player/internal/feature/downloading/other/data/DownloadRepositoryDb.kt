/*
 * Storage contract for finished downloads: lookups by uri or id return null when nothing matches,
 * delete reports the rows removed, and save reports success.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

interface DownloadRepositoryDb {
    fun deleteDownloads(): Int
    fun getAllDownloadedInfo(): List<DownloadedInfo>
    fun getDownloadedInfo(uri: Uri): DownloadedInfo?
    fun getDownloadedInfo(id: String): DownloadedInfo?
    fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean
}
