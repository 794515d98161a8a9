/*
 * One function object serves two download-list callbacks, chosen by kind. Kind 0 receives a
 * DismissValue from a swipe, and any other kind receives a checkbox's Boolean.
 */
package valvovia

import androidx.compose.material.DismissValue
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

internal class DownloadListItemLambda(
    private val callbacks: DownloadsListViewCallbacks,
    private val item: DownloadItemUiState,
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val value = p1 as DismissValue
            // Only DismissedToStart notifies onItemSwipedToStart and yields false. Every other
            // dismiss value yields true without any callback.
            if (value == DismissValue.DismissedToStart) {
                callbacks.onItemSwipedToStart(item)
                false
            } else {
                true
            }
        }
        else -> {
            // p1 must be a Boolean here, or the cast throws ClassCastException.
            callbacks.onItemCheckboxClicked(item, p1 as Boolean)
            Unit
        }
    }
}
