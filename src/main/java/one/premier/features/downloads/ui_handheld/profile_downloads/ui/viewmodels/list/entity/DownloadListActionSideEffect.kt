/*
 * Declares the one-off effects of the downloads list, each typed as both a DownloadListAction and
 * an ISideEffect. The variants cover dialogs, a message, opening a series screen and playing a
 * video. The sealed ShowErrorDialog groups three error kinds, each carrying a video id.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity

import one.premier.base.redux.api.ISideEffect
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadTvSeriesItemUiState

internal sealed interface DownloadListActionSideEffect : DownloadListAction, ISideEffect {

    data object ShowCannotDownloadOnMobileNetworkDialog : DownloadListActionSideEffect

    data object ShowDeleteSelectedItemsDialog : DownloadListActionSideEffect

    data object ShowDeleteAllItemsDialog : DownloadListActionSideEffect

    /**
     * Names the single video to delete, unlike the selected-items and all-items variants.
     */
    data class ShowDeleteConfirmationDialog(val videoId: String) : DownloadListActionSideEffect

    data object ShowAllItemsDeletedMessage : DownloadListActionSideEffect

    data class OpenSeriesListScreen(val item: DownloadTvSeriesItemUiState) : DownloadListActionSideEffect

    data class PlayDownloadedVideo(val videoId: String) : DownloadListActionSideEffect

    /**
     * Each subclass overrides videoId in its own constructor, so the id takes part in that data
     * class's equals and toString.
     */
    sealed class ShowErrorDialog(open val videoId: String) : DownloadListActionSideEffect {

        data class NoInternet(override val videoId: String) : ShowErrorDialog(videoId)

        data class VideoExpired(override val videoId: String) : ShowErrorDialog(videoId)

        data class ReloadFailed(override val videoId: String) : ShowErrorDialog(videoId)

    }
}
