/*
 * Implements the public downloader by forwarding almost every call to an injected
 * VideoDownloadTracker. Construction builds a DownloadComponent for the given folder, saves the
 * folder in player preferences, publishes the component to DownloaderComponentHolder and injects
 * the tracker, connect manager and download path. Only then is allowWan applied through its
 * setter, which syncs the tracker and switches network receivers. Content-based calls pick a
 * tracker overload by content type, and id-based lookups fall back to treating the id as a URI.
 */
package tech.galvatix.player.downloader

import android.content.Context
import android.net.Uri
import java.io.File
import javax.inject.Inject
import tech.galvatix.player.common.data.ConnectManager
import tech.galvatix.player.common.data.PlayerPreferencesImpl
import tech.galvatix.player.downloader.di.DownloadComponent
import tech.galvatix.player.downloader.pub.UmaDownloadListener
import tech.galvatix.player.downloader.pub.UmaDownloader
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.video.VideoDownloadTracker
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent
import tech.galvatix.player.pub.provider.model.UmaInputContent

/**
 * Класс для работы с загрузками.
 *
 * Позволяет добавить и удалить [UmaDownloadListener],
 * запросить размер контента [VideoDownloadTracker.requestByteSize],
 * добавить контент в список загрузки [VideoDownloadTracker.toggleDownload],
 * удалить конкретный контент из загрузок или все контенты [VideoDownloadTracker.deleteDownloads],
 * получить информацию о загрузках [VideoDownloadTracker.getDownloadInfo],
 * получить список всех загруженных видео [VideoDownloadTracker.allDownloadsInfo]
 *
 * Для доступа к классу необходимо использовать пакетыный интерфейс.
 *
 * Для достижения функционала используется Dagger.
 *
 * @param context контекст.
 * @param downloadFolder папка в которую будут сохраняться файлы.
 * @param allowWan начальное значение [allowWan].
 *
 */

internal class UmaDownloaderImpl(context: Context,
                                 downloadFolder: File,
                                 allowWan: Boolean) : UmaDownloader {

    /**
     * The initializer stores the value without running the setter; the setter first runs from
     * init, after injection.
     */
    override var allowWan: Boolean = allowWan
        set(allowWan) {
            field = allowWan
            // Guards the tracker access, because the setter would throw on an uninitialized
            // lateinit tracker.
            if (::videoDownloadTracker.isInitialized) {
                videoDownloadTracker.allowWan = allowWan
                // Resumes or stops network-held downloads for the new setting at once.
                videoDownloadTracker.onNetworkConnectChanged(connectManager.isWifiOrEthernet())
            }

            // Receivers are registered only while mobile networks are disallowed, and unregistered
            // again once they are allowed.
            if (allowWan) {
                connectManager.unregisterReceivers()
            } else {
                connectManager.registerReceivers()
            }
        }

    /**
     * Created before init runs, since property initializers run in declaration order ahead of the
     * init block below.
     */
    private val downloadComponent: DownloadComponent = DownloadComponent.init(context, downloadFolder)

    init {
        // Persists the chosen folder in player preferences before any download can be started.
        PlayerPreferencesImpl.newInstance(context).setDownloadFolder(downloadFolder)
        // Publishes the component weakly, so it stays reachable only while this downloader holds
        // it.
        DownloaderComponentHolder.downloadComponent = downloadComponent
        // Fills the @set:Inject properties below; reading any of them before this line throws.
        downloadComponent.inject(this)
        // Applies the initial value through the setter once the dependencies are injected
        this.allowWan = allowWan
    }

    @set:Inject
    lateinit var videoDownloadTracker: VideoDownloadTracker

    @set:Inject
    lateinit var connectManager: ConnectManager

    /**
     * Injected from the component, which was built with downloadFolder, and returned unchanged by
     * getDownloadsPath.
     */
    @set:Inject
    lateinit var downloadFilePath: String

    override fun addCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.addListener(listenerUma)
    }

    override fun removeCallback(listenerUma: UmaDownloadListener) {
        videoDownloadTracker.removeListener(listenerUma)
    }

    override fun requestByteSize(content: DownloadableContent, qualityType: Int?) {
        videoDownloadTracker.requestByteSize(content, qualityType)
    }

    /**
     * Each content is toggled separately with its position in the request, so a request with three
     * contents makes three tracker calls with indexes 0, 1 and 2.
     */
    override fun download(umaDownloadRequest: UmaDownloadRequest) {
        umaDownloadRequest.contents.forEachIndexed { index, downloadRequest ->
            videoDownloadTracker.toggleDownload(downloadRequest, umaDownloadRequest, index)
        }
    }

    /**
     * Tries the string as an id first; if nothing matches, it parses the same string as a Uri and
     * looks up by that.
     */
    override fun getDownload(id: String): DownloadInfo? {
        return videoDownloadTracker.getDownloadInfo(id)
               ?: videoDownloadTracker.getDownloadInfo(Uri.parse(id))
    }

    /**
     * Only the two known content types reach the tracker; any other type is reported as not
     * downloaded.
     */
    override fun isDownloaded(content: DownloadableContent): Boolean {
        return when (content) {
            is UmaInputContent -> videoDownloadTracker.isDownloaded(content)
            is DownloadableDrmContent -> videoDownloadTracker.isDownloaded(content)
            else -> false
        }
    }

    /**
     * DRM content is looked up by its URI first and then by id, while plain input content goes
     * through the id lookup with its URI fallback.
     */
    override fun getDownload(content: DownloadableContent): DownloadInfo? {
        return when (content) {
            is UmaInputContent -> getDownload(content.id)
            is DownloadableDrmContent -> videoDownloadTracker.getDownloadInfo(content.uri)
                                             ?: getDownload(content.id)
            else -> null
        }
    }

    override fun getDownloads(): List<DownloadInfo> {
        return videoDownloadTracker.allDownloadsInfo
    }

    override fun getDownloadsPath(): String {
        return downloadFilePath
    }

    override fun deleteDownloads() {
        videoDownloadTracker.deleteDownloads()
    }

    override fun updateDownloadData(id: String, data: ByteArray?) {
        videoDownloadTracker.updateDownloadData(id, data)
    }

    /**
     * Content of any other type is silently ignored and nothing is deleted.
     */
    override fun delete(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> videoDownloadTracker.delete(content)
            is DownloadableDrmContent -> videoDownloadTracker.delete(content)
        }
    }

    override fun delete(id: String) {
        videoDownloadTracker.delete(id)
    }

    /**
     * Every branch forwards content.id, so the content type does not change which download is
     * stopped.
     */
    override fun stop(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> stop(content.id)
            is DownloadableDrmContent -> stop(content.id)
            else -> stop(content.id)
        }
    }

    override fun stop(id: String) {
        videoDownloadTracker.stop(id)
    }

    /**
     * As with stop, every branch resumes by content.id alone.
     */
    override fun resume(content: DownloadableContent) {
        when (content) {
            is UmaInputContent -> resume(content.id)
            is DownloadableDrmContent -> resume(content.id)
            else -> resume(content.id)
        }
    }

    override fun resume(id: String) {
        videoDownloadTracker.resume(id)
    }
}
