package gpm.tnt_premier.features.downloads.businesslayer.managers

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import gpm.tnt_premier.features.downloads.businesslayer.helpers.CacheDirSpaceHelper
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadableContentMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadsStateMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloadProvider
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import one.premier.base.injector.lazyInject
import one.premier.features.handheld.domain.usecase.SettingsInteractor
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo

/**
 * The download screens' manager (the features.downloads form of LegacyDownloadManager): keeps the
 * downloader's downloads as a state flow, maps them to button states, and answers storage,
 * downloadable contents, the queue's next download and the Wi-Fi-only setting.
 */
@Singleton
class DownloadManager @Inject constructor() {

    private val downloadProvider: DownloadProvider by lazyInject()
    private val downloaderProvider: DownloaderProvider by lazyInject()
    private val settingsInteractor: SettingsInteractor by lazyInject()
    private val credentials: CredentialHolder by lazyInject()
    private val contentMapper: DownloadableContentMapper by lazyInject()
    private val stateMapper = DownloadsStateMapper()

    private val downloader: UmaDownloader get() = downloadProvider.downloader

    /**
     * Seeded from the downloader on first use; the listener then replaces each changed download
     * in place, or appends it when it is new.
     */
    private val downloadsHolder: MutableStateFlow<List<DownloadInfo>> by lazy {
        MutableStateFlow(downloader.getDownloads()).also { downloader.addCallback(downloaderListener) }
    }

    private val downloaderListener = object : UmaDownloadListener {
        override fun onDownloadChange(download: DownloadInfo) {
            val current = downloadsHolder.value
            val index = current.indexOfFirst { it.id == download.id }
            downloadsHolder.value = if (index < 0) {
                current + download
            } else {
                current.toMutableList().also { it[index] = download }
            }
        }
    }

    fun downloadsHolderState(): StateFlow<List<DownloadInfo>> = downloadsHolder.asStateFlow()

    fun getMappedState(downloadInfo: DownloadInfo): DownloadStateModel {
        return stateMapper.map(contentMapper.getDownloadInfoFrom(downloadInfo))
    }

    /**
     * Used bytes first, total bytes second, of the storage that holds the downloads.
     */
    fun getStorageInfo(): Pair<Long, Long> {
        return CacheDirSpaceHelper.getBusyPair(downloaderProvider.getDownloadPath())
    }

    fun getDownloadableContents(
        videoId: String,
        isTvSeries: Boolean,
        callback: (List<DraftDownloadableContent>?, Throwable?) -> Unit,
    ) {
        downloadProvider.getDownloadableContents(videoId, isTvSeries, callback)
    }

    fun checkAndContinueDownload() {
        // Resumes one queued download, if none is running.
        val downloadInfo = nextDownloadInfo("")
        if (downloadInfo != null) {
            downloader.resume(downloadInfo.id)
        }
    }

    fun disableWifiSettings() {
        val settings = settingsInteractor.getSettings().copy(
            downloadOnMobileData = true,
        )
        settingsInteractor.saveSettings(settings)
        // The downloader does not reread settings, so its flag is set as well.
        downloaderProvider.allowWan = true
    }

    fun currentProfileId(): String? {
        return credentials.profileID
    }

    /**
     * Picks the download to resume after [currentId], or null while another one is running. The
     * order is: first state 0, then state 1 unless the user stopped it (stopReason 2), then state 4.
     */
    private fun nextDownloadInfo(currentId: String): DownloadInfo? {
        val downloads = downloader.getDownloads().filter { it.id != currentId }
        if (downloads.isEmpty()) return null
        if (downloads.any { it.state == 2 }) return null
        return downloads.firstOrNull { it.state == 0 }
            ?: downloads.firstOrNull { it.state == 1 && it.stopReason != 2 }
            ?: downloads.firstOrNull { it.state == 4 }
    }

    /**
     * What a download list row reads to follow its download's state and size.
     */
    interface IDownloadsStatus {
        fun getDownloadInfoStateFlow(): StateFlow<List<DownloadInfo>>
        fun getMappedState(downloadInfo: DownloadInfo): DownloadStateModel
        fun getSummarySize(item: DownloadItem): Long
    }
}
