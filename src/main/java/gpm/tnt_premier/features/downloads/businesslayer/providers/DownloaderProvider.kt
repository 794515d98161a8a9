/*
 * Wraps the UmaDownloader from DownloadProvider so callers see only downloads whose metadata lists
 * the current profile ID. One UmaDownloadListener is attached to the engine while at least one
 * DownloadListener is registered. It maps engine events through DownloadableContentMapper and
 * passes them on to those listeners. Starting a download turns DownloadMetaInfo into Gson JSON
 * bytes in the request, and delete and updateDownloadData rewrite that same metadata so several
 * profiles can share one stored download. Quality comes from per-login settings in
 * SettingsProvider, and resume checks ConnectivityManager and the WAN flag before calling the
 * engine.
 */
package gpm.tnt_premier.features.downloads.businesslayer.providers

import com.google.gson.GsonBuilder

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.downloads.businesslayer.helpers.CacheDirSpaceHelper
import gpm.tnt_premier.features.downloads.businesslayer.listeners.DownloadListener
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadableContentMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.QualityMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadableContent
import gpm.tnt_premier.objects.DownloadMetaInfo

import java.util.LinkedList

import one.premier.base.injector.lazyInject
import one.premier.features.connectivity.businesslayer.managers.ConnectivityManager

import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo as UmaDownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent as UmaDownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize as UmaQualitySize

/**
 * Обёртка для [UmaDownloader]. Регистрирует слушатели загрузок, запускает загрузки.
 */
class DownloaderProvider {

    private val connectivityManager by lazyInject<ConnectivityManager>()
    private val downloadProvider by lazyInject<DownloadProvider>()
    private val settingsProvider by lazyInject<SettingsProvider>()
    private val credentialHolder by lazyInject<CredentialHolder>()
    private val contentMapper by lazyInject<DownloadableContentMapper>()
    private val qualityMapper by lazyInject<QualityMapper>()

    private val gson = GsonBuilder().create()


    /**
     * Read at construction, so creating this class resolves DownloadProvider at once.
     * downloadsPath below depends on this field being declared first, because property
     * initializers run top to bottom.
     */
    private val downloader: UmaDownloader = downloadProvider.downloader

    /**
     * Its size decides whether the engine callback is attached: it is attached when the list goes
     * from empty to one entry and detached when it becomes empty again.
     */
    private val listeners: MutableList<DownloadListener> = mutableListOf()
    /**
     * Holds the contents passed to download; only the head is taken and started, and the remaining
     * items stay queued here.
     */
    private var pendingContents: LinkedList<DownloadableContent>? = null
    private var downloadMetaInfo: DownloadMetaInfo? = null

    /**
     * One shared adapter, so the engine holds a single callback however many listeners are
     * attached.
     */
    private val umaDownloadListener = object : UmaDownloadListener {
        override fun onDownloadChange(download: UmaDownloadInfo) {
            val downloadInfo = contentMapper.getDownloadInfoFrom(download)
            // Drops events for downloads whose metadata lacks the current profile ID or has no
            // metadata at all.
            if (downloadInfo.isForCurrentProfile()) {
                listeners.forEach { listener ->
                    listener.onDownloadChange(downloadInfo)
                }
            }
        }

        override fun onDownloadSizeFetched(
            content: UmaDownloadableContent,
            qualitySizes: List<UmaQualitySize>?
        ) {
            // Null sizes from the engine are passed on as null. Size events are not filtered by
            // profile.
            val sizes = qualitySizes?.let { contentMapper.getQualitySizes(it) }
            val contentId = content.id
            listeners.forEach { listener ->
                listener.onDownloadSizeFetched(contentId, sizes)
            }
        }
    }

    /**
     * Captured once at construction; isEnoughSpace asks the downloader again instead of using this
     * value.
     */
    private val downloadsPath: String = downloader.getDownloadsPath()

    fun addListener(downloadListener: DownloadListener) {
        // The engine callback is registered only for the first listener, so it is never added
        // twice.
        if (listeners.isEmpty()) {
            downloader.addCallback(umaDownloadListener)
        }
        listeners.add(downloadListener)
    }

    fun removeListener(downloadListener: DownloadListener) {
        listeners.remove(downloadListener)
        // Detached after the last listener leaves, when nothing would receive the events.
        if (listeners.isEmpty()) {
            downloader.removeCallback(umaDownloadListener)
        }
    }

    /**
     * Returns null both when the engine has no such download and when the download belongs only to
     * other profiles.
     */
    fun getDownloadCurrentProfile(id: String): DownloadInfo? {
        return downloader.getDownload(id)?.let { contentMapper.getDownloadInfoFrom(it) }
            ?.let {
                if (it.isForCurrentProfile()) it else null
            }
    }

    @Deprecated("Написать нормальную логику для проверки таких вещей")
    fun isEnoughSpaceToResumeDownload(downloadId: String): Boolean {
        // A missing download, a state of 2 and zero progress all count as enough space. The zero
        // check also keeps the division below from running on a zero percent.
        val download = getDownloadCurrentProfile(downloadId) ?: return true
        if (download.state == 2) return true
        val percent = download.percent
        if (percent == 0f) return true
        // Extrapolates the total size from progress. For example, 50,000,000 bytes at 25 percent
        // gives 50,000,000 / 25 * 100 = 200,000,000 bytes, so 150,000,000 more bytes are needed.
        val downloadTotalSize = (download.byteDownloaded / percent * 100).toLong()
        val needSpaceToDownload = downloadTotalSize - download.byteDownloaded
        return isEnoughSpace(needSpaceToDownload)
    }

    fun isEnoughSpace(downloadSize: Long): Boolean {
        return CacheDirSpaceHelper.isEnoughSpace(downloader.getDownloadsPath(), downloadSize)
    }

    fun getDownloadPath(): String {
        return downloadsPath
    }

    /**
     * Returns only current-profile downloads, with the newest startTime first.
     */
    fun getDownloads(): List<DownloadInfo> {
        return downloader
            .getDownloads()
            .map { contentMapper.getDownloadInfoFrom(it) }
            .filter { it.isForCurrentProfile() }
            .sortedByDescending { it.startTime }
    }

    fun delete(id: String) {
        val downloadInfo = downloader
            .getDownload(id)
            ?.let { contentMapper.getDownloadInfoFrom(it) }
        // Collects the other profiles that still reference this download; an unknown id yields an
        // empty list.
        val profileIds = downloadInfo
            ?.metaInfo
            ?.profileIds
            .orEmpty()
            .filter { it != credentialHolder.profileID }

        // If no other profile shares the download, it is removed entirely. Otherwise only the
        // current profile is dropped from its metadata, so [A, B] with current profile A becomes
        // [B] and the download stays.
        if (profileIds.isEmpty()) {
            downloader.delete(id)
        } else {
            downloadInfo?.metaInfo?.let {
                val newMetaData = it.copy(profileIds = profileIds)
                updateDownloadData(id, newMetaData)
            }
        }
    }

    fun getQualityType(): Int? {
        // Settings are keyed by login, while the visibility of downloads is keyed by profile ID.
        val qualityFromSettings = settingsProvider
            .getSettings(credentialHolder.login)
            .downloadsVideoQuality
        return qualityMapper.getUmaQualityBySettings(qualityFromSettings)
    }

    fun download(
        downloadableContents: List<DownloadableContent>,
        metaInfo: DownloadMetaInfo?
    ) {
        // Replaces any earlier pending queue and metadata. The metadata object is the caller's
        // own, so the time fields set next are written into it too.
        pendingContents = LinkedList(downloadableContents)
        downloadMetaInfo = metaInfo
        metaInfo?.lastOpenTime = System.currentTimeMillis()
        // 14 days
        downloadMetaInfo?.licenseFoulDate = System.currentTimeMillis() + 1209600000L
        // The metadata is pushed for the first content's id before its request is built.
        pendingContents?.peek()?.id?.let { contentId ->
            downloadMetaInfo?.let { updateDownloadData(contentId, it) }
        }
        val downloadableContent =
            pendingContents?.poll()?.let { contentMapper.getUmaDownloadableContentFrom(it) }

        if (downloadableContent != null) {
            UmaDownloadRequest
                .Builder(downloadableContent)
                .setThumbUrl(downloadMetaInfo?.thumbUrl)
                ?.setQualityType(getQualityType())
                ?.setData(downloadMetaInfo?.let(gson::toJson)?.toByteArray())
                ?.build()
                ?.let {
                    downloader.download(it)
                    // Returns from download itself, so listeners get onPreDownloadError only when
                    // mapping fails or a builder step yields null.
                    return
                }
        }
        listeners.forEach { listener ->
            listener.onPreDownloadError()
        }
    }

    fun updateDownloadData(id: String, metaData: DownloadMetaInfo) {
        // Turns the whole metadata object into Gson JSON and hands the bytes to the engine for
        // this id.
        downloader.updateDownloadData(id, gson.toJson(metaData)?.toByteArray())
    }

    fun stop(id: String) {
        downloader.stop(id)
    }

    fun stop(downloadableContent: DownloadableContent) {
        val umaDownloadableContent = contentMapper.getUmaDownloadableContentFrom(downloadableContent)
            ?: return
        downloader.stop(umaDownloadableContent)
    }

    fun stopAllDownloads() {
        // Uses the raw engine list, so every profile's downloads with state 2 are stopped, not
        // only the current profile's.
        downloader.getDownloads()
            .filter { it.state == 2 }
            .forEach {
                stop(it.id)
            }
    }

    fun deleteAllDownloads() {
        downloader.deleteDownloads()
    }

    fun resume(id: String) {
        // Computed before the network check. It is true only when the WAN flag is off and the
        // device is online without Wi-Fi.
        val isOfflineByPreference =
            !downloader.getAllowWan() && connectivityManager.isNetworkAvailable() && !connectivityManager.isWifiConnected()

        // With no network the call returns without telling any listener.
        if (!connectivityManager.isNetworkAvailable()) {
            return
        }
        if (isOfflineByPreference) {
            // Mobile data is not allowed: report the download as stopped instead of resuming it
            downloader.getDownloads().firstOrNull { it.id == id }?.let { download ->
                listeners.forEach { listener ->
                    val downloadInfo = contentMapper.getDownloadInfoFrom(download)
                    // Each listener gets its own mapped copy set to state 1 and stop reason 3.
                    // These are sent without the current-profile filter that umaDownloadListener
                    // applies.
                    downloadInfo.state = 1
                    downloadInfo.stopReason = 3
                    listener.onDownloadChange(downloadInfo)
                }
            }
            return
        }
        downloader.resume(id)
    }

    fun getDownloadQuality(quality: Int) = qualityMapper.getUmaQualityBySettings(quality)

    /**
     * Nothing is cached here: reads and writes go straight to the downloader, and resume checks
     * the same flag.
     */
    var allowWan: Boolean
        get() = downloader.getAllowWan()
        set(value) {
            downloader.setAllowWan(value)
        }

    fun requestByteSize(
        downloadableContent: DownloadableContent,
        qualityType: Int?
    ) {
        val umaDownloadableContent =
            contentMapper.getUmaDownloadableContentFrom(downloadableContent) ?: return
        downloader.requestByteSize(umaDownloadableContent, qualityType)
    }

    /**
     * A null receiver, missing metadata or a missing profile list all count as not belonging to
     * the current profile.
     */
    private fun DownloadInfo?.isForCurrentProfile(): Boolean {
        return this?.metaInfo?.profileIds?.contains(credentialHolder.profileID) ?: false
    }

    companion object {
        const val TIME_AFTER_LOADED_FOR_CHANGE_STATE = 1500L
    }
}
