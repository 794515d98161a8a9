/*
 * Turns download state into text for list items and builds sample items for previews. Byte counts
 * go through the platform file-size formatter, an episode count picks a plural string, and a
 * button status maps to a status string resource or to null when no status line is shown. The
 * preview builder combines series and single items in several statuses, so each text path can be
 * seen.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list

import android.content.Context
import android.text.format.Formatter

import androidx.annotation.StringRes

import one.premier.features.downloads.ui_handheld.profile_downloads.R
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadSingleItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadTvSeriesItemUiState
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonUiState

/**
 * The result is always uppercased, and the statuses shown here decide whether the total size is
 * appended.
 */
internal fun Context.createDownloadProgressMessage(
    downloadStatus: DownloadButtonStatus,
    bytesDownloaded: Long,
    totalSizeBytes: Long,
): String? {
    // Any status outside these four returns null, so not-downloaded, queued and error items get no
    // size text.
    if (downloadStatus !in setOf(
            DownloadButtonStatus.InProgress,
            DownloadButtonStatus.Paused,
            DownloadButtonStatus.Downloaded,
            DownloadButtonStatus.AfterLoaded,
        )
    ) {
        return null
    }

    // For the two finished statuses only the downloaded size is shown, never the total.
    val withPercentage = downloadStatus in setOf(
        DownloadButtonStatus.Downloaded,
        DownloadButtonStatus.AfterLoaded,
    )

    // A zero or negative count is shown as a fixed 0 KB instead of going through the formatter.
    val downloadProgressString = if (bytesDownloaded <= 0L) {
        "0 KB"
    } else {
        Formatter.formatFileSize(this, bytesDownloaded)
    }
    // A total of zero or less becomes null, which later drops the slash and total part.
    val totalSizeString = totalSizeBytes
        .takeIf { it > 0 }
        ?.let { totalSize ->
            Formatter.formatFileSize(this, totalSize)
        }

    // Example: Paused with 10 MiB downloaded of 100 MiB gives both sizes joined by " / ", while
    // the same item with a total of 0 gives only the downloaded size.
    return if (withPercentage || (totalSizeString == null)) {
        downloadProgressString
    } else {
        "$downloadProgressString / $totalSizeString"
    }.uppercase()
}

/**
 * The count both selects the plural form and is passed as the format argument, so 3 gives the
 * plural text with 3 in it.
 */
internal fun Context.createSeriesNumberMessage(
    episodesNumber: Int,
): String? = resources.getQuantityString(
    R.plurals.download_list_episodeNumber_title,
    episodesNumber,
    episodesNumber
)

/**
 * A null result means no status line, as for not-downloaded and finished items. Error subtypes
 * other than the three named ones fall back to the generic error string.
 */
@StringRes
internal fun DownloadButtonStatus.getDownloadListItemStatusMessageResId(): Int? {
    return when (this) {
        is DownloadButtonStatus.NotDownloaded -> null
        is DownloadButtonStatus.Queued -> R.string.download_list_item_status_title_queued
        is DownloadButtonStatus.InProgress -> R.string.download_list_item_status_in_progress
        is DownloadButtonStatus.Paused -> R.string.download_list_item_status_paused
        is DownloadButtonStatus.Downloaded -> null
        is DownloadButtonStatus.AfterLoaded -> null
        is DownloadButtonStatus.Error -> when (this) {
            is DownloadButtonStatus.Error.NoNetworkError -> R.string.download_list_item_status_error_no_network
            is DownloadButtonStatus.Error.NotEnoughStorageError -> R.string.download_list_item_status_error_not_enough_storage
            is DownloadButtonStatus.Error.ContentUnavailable -> R.string.download_list_item_status_error_video_unavailable
            else -> R.string.download_list_item_status_error
        }
    }
}

/**
 * Sample data for list previews: two series first, then single items across several statuses.
 */
internal fun createPreviewListItems(): List<DownloadItemUiState> {
    // Copies change only the status, so every sample keeps a 25 percent download value.
    val baseButtonState = DownloadButtonUiState(
        downloadStatus = DownloadButtonStatus.NotDownloaded,
        downloadPercent = 25f
    )
    // The base size is 100 MiB (100 × 1024 × 1024 = 104,857,600 bytes), shared by all single items
    // and episodes.
    val baseState = DownloadSingleItemUiState(
        videoId = "videoId",
        title = "Some Movie",
        imageUrl = null as String?,
        sizeBytes = 100L * 1024 * 1024,
        bytesDownloaded = 0L,
        channelId = null,
        type = null,
        responseModelTag = null,
        buttonState = baseButtonState,
    )

    return buildList {
        // A series with an empty episode list, for the empty case.
        add(
            DownloadTvSeriesItemUiState(
                videoId = "Title",
                title = "Friends 1",
                imageUrl = null,
                channelId = null,
                episodesList = emptyList<DownloadSingleItemUiState>(),
            )
        )

        // Both episodes are copies of the base item and differ only in status.
        add(
            DownloadTvSeriesItemUiState(
                videoId = "Title",
                title = "Friends 2",
                imageUrl = null,
                channelId = null,
                episodesList = listOf(
                    baseState.copy(
                        buttonState = baseButtonState.copy(
                            downloadStatus = DownloadButtonStatus.Queued,
                        )
                    ),
                    baseState.copy(
                        buttonState = baseButtonState.copy(
                            downloadStatus = DownloadButtonStatus.InProgress,
                        )
                    ),
                )
            )
        )

        // Keeps the base NotDownloaded status and zero bytes, so the progress message is null.
        add(
            baseState.copy(
                title = "Not downloaded",
            )
        )

        // Queued is not among the size statuses, so the 10 KiB downloaded here shows no size text.
        add(
            baseState.copy(
                title = "Queued",
                bytesDownloaded = 10L * 1024,
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Queued,
                )
            )
        )

        // InProgress with 10 KiB of 100 MiB shows both sizes joined by a slash.
        add(
            baseState.copy(
                title = "InProgress",
                bytesDownloaded = 10L * 1024,
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.InProgress,
                )
            )
        )

        // Paused with 10 MiB of 100 MiB also shows both sizes.
        add(
            baseState.copy(
                title = "Paused",
                bytesDownloaded = 10L * 1024 * 1024,
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Paused,
                )
            )
        )

        // 1 GiB downloaded is more than the 100 MiB total, but as Downloaded only the downloaded
        // size is shown.
        add(
            baseState.copy(
                title = "Downloaded",
                bytesDownloaded = 1L * 1024 * 1024 * 1024,
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Downloaded,
                )
            )
        )

        // Error items keep zero bytes and get no size text. Their message comes from the error
        // mapping.
        add(
            baseState.copy(
                title = "No network error",
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Error.NoNetworkError,
                )
            )
        )

        add(
            baseState.copy(
                title = "No enough storage error",
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Error.NotEnoughStorageError,
                )
            )
        )

        // UnknownError is not one of the named error cases, so it takes the generic error string.
        add(
            baseState.copy(
                title = "Unknown error",
                buttonState = baseButtonState.copy(
                    downloadStatus = DownloadButtonStatus.Error.UnknownError,
                )
            )
        )
    }
}
