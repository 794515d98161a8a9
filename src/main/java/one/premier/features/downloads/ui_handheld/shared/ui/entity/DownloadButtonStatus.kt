/*
 * Defines the closed set of states a download button can show, each a singleton object; failure
 * reasons sit under a nested sealed Error type, so one type check covers them all.
 */
package one.premier.features.downloads.ui_handheld.shared.ui.entity

import androidx.compose.runtime.Stable

@Stable
sealed class DownloadButtonStatus {
    data object Downloaded : DownloadButtonStatus()
    data object InProgress : DownloadButtonStatus()
    data object NotDownloaded : DownloadButtonStatus()
    data object Queued : DownloadButtonStatus()
    data object Paused : DownloadButtonStatus()
    data object AfterLoaded : DownloadButtonStatus()

    /**
     * isError matches any object below this subtype.
     */
    sealed class Error : DownloadButtonStatus() {
        data object UnknownError : Error()
        data object NoNetworkError : Error()
        data object NotEnoughStorageError : Error()
        data object CannotDownloadOnMobileNetwork : Error()
        data object ContentUnavailable : Error()
    }
}
