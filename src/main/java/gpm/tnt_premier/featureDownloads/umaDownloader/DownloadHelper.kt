/*
 * Wraps the UmaDownloader library for one app: it converts app content models to library models
 * through DownloadableContentMapper and stores DownloadMetaInfo as Gson JSON bytes in each
 * download's data. It shows and keeps only downloads whose meta info lists currentProfileId.
 * Library callbacks reach registered DownloadListeners through one internal UmaDownloadListener.
 * That listener is attached to the library when the first listener is added and detached when the
 * last one is removed.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader

import android.content.Context
import com.google.gson.Gson
import gpm.tnt_premier.domain.usecase.SettingsInteractor
import gpm.tnt_premier.featureDownloads.ILegacyDownloaderProvider
import gpm.tnt_premier.featureDownloads.list.presenter.CacheDirSpaceHelper
import gpm.tnt_premier.featureDownloads.qualityselector.QualityMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.mapper.DownloadableContentMapper
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.objects.DownloadMetaInfo
import java.util.LinkedList
import java.util.Queue
import javax.inject.Inject
import tech.galvatix.player.downloader.UmaDownloadRequest
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo as UmaDownloadInfo
import tech.galvatix.player.downloader.pub.model.QualitySize
import toothpick.Scope
import toothpick.Toothpick

class DownloadHelper @Inject constructor(
    context: Context,
    private val gson: Gson,
    private val qualityMapper: QualityMapper,
    private val settingsInteractor: SettingsInteractor,
    private val downloadMapper: DownloadableContentMapper,
) {
    companion object {
        const val TIME_AFTER_LOADED_FOR_CHANGE_STATE = 1500L
    }

    private var contentQueue: Queue<DownloadableContent>? = null
    private var metaInfo: DownloadMetaInfo? = null

    /**
     * The downloader provider is resolved lazily from this Toothpick scope, so the scope must
     * already hold an ILegacyDownloaderProvider binding when downloader is first used.
     */
    val diScope: Scope = Toothpick.openScope("app scope")
    val downloaderProvider: ILegacyDownloaderProvider by lazy {
        diScope.getInstance(ILegacyDownloaderProvider::class.java)
    }

    /**
     * Set by callers; every profile filter and the ownership split in delete compare against this
     * value.
     */
    var currentProfileId: String = ""
    val downloader: UmaDownloader by lazy {
        downloaderProvider.downloader()
    }
    private val listeners: MutableList<DownloadListener> = mutableListOf()

    /**
     * Read at construction, so creating this helper already triggers the lazy downloader and
     * downloaderProvider lookups.
     */
    @Suppress("unused")
    val downloadPath: String = downloader.getDownloadsPath()

    /**
     * The library callback is registered only on the empty-to-one transition, so adding more
     * listeners never registers it twice.
     */
    fun addListener(downloadListener: DownloadListener) {
        if (listeners.isEmpty()) {
            downloader.addCallback(umaDownloadListener)
        }
        listeners.add(downloadListener)
    }

    @Suppress("unused")
    fun delete(id: String) {
        // Collects the profiles other than the current one that still reference the download. For
        // profileIds [A, B] with current A, the result is [B].
        val oldPidsList: MutableList<String> = mutableListOf()
        val downloadInfo: DownloadInfo? = downloader.getDownload(id)?.let { downloadMapper.getDownloadInfoFrom(it) }
        downloadInfo?.metaInfo?.profileIds?.let {
            oldPidsList.addAll(it.filter { pid -> pid != currentProfileId })
        }
        //Если для загрузки у других профилей не указан profile_id – удаляем загрузку полностью.
        if (oldPidsList.isEmpty()) {
            downloader.delete(id)
        } else {
            // Otherwise the files are kept and only the current profile is removed from the stored
            // meta info.
            downloadInfo?.metaInfo?.copy(profileIds = oldPidsList)?.let { metaData ->
                updateDownloadData(id, metaData)
            }
        }
    }

    fun deleteAllDownloads() {
        downloader.deleteDownloads()
    }

    /**
     * Replaces any previous queue and meta info. Only the head item is turned into a request here.
     */
    fun download(downloadableContents: List<DownloadableContent>, metaInfo: DownloadMetaInfo?) {
        this.contentQueue = LinkedList(downloadableContents)
        this.metaInfo = metaInfo
        // The Elvis branch runs when the list is empty, when the mapper returns null or when any
        // builder step returns null. In each case every listener gets onPreDownloadError.
        contentQueue?.poll()?.let { downloadableContent ->
            downloadMapper.getUmaDownloadableContentFrom(downloadableContent)?.let { umaDownloadableContent ->
                UmaDownloadRequest.Builder(umaDownloadableContent)
                    .setThumbUrl(metaInfo?.thumbUrl)
                    ?.setQualityType(getQualityType())
                    ?.setData(metaInfo?.let { gson.toJson(it) }?.toByteArray())
                    ?.build()?.also { request ->
                        downloader.download(request)
                    }
            }
        } ?: listeners.forEach { it.onPreDownloadError() }
    }

    fun getAllowWan(): Boolean = downloader.getAllowWan()

    fun setAllowWan(value: Boolean) {
        downloader.setAllowWan(value)
    }

    @Suppress("unused")
    fun getDownload(downloadableContent: DownloadableContent): DownloadInfo? {
        val umaDownloadableContent = downloadMapper.getUmaDownloadableContentFrom(downloadableContent)
        return umaDownloadableContent?.let { downloader.getDownload(it) }?.let {
            downloadMapper.getDownloadInfoFrom(it)
        }
    }

    fun getDownload(id: String): DownloadInfo? {
        val downloadInfo: DownloadInfo? = downloader.getDownload(id)?.let {
            downloadMapper.getDownloadInfoFrom(it)
        }
        return if (downloadInfo?.metaInfo?.profileIds?.contains(currentProfileId) != true)
            downloadInfo else null
    }

    /**
     * Unlike getDownloads, this looks up a single id and returns null unless the current profile
     * is listed.
     */
    fun getDownloadCurrentProfile(id: String): DownloadInfo? {
        return downloader.getDownload(id)?.let { downloadInfo ->
            downloadMapper.getDownloadInfoFrom(downloadInfo)
        }?.takeIf { isCurrentProfileDownload(it) }
    }

    /**
     * Entries the mapper cannot convert are dropped, then other profiles' entries, and the rest is
     * ordered newest startTime first.
     */
    fun getDownloads(): List<DownloadInfo?> {
        return downloader.getDownloads()
            .mapNotNull { downloadMapper.getDownloadInfoFrom(it) }
            .filter { isCurrentProfileDownload(it) }
            .sortedByDescending { it.startTime }
    }

    /**
     * The stored quality setting is translated to the library's quality code, which may be null.
     */
    fun getQualityType(): Int? {
        val qualityFromMem = settingsInteractor.getSettings().quality
        return qualityMapper.getUmaQualityBySettings(qualityFromMem)
    }

    fun isCurrentProfileDownload(downloadInfo: DownloadInfo?): Boolean {
        // A null info, null meta info or null profileIds all count as not belonging to the current
        // profile.
        return downloadInfo?.metaInfo?.profileIds?.contains(currentProfileId) == true
    }

    fun isDownloaded(downloadableContent: DownloadableContent): Boolean {
        val umaDownloadableContent = downloadMapper.getUmaDownloadableContentFrom(downloadableContent)
        return umaDownloadableContent?.let { downloader.isDownloaded(it) } ?: false
    }

    fun isEnoughSpace(downloadSize: Long): Boolean {
        return CacheDirSpaceHelper.isEnoughSpace(downloader.getDownloadsPath(), downloadSize)
    }

    @Deprecated("Написать нормальную логику для проверки таких вещей")
    fun isEnoughSpaceToResumeDownload(downloadId: String): Boolean {
        // Returns true when the download is not found for this profile or its state is 2, so only
        // other states get a space check.
        return getDownloadCurrentProfile(downloadId)
            ?.takeIf { it.state != 2 }
            ?.let {
                when {
                    // Guards the division below. With percent 0, the float division would give
                    // Infinity instead of a size.
                    it.percent == 0f -> {
                        true
                    }

                    else -> {
                        // Estimates the total size from progress. For example, 250 bytes at 25
                        // percent gives 250 / 25 * 100 = 1000 bytes in total, so 750 bytes must
                        // still fit.
                        val fullSize = (it.byteDownloaded / it.percent * 100).toLong()
                        val leftSize = fullSize - it.byteDownloaded
                        isEnoughSpace(leftSize)
                    }
                }
            }
            ?: true
    }

    /**
     * Mirror of addListener: the library callback is detached once no listeners remain.
     */
    fun removeListener(downloadListener: DownloadListener) {
        listeners.remove(downloadListener)
        if (listeners.isEmpty()) {
            downloader.removeCallback(umaDownloadListener)
        }
    }

    /**
     * The result arrives asynchronously through onDownloadSizeFetched, not as a return value.
     */
    fun requestByteSize(downloadableContent: DownloadableContent, qualityType: Int?) {
        val umaDownloadableContent = downloadMapper.getUmaDownloadableContentFrom(downloadableContent)
        umaDownloadableContent?.let { downloader.requestByteSize(it, qualityType) }
    }

    fun resume(id: String) {
        downloader.resume(id)
    }

    @Suppress("unused")
    fun stop(downloadableContent: DownloadableContent) {
        val umaDownloadableContent = downloadMapper.getUmaDownloadableContentFrom(downloadableContent)
        umaDownloadableContent?.let { downloader.stop(it) }
    }

    fun stop(id: String) {
        downloader.stop(id)
    }

    /**
     * Stops, by id, every library download whose state is 2. No profile filter is applied.
     */
    fun stopAllDownloads() {
        downloader.getDownloads()
            .filter { it.state == 2 }
            .forEach { stop(it.id) }
    }

    fun updateDownloadData(id: String, metaData: DownloadMetaInfo) {
        // Overwrites the stored data bytes with the new meta info JSON.
        downloader.updateDownloadData(id, gson.toJson(metaData)?.toByteArray())
    }

    /**
     * Declared after the methods but initialized at construction, before any addListener call can
     * use it.
     */
    private val umaDownloadListener: UmaDownloadListener = object : UmaDownloadListener {

        override fun onDownloadChange(download: UmaDownloadInfo) {
            // Changes are forwarded only when the mapped download belongs to the current profile.
            downloadMapper.getDownloadInfoFrom(download)?.also {
                if (isCurrentProfileDownload(it)) {
                    listeners.forEach { listener ->
                        listener.onDownloadChange(it)
                    }
                }
            }
        }

        override fun onDownloadSizeFetched(
            downloadableContent: tech.galvatix.player.downloader.pub.model.DownloadableContent,
            sizes: List<QualitySize>?,
        ) {
            val downloadableContentId = downloadableContent.id
            // Size results are not profile-filtered. A null size list reaches listeners as a null
            // map.
            val sizesMap = sizes?.let { downloadMapper.getQualitySizes(it) }
            listeners.forEach { listener ->
                listener.onDownloadSizeFetched(downloadableContentId, sizesMap)
            }
        }
    }
}
