/*
 * Wraps DownloadRepositoryDbImpl with an in-memory copy of all downloaded records, which only
 * getAllDownloadedInfo fills. Single lookups search that copy when it exists and otherwise query
 * the database. A successful save, or a delete that removes rows, clears the copy so that the next
 * full read reloads it.
 */
package tech.galvatix.player.downloader.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

internal class CachedDownloadRepositoryDb(
    private val repositoryDb: DownloadRepositoryDbImpl
) : DownloadRepositoryDb {

    private var cachedDownloads: MutableList<DownloadedInfo>? = null

    override fun getAllDownloadedInfo(): List<DownloadedInfo> {
        cachedDownloads?.let {
            return it
        }

        return repositoryDb.getAllDownloadedInfo().also {
            cachedDownloads = it.toMutableList()
        }
    }

    /**
     * On a cache miss the lookup falls through to the database, so an id absent from the cache
     * still costs a query.
     */
    override fun getDownloadedInfo(id: String): DownloadedInfo? = cachedDownloads?.find { downloadedInfo ->
        downloadedInfo.id == id
    } ?: repositoryDb.getDownloadedInfo(id)

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? = cachedDownloads?.find {
        downloadedInfo ->
        downloadedInfo.uri == uri
    } ?: repositoryDb.getDownloadedInfo(uri)

    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean {
        val isSaved = repositoryDb.saveDownloadedInfo(downloadInfo, filePath)
        if (isSaved) {
            cachedDownloads = null
        }
        return isSaved
    }

    override fun deleteDownloads(): Int {
        val rowsDeleted = repositoryDb.deleteDownloads()
        if (rowsDeleted > 0) {
            cachedDownloads = null
        }
        return rowsDeleted
    }
}
