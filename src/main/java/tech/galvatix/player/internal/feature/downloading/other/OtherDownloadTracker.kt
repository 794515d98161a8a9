/*
 * Keeps track of downloads run by OtherDownloadService. Each started download is held in an
 * in-memory list while the service is driven through intents, and finished ones are read back from
 * DownloadRepositoryDb. A callback registered at construction sends each state change to the
 * registered listeners and copies the new state onto the matching in-memory entry. Lookups combine
 * both sources, and single lookups prefer the database. Entries in state 3 are left out of the
 * full list so stored downloads are not reported twice.
 */
package tech.galvatix.player.internal.feature.downloading.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.OtherDownloadableContent
import tech.galvatix.player.internal.feature.downloading.other.data.DownloadRepositoryDb
import tech.galvatix.player.internal.feature.downloading.video.isEquals

class OtherDownloadTracker(
    private val context: Context,
    private val repositoryDb: DownloadRepositoryDb
) {
    /**
     * Being a set, adding the same listener twice keeps one entry; copy-on-write lets the service
     * callback iterate while callers add or remove listeners.
     */
    private val listeners = CopyOnWriteArraySet<UmaDownloadListener>()
    private val downloads = CopyOnWriteArrayList<DownloadInfo>()

    init {
        // Listeners hear every change, even for downloads not in the list. The state copy only
        // reaches an entry whose uri matches by isEquals.
        OtherDownloadService.setOnDownloadInfoChanged { info ->
            listeners.forEach { it.onDownloadChange(info) }
            downloads.find { it.uri.isEquals(info.uri) }?.state = info.state
        }
    }

    fun addCallback(listenerUma: UmaDownloadListener) {
        listeners += listenerUma
    }

    fun deleteDownloads() {
        // Paths come from the stored rows, so the files are deleted before the rows that name
        // them.
        repositoryDb.getAllDownloadedInfo()
            .forEach { File(it.path).delete() }
        repositoryDb.deleteDownloads()
        // State 3: in-memory entries already stored in the database
        downloads.filter { it.state == 3 }.forEach { downloads.remove(it) }
    }

    fun download(content: OtherDownloadableContent, umaDownloadRequest: UmaDownloadRequest) {
        val info = DownloadInfo(
            uri = content.uri,
            id = content.id,
            title = content.title ?: "",
            type = content.type,
            startTime = System.currentTimeMillis(),
            lastUpdateTime = System.currentTimeMillis()
        )
        // The entry is listed before the service starts, so lookups see it at once.
        downloads += info
        // Headers are flattened to alternating key and value, e.g. {A=1, B=2} becomes [A, 1, B,
        // 2]; with no headers the extra is null.
        val headersList = umaDownloadRequest.headers?.map { it.key to it.value }
        val headers = headersList?.flatMap { listOf(it.first, it.second) }?.toTypedArray()
        val intent = Intent(context, OtherDownloadService::class.java).apply {
            action = "tech.galvatix.player.downloader.other.ACTION_DOWNLOAD"
            putExtra("STRING_HEADERS_ARRAY", headers)
            putExtra("NOTIFICATION", umaDownloadRequest.notification)
            putExtra("DOWNLOAD_INFO", info)
        }
        // From API 26, a service started from the background must go through
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    fun getAllDownloads(): List<DownloadInfo> {
        val dbData = repositoryDb.getAllDownloadedInfo()
        // In-memory entries come first, followed by the stored ones.
        return downloads.filter { it.state != 3 } + dbData
    }

    /**
     * The stored record wins over an in-memory entry with the same uri.
     */
    fun getDownload(uri: Uri): DownloadInfo? {
        return repositoryDb.getDownloadedInfo(uri) ?: downloads.find { it.uri.isEquals(uri) }
    }

    fun getDownload(id: String): DownloadInfo? {
        return repositoryDb.getDownloadedInfo(id) ?: downloads.find { it.id == id }
    }

    fun removeCallback(listenerUma: UmaDownloadListener) {
        listeners -= listenerUma
    }

    fun stop(id: String): Boolean {
        // A running in-memory entry is taken first; otherwise the general lookup runs, which
        // checks the database first. An unknown id gives null, whose state is not 2, so false is
        // returned.
        val info = downloads.find { it.id == id && it.state == 2 } ?: getDownload(id)
        // Only a download in state 2 (running) can be stopped
        if (info?.state != 2) return false
        context.startService(Intent(context, OtherDownloadService::class.java).apply {
            action = "tech.galvatix.player.downloader.other.ACTION_STOP"
            putExtra("ID", id)
        })
        return true
    }
}
