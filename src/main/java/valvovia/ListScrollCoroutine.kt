/*
 * Jumps a lazy list to the item after index, shifting it by a pixel offset worked out from the
 * selected item's position and the anchor and header offsets.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import one.premier.handheld.presentationlayer.compose.molecules.profile.mathScrollOffset

internal suspend fun scrollListToItem(
    state: LazyListState,
    index: Int,
    density: Density,
    items: List<Any?>,
    selectedItem: Any?,
    anchorOffset: Dp,
    headerOffset: Dp
) {
    // If selectedItem isn't in items, this is -1, and that value is still passed on.
    val selectedIndex = items.indexOf(selectedItem)
    val scrollOffset = mathScrollOffset(density, state, index, selectedIndex, anchorOffset, headerOffset)
    state.scrollToItem(index + 1, scrollOffset)
}
