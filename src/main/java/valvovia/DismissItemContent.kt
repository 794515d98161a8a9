/*
 * Supplies the composable content for a download item's swipe-to-dismiss row. When recomposition
 * is needed, it builds three callbacks bound to the list callbacks and the item, or reuses them
 * from the composition. It then passes them, with the mode and selection flag, to dismissContent.
 * The first callback also captures the position, so it is rebuilt when the position changes; the
 * other two depend only on callbacks and item.
 */
@file:Suppress("UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.ListItemMode
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.dismissContent
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState

/** Swipe-to-dismiss row content of a download list item. */
class DismissItemContent(
    @JvmField val item: DownloadItemUiState,
    @JvmField val mode: ListItemMode,
    @JvmField val selected: Boolean,
    @JvmField val callbacks: DownloadsListViewCallbacks,
    @JvmField val position: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The first argument is false only when bit 4 of changed is set and bit 0 is clear. For
        // example, changed = 16 gives false, while 17 or 0 gives true.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -730282274,
                    changed,
                    -1,
                    "one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListItemMolecule.<anonymous> (DownloadListItemMolecule.kt:95)"
                )
            }
            // The non-short-circuit or makes every changed check run on each pass. Compose records
            // each compared value in a slot, and skipping one would shift the slots read
            // afterwards.
            val positionChanged = composer.changedInstance(callbacks) or
                composer.changedInstance(item) or
                composer.changed(position)
            // The three rememberedValue reads consume consecutive slots, so they must stay in this
            // order across recompositions. On the first pass each slot holds Composer.Empty, which
            // forces the callback to be created.
            var positionCallback = composer.rememberedValue()
            if (positionChanged || positionCallback === Composer.Empty) {
                positionCallback = ItemPositionCallback(callbacks, item, position, 1)
                composer.updateRememberedValue(positionCallback)
            }
            val itemChanged = composer.changedInstance(callbacks) or composer.changedInstance(item)
            var itemCallback = composer.rememberedValue()
            if (itemChanged || itemCallback === Composer.Empty) {
                itemCallback = TwoValueCallback(17, callbacks, item)
                composer.updateRememberedValue(itemCallback)
            }
            val valueChanged = composer.changedInstance(callbacks) or composer.changedInstance(item)
            var valueCallback = composer.rememberedValue()
            if (valueChanged || valueCallback === Composer.Empty) {
                valueCallback = DownloadItemCallback(callbacks, item, 1)
                composer.updateRememberedValue(valueCallback)
            }
            dismissContent(
                item,
                mode,
                selected,
                positionCallback as () -> Unit,
                itemCallback as () -> Unit,
                valueCallback as (Any?) -> Unit,
                composer,
                0
            )
            // Closes the trace section opened above; each end checks isTraceInProgress on its own.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
