/*
 * Wraps DownloadRepositoryDbImpl with a lazily loaded copy of all stored rows. The full list is
 * read once and reused. Single lookups search that copy only once it has been loaded, and fall
 * back to the database on a miss. A delete or save that changes the table clears the copy, so the
 * next read reloads it.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.net.Uri
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadedInfo

class CachedDownloadRepositoryDb(private val repositoryDb: DownloadRepositoryDbImpl) :
    DownloadRepositoryDb {

    /**
     * Null means not yet loaded, or cleared since the last write.
     */
    private var cachedInfos: List<DownloadedInfo>? = null

    override fun deleteDownloads(): Int {
        val result = repositoryDb.deleteDownloads()
        if (result > 0) cachedInfos = null
        return result
    }

    override fun getAllDownloadedInfo(): List<DownloadedInfo> {
        return cachedInfos ?: repositoryDb.getAllDownloadedInfo().also { cachedInfos = it.toMutableList() }
    }

    override fun getDownloadedInfo(uri: Uri): DownloadedInfo? {
        return cachedInfos?.find { it.uri == uri } ?: repositoryDb.getDownloadedInfo(uri)
    }

    override fun getDownloadedInfo(id: String): DownloadedInfo? {
        return cachedInfos?.find { it.id == id } ?: repositoryDb.getDownloadedInfo(id)
    }

    override fun saveDownloadedInfo(downloadInfo: DownloadInfo, filePath: String): Boolean {
        val result = repositoryDb.saveDownloadedInfo(downloadInfo, filePath)
        if (result) cachedInfos = null
        return result
    }
}
