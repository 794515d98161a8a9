/*
 * Download callbacks with empty default bodies, so an implementer overrides only the events it
 * needs.
 */
package gpm.tnt_premier.features.downloads.businesslayer.listeners

import android.util.SparseLongArray
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadInfo

interface DownloadListener {
    fun onPreDownloadError() {
    }

    /**
     * qualityToSizeMap is nullable, so implementations must handle a null map.
     */
    fun onDownloadSizeFetched(contentId: String, qualityToSizeMap: SparseLongArray?) {
    }

    fun onDownloadChange(download: DownloadInfo) {
    }
}
