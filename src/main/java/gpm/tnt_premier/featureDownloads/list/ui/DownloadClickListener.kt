/*
 * Callbacks for actions on download and series items: removing a download, the last download or
 * the last series, opening a series, and going back.
 */
package gpm.tnt_premier.featureDownloads.list.ui

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem

interface DownloadClickListener {
    fun onDownloadRemoved(downloadId: String)
    fun onLastDownloadRemoved()
    fun onDownloadBack(downloadId: String)
    fun onTvSeriesClick(tvSeries: DownloadTvSeriesItem)
    fun onTvSeriesBack()
    fun onLastSeriesRemoved(seriesToDelete: DownloadItem)
}
