package tech.galvatix.player.downloader.video.startdownloadhelper

import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

/**
 * Reports failures while preparing a download. Each callback receives the content that failed.
 */
interface StartDownloadListener {
    /**
     * This callback is called whenever there was error fetching license.
     */
    fun onLicenseLoadError(downloadableDrmContent: DownloadableDrmContent)

    /**
     * This callback is called whenever the content has an incorrect download type.
     */
    fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent)

    /**
     * This callback is called whenever there is an unexpected video download error.
     */
    fun onUnexpectedError(downloadableContent: DownloadableDrmContent)
}
