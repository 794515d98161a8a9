/*
 * Tracks downloads started through OtherDownloadService and merges them with finished records from
 * a DownloadRepositoryDb. download adds an in-memory DownloadInfo and sends a start intent to the
 * service. The service callback, set once in init, forwards each update to the listeners and
 * copies its state onto the matching in-memory entry. Lookups ask the repository first and fall
 * back to the in-memory list.
 */
package tech.galvatix.player.downloader.other

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.other.data.DownloadRepositoryDb
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.OtherDownloadableContent
import tech.galvatix.player.downloader.video.isEquals

internal class OtherDownloadTracker(
    private val context: Context,
    private val repositoryDb: DownloadRepositoryDb
) {

    /**
     * Copy-on-write collections let the service callback iterate and update entries while other
     * threads add, remove or read them without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<UmaDownloadListener>()
    /**
     * Entries stay here after they finish, until deleteDownloads removes those in state 3.
     */
    private val currentDownloads = CopyOnWriteArrayList<DownloadInfo>()

    init {
        OtherDownloadService.setOnDownloadInfoChanged {
            listeners.forEach { listener -> listener.onDownloadChange(it) }
            // Only the state is copied. An update whose uri matches no in-memory entry still
            // reaches the listeners but changes nothing here.
            val found = currentDownloads.find { downloadInfo ->
                downloadInfo.uri.isEquals(it.uri)
            }
            if (found != null) {
                found.state = it.state
            }
        }
    }

    fun addCallback(listenerUma: UmaDownloadListener) {
        listeners.add(listenerUma)
    }

    fun removeCallback(listenerUma: UmaDownloadListener) {
        listeners.remove(listenerUma)
    }

    fun download(content: OtherDownloadableContent, umaDownloadRequest: UmaDownloadRequest) {
        val id = content.id
        val url = content.uri
        val type = content.type
        val title = content.title

        // Start and last update times both begin as the current time, and a null title is stored
        // as an empty string.
        val downloadInfo = DownloadInfo(
            uri = url,
            id = id,
            title = title ?: "",
            type = type,
            startTime = System.currentTimeMillis(),
            lastUpdateTime = System.currentTimeMillis()
        )
        currentDownloads.add(downloadInfo)

        // Headers are passed to the service as a flat key/value array
        val argsForService: Array<String>? = umaDownloadRequest.headers
            ?.map { listOf(it.key, it.value) }
            ?.flatten()
            ?.toTypedArray()

        Intent(context, OtherDownloadService::class.java).also {
            it.action = "tech.galvatix.player.downloader.other.ACTION_DOWNLOAD"
            // For headers {A=1, B=2} the array is [A, 1, B, 2]; null headers put a null extra.
            it.putExtra("STRING_HEADERS_ARRAY", argsForService)
            it.putExtra("NOTIFICATION", umaDownloadRequest.notification)
            it.putExtra("DOWNLOAD_INFO", downloadInfo)
            // From API 26 on, a service started from the background must be started as a
            // foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(it)
            } else {
                context.startService(it)
            }
        }
    }

    fun stop(id: String): Boolean {
        (currentDownloads.find { it.id == id && it.state == 2 } ?: getDownload(id))?.let {
            val exist = it.state == 2
            if (exist) {
                Intent(context, OtherDownloadService::class.java).also { intent ->
                    intent.action = "tech.galvatix.player.downloader.other.ACTION_STOP"
                    intent.putExtra("ID", id)
                    context.startService(intent)
                }
                return true
            }
        }
        return false
    }

    /**
     * Finished records come first, followed by in-memory entries whose state is not 3.
     */
    fun getAllDownloads(): List<DownloadInfo> = repositoryDb.getAllDownloadedInfo() + currentDownloads.filter { it.state != 3 }

    fun getDownload(
        id: String
    ): DownloadInfo? = repositoryDb.getDownloadedInfo(id)
        ?: currentDownloads.find { downloadInfo -> downloadInfo.id == id }

    fun getDownload(
        uri: Uri
    ): DownloadInfo? = repositoryDb.getDownloadedInfo(uri)
        ?: currentDownloads.find { downloadInfo -> downloadInfo.uri.isEquals(uri) }

    /**
     * Deletes each recorded file, then all repository rows, then the in-memory entries in state 3.
     * Entries in any other state are kept.
     */
    fun deleteDownloads() {
        repositoryDb.getAllDownloadedInfo()
            .forEach {
                File(it.path).delete()
            }
        repositoryDb.deleteDownloads()
        currentDownloads.filter { it.state == 3 }
            .forEach {
                currentDownloads.remove(it)
            }
    }

}
