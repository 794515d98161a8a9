/*
 * Sealed hierarchy of download update events: an item was removed, finished downloading, or hit
 * one of several errors.
 */
package one.premier.features.downloads.ui_handheld.shared.domain.entity

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem

sealed class DownloadItemUpdateEvent {

    data object ItemRemoved : DownloadItemUpdateEvent()

    data object ItemDownloaded : DownloadItemUpdateEvent()

    sealed class Error : DownloadItemUpdateEvent() {
        data object CannotDownloadOnMobileNetwork : Error()
        data object NoNetwork : Error()
        data object NotEnoughStorageError : Error()
        /**
         * Only this error case carries the item it concerns.
         */
        data class UnknownError(val downloadItem: DownloadItem) : Error()
    }
}
