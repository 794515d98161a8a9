package tech.galvatix.player.internal.feature.downloading

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import java.io.File
import javax.inject.Inject
import valvovia.P2.a
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.internal.core.ConnectManager
import tech.galvatix.player.internal.core.PlayerPreferencesImpl
import tech.galvatix.player.internal.feature.downloading.di.DownloadComponent
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

internal class UmaDownloaderImpl(
    private val context: Context,
    downloadFolder: File,
    allowWan: Boolean,
) : UmaDownloader {

    private var allowWan: Boolean
    /**
     * Runs before init. A live shared component is reused and this downloadFolder does not reach
     * it; otherwise a new one is built. The folder preference is written either way.
     */
    private var component: DownloadComponent = run {
        val holder = DownloaderComponentHolder
        val component = holder.get() ?: DownloadComponent.init(context, downloadFolder)
        PlayerPreferencesImpl.newInstance(context)
            .setDownloadFolder(downloadFolder = downloadFolder)
        holder.set(component)
        return@run component
    }

    init {
        component.inject(this)
        this.allowWan = allowWan
        setAllowWan(allowWan)
    }

    @set:Inject
    lateinit var videoDownloadTracker: VideoDownloadTracker

    @set:Inject
    lateinit var connectManager: ConnectManager

    @set:Inject
    lateinit var downloadFilePath: String

    override fun addCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.addListener(listenerUma)
    }

    override fun delete(id: String) {
        videoDownloadTracker.delete(id)
    }

    override fun delete(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> videoDownloadTracker.delete(content)
            is DownloadableDrmContent -> videoDownloadTracker.delete(content)
            else -> {}
        }
    }

    override fun deleteDownloads() {
        videoDownloadTracker.deleteDownloads()
        // Notification channels, and so channelId, exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            notificationManager?.activeNotifications?.filter {
                it.notification.channelId == "UMA_DOWNLOAD_NOTIFICATION_CHANNEL_ID"
            }?.forEach { notificationManager.cancel(it.id) }
        }
    }

    override fun download(umaDownloadRequest: UmaDownloadRequest) {
        // The index is each content's position within the request.
        umaDownloadRequest.contents.forEachIndexed { i, content ->
            videoDownloadTracker.toggleDownload(content, umaDownloadRequest, i)
        }
    }

    override fun getAllowWan(): Boolean {
        return allowWan
    }

    override fun getDownload(id: String): DownloadInfo? {
        // The id is tried as a plain key first, then parsed as a Uri.
        return videoDownloadTracker.getDownloadInfo(id)
            ?: videoDownloadTracker.getDownloadInfo(Uri.parse(id))
    }

    override fun getDownload(content: DownloadableContent): DownloadInfo? {
        // Any type other than the two handled here yields null.
        if (content is UmaInputContent) return getDownload(content.id)
        return if (content is DownloadableDrmContent) {
            val uri = content.uri
            // DRM content is looked up by its uri first, falling back to its id.
            videoDownloadTracker.getDownloadInfo(uri) ?: getDownload(content.id)
        } else {
            null
        }
    }

    override fun getDownloads(): List<DownloadInfo> {
        return videoDownloadTracker.allDownloadsInfo
    }

    override fun getDownloadsPath(): String {
        return downloadFilePath
    }

    override fun getMayDownload(): Boolean {
        return videoDownloadTracker.allowDownload
    }

    override fun isDownloaded(content: DownloadableContent): Boolean {
        return when (content) {
            is UmaInputContent -> videoDownloadTracker.isDownloaded(content)
            is DownloadableDrmContent -> videoDownloadTracker.isDownloaded(content)
            else -> false
        }
    }

    override fun removeCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.removeListener(listenerUma)
    }

    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        videoDownloadTracker.requestByteSize(content, qualityType)
    }

    override fun resume(id: String) {
        videoDownloadTracker.resume(id)
    }

    override fun resume(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> resume(content.id)
            is DownloadableDrmContent -> resume(content.id)
            else -> resume(content.id)
        }
    }

    override fun setAllowWan(value: Boolean) {
        allowWan = value
        // Guarded so the call is harmless before injection; connectManager below has no such
        // guard.
        if (this::videoDownloadTracker.isInitialized)
            videoDownloadTracker.setAllowWan(allowWan)
        // Receivers stay registered only while WAN is disallowed.
        if (value) connectManager.unregisterReceivers()
        else connectManager.registerReceivers()
    }

    override fun setMayDownload(value: Boolean) {
    }

    override fun stop(id: String) {
        videoDownloadTracker.stop(id)
    }

    override fun stop(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> stop(content.id)
            is DownloadableDrmContent -> stop(content.id)
            else -> stop(content.id)
        }
    }

    @Throws(a::class)
    override fun updateDownloadData(id: String, data: ByteArray?) {
        videoDownloadTracker.updateDownloadData(id, data)
    }
}
