/*
 * Builds the downloads list shown to the user from the download manager's content, grouping series
 * episodes under one series item. It also passes delete, license-renewal and update-polling
 * requests to the same manager. The manager and the item mapper both come from the Injector
 * lazily, on first use. wasItemUpdated polls for a changed license date, as after updateDownload.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo
import gpm.tnt_premier.features.downloads.businesslayer.objects.mappers.DownloadItemMapper
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.features.downloads.uma.utils.toDownloadInfo
import kotlinx.coroutines.delay
import one.premier.base.injector.Injector

class DownloadListProviderRenritec : IDownloadListProvider {

    /**
     * Resolved on first access of downloadManager, so constructing the provider does no injection.
     */
    private val downloadManagerLazy: Lazy<PremierVideoDownloadManager> =
        lazy { Injector.inject(null, PremierVideoDownloadManager::class.java) }

    private val downloadManager: PremierVideoDownloadManager
        get() = downloadManagerLazy.value

    private val itemMapperLazy: Lazy<DownloadItemMapper> =
        lazy { Injector.inject(null, DownloadItemMapper::class.java) }

    @OptIn(UnstableApi::class)
    override fun getDownloads(): MutableList<DownloadItem> {
        val downloadItems = mutableListOf<DownloadItem>()

        // Entries with state 5 are dropped and the rest ordered by startTime descending, so within
        // each series the newest episode is seen first.
        val allDownloads = downloadManager.allDownloadedContent.value
            .map { it.toDownloadInfo() }
            .filter { it.state != 5 }
            .sortedByDescending { it.startTime }

        // 3 - загрузка завершена
        val isAnyNoNComplete = allDownloads.any {
            it.state != 3
        }
        val amountToDisplay: List<DownloadInfo> = allDownloads.filterNot { it.state == 5 }
        for (download in amountToDisplay) {
            // lastOpenTime is refreshed only when every remaining entry has state 3 and this entry
            // was not shifted back in time.
            if (!isAnyNoNComplete && !download.wasTimeShiftedBack) {
                val downloadedContent = downloadManager.getDownloadedContent(download.id)
                val metadata = downloadedContent?.metadata
                if (metadata != null) {
                    downloadManager.updateDownloadMetadata(
                        download.id,
                        metadata = metadata.copy(
                            lastOpenTime = System.currentTimeMillis()
                        )
                    )
                }
            }

            val movieItem = itemMapperLazy.value.downloadInfoToItem(download)

            //todo переписать, сейчас это использует объект с информацией о фильме для определения
            //был ли это фильм в мешке, или из него.
            if (download.metaInfo?.filmType.equals("movie", ignoreCase = true)) {
                downloadItems.add(movieItem)
            } else {
                //если у нас у скачанного контента есть метаданные и в метах есть информация
                //о том, что это сериал, то нам нужно создать роут в промежуточное меню с информацией
                //о сезонах и тд.
                val saved = download.metaInfo?.tvSeriesInfo
                if (saved != null) {
                    // Groups episodes by series id: with episodes A (startTime 30) and B
                    // (startTime 20) of series S, A creates the series item and B is appended to
                    // it, giving one list entry.
                    val binnedItem = downloadItems.filterIsInstance<DownloadTvSeriesItem>().firstOrNull {
                        it.id == saved.id
                    }
                    val binnedFilmItems = binnedItem?.downloadFilmItems
                    if (binnedFilmItems != null) {
                        binnedFilmItems.add(itemMapperLazy.value.downloadEpisodeInfoToItem(download))
                    } else {
                        val item = itemMapperLazy.value.downloadTvSeriesInfoToItem(saved, download).apply {
                            downloadFilmItems.add(itemMapperLazy.value.downloadEpisodeInfoToItem(download))
                        }
                        downloadItems.add(item)
                    }
                } else {
                    // Non-movie content without series info is listed as a standalone item.
                    downloadItems.add(movieItem)
                }
            }
        }

        return downloadItems
    }

    override fun removeDownload(item: DownloadItem) {
        // For a series, each episode download is deleted before the series id itself.
        if (item is DownloadTvSeriesItem) {
            item.downloadFilmItems.forEach {
                downloadManager.deleteDownload(it.id)
            }
            downloadManager.deleteDownload(item.id)
        } else {
            downloadManager.deleteDownload(item.id)
        }
    }

    override suspend fun updateDownload(item: DownloadItem) {
        val isUpdated = downloadManager.updateOfflineLicense(item.id)
        /**
         * Если лицензию обновить не удалось, загрузка перезапускается
         */
        if (!isUpdated) {
            // Falls back to reloading the whole download when license renewal reports failure.
            downloadManager.reloadDownload(item.id, screen = "UNKNOWN")
        }
    }

    override suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int): Boolean {
        // Without stored content or a license date there is nothing to compare, so false is
        // returned at once.
        val downloadedVideo = downloadManager.getDownloadedContent(itemId) ?: return false
        val foulDate = downloadedVideo.metadata?.licenseFoulDate ?: return false
        // Polls twice a second: awaitSeconds = 5 gives up to 10 checks over about 5 seconds, while
        // zero or negative awaitSeconds means no check and a false result.
        repeat(awaitSeconds * 2) {
            delay(500)
            val updatedVideo = downloadManager.getDownloadedContent(itemId)
            val updatedDate = updatedVideo?.metadata?.licenseFoulDate
            // Only a non-null date that differs from the one read at the start counts as an
            // update.
            if (updatedDate != null && foulDate != updatedDate) {
                return true
            }
        }
        return false
    }
}
