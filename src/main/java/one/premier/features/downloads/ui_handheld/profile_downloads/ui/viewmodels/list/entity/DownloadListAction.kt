/*
 * Defines the actions the download list can receive, grouped as toolbar buttons, events on single
 * list items, and answers from an error dialog and a delete confirmation dialog. All of them
 * extend IAction through DownloadListAction, and the nested sealed interfaces let a handler match
 * each group exhaustively.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity

import one.premier.base.redux.api.IAction
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

internal sealed interface DownloadListAction : IAction {

    // region Внешние действия
    data object OnEditButtonClicked : DownloadListAction

    data object OnDeleteAllButtonClicked : DownloadListAction

    data object OnDeleteSelectedItemsButtonClicked : DownloadListAction
    // endregion

    // region ListItem
    sealed interface ListItem : DownloadListAction {
        /**
         * Carries the item's position in the list together with the item itself.
         */
        data class OnItemClicked(val item: DownloadItemUiState, val index: Int) : ListItem
        /**
         * isChecked holds the checkbox state sent with the click.
         */
        data class OnCheckboxClicked(val item: DownloadItemUiState, val isChecked: Boolean) : ListItem
        data class OnDownloadButtonClicked(val item: DownloadItemUiState) : ListItem
        data class OnSwipedToStart(val item: DownloadItemUiState) : ListItem
    }
    // endregion

    // region Download error handler
    sealed interface DownloadErrorDialog : DownloadListAction {
        /**
         * Error dialog actions name the video only by its id string, not by the full item state.
         */
        data class OnRetryClicked(val videoId: String) : DownloadErrorDialog
        data class OnDeleteClicked(val videoId: String) : DownloadErrorDialog
        data class OnDownloadAgainClicked(val videoId: String): DownloadErrorDialog
    }
    // endregion

    // region Confirm delete handler
    sealed interface ConfirmDeleteDialog : DownloadListAction {
        /**
         * These two objects carry no id because they act on the selection or on every item,
         * whereas OnConfirmClicked targets one video.
         */
        data object OnConfirmDeleteSelectedItemsClicked : ConfirmDeleteDialog
        data object OnConfirmDeleteAllItemsClicked : ConfirmDeleteDialog
        data class OnConfirmClicked(val videoId: String) : ConfirmDeleteDialog
    }
    // endregion
}
