/*
 * Lists the episodes of one series, picked by id, from the shared download list. Updating, waiting
 * and removal go straight to DownloadListProvider.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.providers

import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.renritec.domain.model.StartDownloadException
import one.premier.base.injector.Injector

internal class SeriesDownloadListProvider : IDownloadListProvider {

    /**
     * Must be set before getDownloads. While it is null, the list is always empty.
     */
    var id: String? = null

    private val downloadListProvider: DownloadListProvider by lazy {
        Injector.inject(null, DownloadListProvider::class.java)
    }

    override fun getDownloads(): List<DownloadItem> {
        // Only the first item whose id matches is used.
        return id?.let { seriesId ->
            val item = downloadListProvider.getDownloads().firstOrNull { it.id == seriesId }

            // A match that is not a DownloadTvSeriesItem, or no match at all, yields an empty
            // list. Episode states are returned as stored, without the hiding the films provider
            // applies.
            if (item is DownloadTvSeriesItem) {
                item.downloadFilmItems
            }
            else {
                emptyList()
            }
        } ?: emptyList()
    }

    override suspend fun wasItemUpdated(itemId: String, awaitSeconds: Int): Boolean {
        return downloadListProvider.wasItemUpdated(itemId, awaitSeconds)
    }

    override fun removeDownload(item: DownloadItem) {
        downloadListProvider.removeDownload(item)
    }

    @Throws(StartDownloadException::class)
    override suspend fun updateDownload(item: DownloadItem) {
        downloadListProvider.updateDownload(item)
    }
}
