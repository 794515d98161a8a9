/*
 * Implements UmaDownloader without downloading anything. Only the two permission flags are kept,
 * in memory. Listeners, requests, stops, resumes, deletes, size requests and data updates are
 * accepted and ignored. Every lookup reports that nothing is stored, while the downloads path
 * points at the app's data directory.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import android.content.Context
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent

internal class StubUmaDownloader(
    private val context: Context,
) : UmaDownloader {

    /**
     * Both flags start false for each new instance and are held only in these fields.
     */
    private var mayDownload = false
    private var allowWan = false

    override fun getAllowWan(): Boolean = allowWan

    override fun getMayDownload(): Boolean = mayDownload

    override fun setAllowWan(value: Boolean) {
        allowWan = value
    }

    override fun setMayDownload(value: Boolean) {
        mayDownload = value
    }

    /**
     * Listeners are not stored, so no callback ever fires, including after requestByteSize or
     * download.
     */
    override fun addCallback(listenerUma: UmaDownloadListener) { }

    override fun removeCallback(listenerUma: UmaDownloadListener) { }

    override fun delete(content: DownloadableContent) { }

    override fun deleteDownloads() { }

    override fun download(umaDownloadRequest: UmaDownloadRequest) { }

    /**
     * Lookups return null, false or an empty list whatever content or id is passed.
     */
    override fun getDownload(content: DownloadableContent): DownloadInfo? = null

    override fun getDownload(id: String): DownloadInfo? = null

    override fun getDownloads(): List<DownloadInfo> = listOf()

    /**
     * Context.dataDir is available from Android API 24.
     */
    override fun getDownloadsPath(): String {
        return context.dataDir.absolutePath
    }

    override fun isDownloaded(content: DownloadableContent): Boolean = false

    override fun delete(id: String) { }

    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) { }

    override fun resume(content: DownloadableContent) { }

    override fun resume(id: String) { }

    override fun stop(content: DownloadableContent) { }

    override fun stop(id: String) { }

    override fun updateDownloadData(id: String, data: ByteArray?) { }
}
