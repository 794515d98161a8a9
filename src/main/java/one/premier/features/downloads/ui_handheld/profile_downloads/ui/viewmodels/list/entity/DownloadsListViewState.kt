/*
 * Holds the immutable downloads list screen state: title, shown items, selected entries as
 * strings, and the edit-mode flag.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity

import androidx.compose.runtime.Stable
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

@Stable
internal data class DownloadsListViewState(
    val title: String,
    val items: List<DownloadItemUiState> = listOf(),
    val selectedItems: Set<String> = setOf(),
    val isEditing: Boolean = false
) {

    /**
     * Depends only on items, so an empty list, such as the default, hides it.
     */
    fun isEditButtonVisible(): Boolean {
        return items.isNotEmpty()
    }

}
