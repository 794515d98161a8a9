/*
 * Common contract for download lists: read the current items, update one, remove one.
 */
package gpm.tnt_premier.features.download.businesslayer.providers

import gpm.tnt_premier.featureDownloads.list.model.DownloadItem

interface IDownloadListProvider {

    fun getDownloads(): List<DownloadItem>

    fun updateDownload(item: DownloadItem)

    fun removeDownload(item: DownloadItem)
}
