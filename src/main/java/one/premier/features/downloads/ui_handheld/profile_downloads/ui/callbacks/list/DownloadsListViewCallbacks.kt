/*
 * Click, checkbox, edit and swipe callbacks for the downloads list UI, each a no-op by default, so
 * an implementer overrides only the events it handles.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

internal interface DownloadsListViewCallbacks {

    fun onDeleteAllButtonClicked() = Unit

    fun onDeleteSelectedItemsButtonClicked() = Unit

    fun onEditButtonClicked() = Unit

    fun onItemCheckboxClicked(item: DownloadItemUiState, isChecked: Boolean) = Unit

    fun onItemClicked(item: DownloadItemUiState, index: Int) = Unit

    fun onItemDownloadButtonClicked(item: DownloadItemUiState) = Unit

    fun onItemSwipedToStart(item: DownloadItemUiState) = Unit
}
