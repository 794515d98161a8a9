/*
 * Declares the callbacks a downloads list view receives: download-back and download-removed events
 * by id, series click and series removal, and an in-place refresh of one film item.
 */
package gpm.tnt_premier.featureDownloads.list.ui

import com.arellomobile.mvp.MvpView
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem

interface DownloadListRecyclerView : MvpView {

    fun onDownloadBack(downloadId: String)

    fun onDownloadRemoved(downloadId: String)

    fun onTvSeriesClick(downloadItem: DownloadTvSeriesItem)

    fun onTvSeriesRemove(seriesToDelete: DownloadItem)

    fun updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem: DownloadFilmItem)

}
