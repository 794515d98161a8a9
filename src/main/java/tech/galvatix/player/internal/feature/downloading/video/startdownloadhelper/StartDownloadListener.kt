/*
 * Callbacks that report why starting a DRM content download failed: a license load error with its
 * type, an unexpected error, or an unsupported download type.
 */
package tech.galvatix.player.internal.feature.downloading.video.startdownloadhelper

import tech.galvatix.player.pub.model.UmaErrorType
import tech.galvatix.player.pub.provider.model.DownloadableDrmContent

internal interface StartDownloadListener {

    fun onLicenseLoadError(
        downloadableDrmContent: DownloadableDrmContent,
        umaErrorType: UmaErrorType
    )

    fun onUnexpectedError(downloadableContent: DownloadableDrmContent)

    fun onIncorrectDownloadType(downloadableContent: DownloadableDrmContent)
}
