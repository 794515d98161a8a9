/*
 * Maps a possibly missing DownloadItem to a download button's state, made of a button status and a
 * progress percent. The build method picks the status from the item's download status and, for
 * stopped items, from the stop reason. For a limited-connection stop it also asks the connectivity
 * feature, taken lazily from Koin, whether a network is connected.
 */
package one.premier.features.downloads.ui_handheld.shared.domain.mappers

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadItem
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStopReason

import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState

import org.koin.java.KoinJavaComponent

class DownloadButtonUiStateBuilder {

    /**
     * Resolved from Koin on first access to value, which happens only for a stopped item with a
     * limited-connection reason.
     */
    private val connectivityFeature: Lazy<ConnectivityStateFeature> = KoinJavaComponent.getKoin().inject()

    @OptIn(UnstableApi::class)
    fun build(
        downloadItem: DownloadItem?,
    ): DownloadButtonUiState {
        val status = when(downloadItem?.status) {
            DownloadStatus.COMPLETED -> DownloadButtonStatus.Downloaded
            DownloadStatus.JUST_LOADED -> DownloadButtonStatus.AfterLoaded
            DownloadStatus.DOWNLOADING -> DownloadButtonStatus.InProgress
            // downloadItem is smart-cast to non-null here, because its status matched.
            DownloadStatus.STOPPED -> when(downloadItem.stopReason) {
                DownloadStopReason.NONE -> DownloadButtonStatus.Paused
                DownloadStopReason.INITIALIZED_BY_USER -> DownloadButtonStatus.Paused
                DownloadStopReason.QUEUE -> DownloadButtonStatus.Queued
                DownloadStopReason.NO_NETWORK -> DownloadButtonStatus.Error.NoNetworkError
                DownloadStopReason.LIMITED_CONNECTION -> {

                    // Connected yet limited maps to the mobile-network error; with no connection
                    // at all the stop shows as no network.
                    if (connectivityFeature.value.isNetworkConnected()) {
                        DownloadButtonStatus.Error.CannotDownloadOnMobileNetwork
                    } else DownloadButtonStatus.Error.NoNetworkError
                }
            }
            DownloadStatus.QUEUED -> DownloadButtonStatus.Queued
            DownloadStatus.FAILED -> DownloadButtonStatus.Error.UnknownError
            DownloadStatus.CONTENT_UNAVAILABLE -> DownloadButtonStatus.Error.ContentUnavailable
            // An item being removed already shows as not downloaded, the same as a missing item or
            // one with no download.
            DownloadStatus.NOTHING, DownloadStatus.REMOVING, null -> DownloadButtonStatus.NotDownloaded
        }
        // Percent falls back to 0 when the item is null, so a missing item yields NotDownloaded at
        // 0f.
        return DownloadButtonUiState(
            downloadStatus = status,
            downloadPercent = downloadItem?.percent ?: 0f,
        )
    }
}
