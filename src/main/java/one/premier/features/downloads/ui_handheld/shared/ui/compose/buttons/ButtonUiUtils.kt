/*
 * Maps each DownloadButtonStatus to a title string resource and an icon for the download buttons,
 * and supplies a fixed list of sample states for previews. The string and icon mappings are
 * extension members on the status. They use exhaustive when expressions, so adding a new status
 * subtype fails to compile until both mappings handle it. Only the icon mapping changes with
 * DownloadButtonType: DOWNLOAD_LIST gives a different result from every other type.
 */
package one.premier.features.downloads.ui_handheld.shared.ui.compose.buttons

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.features.downloads.ui_handheld.shared.R
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.check.Check
import one.premier.icons.general.download.Download01
import one.premier.icons.general.download.DownloadPause
import one.premier.icons.general.download.DownloadProcess

/**
 * Gives seven sample states, one for each listed status, each with downloadPercent 25f. Only the
 * status changes between entries. AfterLoaded, NotEnoughStorageError, ContentUnavailable and
 * CannotDownloadOnMobileNetwork have no sample here.
 */
internal fun createPreviewDownloadButtonStates(): List<DownloadButtonUiState> {
    return listOf(
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.NotDownloaded, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.Queued, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.InProgress, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.Paused, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.Downloaded, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.Error.NoNetworkError, downloadPercent = 25f),
        DownloadButtonUiState(downloadStatus = DownloadButtonStatus.Error.UnknownError, downloadPercent = 25f),
    )
}

@get:StringRes
internal val DownloadButtonStatus.contentCardButtonTitleResId: Int
    get() {
        // This when has no else branch, so it must cover every direct subtype of
        // DownloadButtonStatus.
        return when (this) {
            is DownloadButtonStatus.NotDownloaded -> R.string.cc_download_button_title_not_downloaded
            is DownloadButtonStatus.Queued -> R.string.cc_download_button_title_queued
            is DownloadButtonStatus.InProgress -> R.string.cc_download_button_title_in_progress
            is DownloadButtonStatus.Paused -> R.string.cc_download_button_title_paused
            is DownloadButtonStatus.Downloaded -> R.string.cc_download_button_title_completed
            is DownloadButtonStatus.AfterLoaded -> R.string.cc_download_button_title_open_downloads
            is DownloadButtonStatus.Error -> when (this) {
                is DownloadButtonStatus.Error.NoNetworkError -> R.string.cc_download_button_title_error_no_network
                is DownloadButtonStatus.Error.NotEnoughStorageError -> R.string.cc_download_button_title_error_not_enough_storage
                is DownloadButtonStatus.Error.ContentUnavailable -> R.string.cc_download_button_title_error_video_unavailable
                else -> R.string.cc_download_button_title_error
            }
        }
    }

/**
 * Returns the icon for a status and button type, or null when no icon should be drawn. In this
 * function, Queued is the only status that gives null for every type.
 */
@Suppress("CyclomaticComplexMethod")
internal fun DownloadButtonStatus.getDownloadListItemIconRes(downloadButtonType: DownloadButtonType): ImageVector? {

    return when (this) {
        is DownloadButtonStatus.NotDownloaded -> {
            // For DOWNLOAD_LIST a not-downloaded item gets no icon. Every other button type shows
            // Download01.
            if (DownloadButtonType.DOWNLOAD_LIST == downloadButtonType) {
                null
            } else {
                IconsGeneral.Download01
            }
        }
        is DownloadButtonStatus.Queued -> {
            null
        }
        is DownloadButtonStatus.InProgress -> {
            // InProgress maps to DownloadPause and Paused maps to DownloadProcess, whatever the
            // button type.
            IconsGeneral.DownloadPause
        }
        is DownloadButtonStatus.Paused -> {
            IconsGeneral.DownloadProcess
        }
        is DownloadButtonStatus.Downloaded -> {
            // A finished download shows Check, except in DOWNLOAD_LIST, where it gets no icon.
            if (DownloadButtonType.DOWNLOAD_LIST == downloadButtonType) null
            else IconsGeneral.Check
        }
        is DownloadButtonStatus.Error -> {
            // The three listed errors depend on the type: DOWNLOAD_LIST gives Download01, and any
            // other type gives DownloadProcess. All remaining errors, such as UnknownError or
            // ContentUnavailable, give Download01 for every type.
            when(this) {
                is DownloadButtonStatus.Error.NotEnoughStorageError,
                is DownloadButtonStatus.Error.CannotDownloadOnMobileNetwork,
                is DownloadButtonStatus.Error.NoNetworkError -> {
                    if (DownloadButtonType.DOWNLOAD_LIST == downloadButtonType) IconsGeneral.Download01
                    else IconsGeneral.DownloadProcess
                }
                else -> IconsGeneral.Download01
            }
        }
        is DownloadButtonStatus.AfterLoaded -> {
            // AfterLoaded is handled the same way as Downloaded: no icon in DOWNLOAD_LIST, and
            // Check for every other type.
            if (DownloadButtonType.DOWNLOAD_LIST == downloadButtonType) null
            else IconsGeneral.Check
        }
    }
}
