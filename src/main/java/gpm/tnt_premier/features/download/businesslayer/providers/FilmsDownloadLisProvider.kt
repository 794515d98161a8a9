/*
 * Lists all downloads for the films view, with every episode inside a series entry marked hidden.
 * Reads go through DownloadListProvider, and update and remove are passed straight to it.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import javax.inject.Inject

class FilmsDownloadLisProvider @Inject constructor(
    private val downloadListProvider: DownloadListProvider
) : IDownloadListProvider {

    override fun getDownloads(): List<DownloadItem> {
        val downloads = downloadListProvider.getDownloads()
        // Only series entries are touched. Each episode's state is overwritten on the item objects
        // themselves with a Hidden control state, an empty string and null.
        downloads.forEach {
            if (it is DownloadTvSeriesItem) {
                it.downloadFilmItems.forEach { film ->
                    film.state = DownloadStateModel(DownloadStateModel.ControlState.Hidden, "", null)
                }
            }
        }
        return downloads
    }

    override fun updateDownload(item: DownloadItem) = downloadListProvider.updateDownload(item)

    override fun removeDownload(item: DownloadItem) = downloadListProvider.removeDownload(item)
}
