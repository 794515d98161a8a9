/*
 * Lists the episodes of a single series download, chosen by id. The id must be set before
 * getDownloads is called. Each read fetches the full list from DownloadListProvider again, and
 * update and remove are forwarded to it unchanged.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import javax.inject.Inject

class SeriesDownloadListProvider @Inject constructor(
    private val downloadListProvider: DownloadListProvider,
) : IDownloadListProvider {

    var id: String? = null

    /**
     * Takes the first entry with a matching id. It returns null when none matches or when the
     * match is not a series.
     */
    private fun getTvSeries(): DownloadTvSeriesItem? =
        downloadListProvider.getDownloads().firstOrNull {
            it.id == id
        } as? DownloadTvSeriesItem

    override fun getDownloads(): List<DownloadItem> {
        // A null id, a missing series and a non-series match all yield an empty list.
        return if (id == null) {
            emptyList()
        } else getTvSeries()?.downloadFilmItems ?: listOf()
    }

    override fun updateDownload(item: DownloadItem) = downloadListProvider.updateDownload(item)

    override fun removeDownload(item: DownloadItem) = downloadListProvider.removeDownload(item)
}
