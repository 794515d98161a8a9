/*
 * Turns each downloads-list UI callback into one DownloadListAction and dispatches it to the
 * downloads list view model. A screen gets list handling by implementing this interface and
 * providing that view model. Bulk actions use singleton actions, while per-item actions wrap the
 * item, plus the checkbox state or index, in a ListItem action. Nothing is stored here; the view
 * model's dispatch decides what each action does.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list

import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.DownloadsListViewModel
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListAction

internal interface VmDownloadsListViewCallbacks : DownloadsListViewCallbacks {

    /**
     * The implementer must provide this; every override below sends its action to it.
     */
    val downloadsListViewModel: DownloadsListViewModel

    override fun onDeleteAllButtonClicked() {
        downloadsListViewModel.dispatch(action = DownloadListAction.OnDeleteAllButtonClicked)
    }

    override fun onDeleteSelectedItemsButtonClicked() {
        downloadsListViewModel.dispatch(action = DownloadListAction.OnDeleteSelectedItemsButtonClicked)
    }

    override fun onEditButtonClicked() {
        downloadsListViewModel.dispatch(action = DownloadListAction.OnEditButtonClicked)
    }

    override fun onItemCheckboxClicked(item: DownloadItemUiState, isChecked: Boolean) {
        downloadsListViewModel.dispatch(action = DownloadListAction.ListItem.OnCheckboxClicked(item, isChecked))
    }

    /**
     * The index is passed on unchanged alongside the item.
     */
    override fun onItemClicked(item: DownloadItemUiState, index: Int) {
        downloadsListViewModel.dispatch(action = DownloadListAction.ListItem.OnItemClicked(item, index))
    }

    override fun onItemDownloadButtonClicked(item: DownloadItemUiState) {
        downloadsListViewModel.dispatch(action = DownloadListAction.ListItem.OnDownloadButtonClicked(item))
    }

    override fun onItemSwipedToStart(item: DownloadItemUiState) {
        downloadsListViewModel.dispatch(action = DownloadListAction.ListItem.OnSwipedToStart(item))
    }
}
