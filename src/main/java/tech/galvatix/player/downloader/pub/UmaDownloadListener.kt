package tech.galvatix.player.downloader.pub

import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.DownloadableContent
import tech.galvatix.player.downloader.pub.model.QualitySize
import tech.galvatix.player.pub.model.UmaErrorType

/**
 * Listener of download events.
 */
interface UmaDownloadListener {
    /**
     * @param download the download state that changed.
     */
    fun onDownloadChange(download: DownloadInfo) {
        // do nothing
    }

    /**
     * Called when size download data are obtained.
     */
    fun onDownloadSizeFetched(content: DownloadableContent, qualitySizes: List<QualitySize>?/*[qualityType, sizeInBytes]*/) {
        // do nothing
    }

    /**
     * Called when error on license downloading is occurred.
     */
    fun onDrmLicenceDownloadError(error: UmaErrorType) {
        // do nothing
    }
}
