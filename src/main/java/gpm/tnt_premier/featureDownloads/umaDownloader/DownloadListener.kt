/*
 * Callbacks that DownloadHelper sends out about download changes, size lookups and
 * request-building failures. Each one has an empty default body, so implementers override only
 * what they need.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader

import android.util.SparseLongArray
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadInfo

interface DownloadListener {
    fun onDownloadChange(download: DownloadInfo) {}

    fun onPreDownloadError() {
        /**
         * Вызывается, когда произошла ошибка при формировании загружаемого контента
         */
    }

    fun onDownloadSizeFetched(contentId: String, qualityToSizeMap: SparseLongArray?) {}
}
