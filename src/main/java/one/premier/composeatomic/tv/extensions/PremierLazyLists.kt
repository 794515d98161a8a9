package one.premier.composeatomic.tv.extensions

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * @param sidebarPadding padding left for the sidebar; it is added to the threshold
 * that items' offsets are compared against.
 */
fun LazyListState.partiallyVisibleItemIndices(
    density: Density,
    sidebarPadding: Dp
): List<Int> {
    // With viewport start 0 px and a 40.dp sidebar, the threshold is -60.dp. Items starting above
    // it are returned in visible order.
    val threshold = with(density) { layoutInfo.viewportStartOffset.toDp() } - 100.dp +
        sidebarPadding
    return layoutInfo.visibleItemsInfo.filter { item ->
        with(density) { item.offset.toDp() } < threshold
    }.map { item ->
        item.index
    }
}
