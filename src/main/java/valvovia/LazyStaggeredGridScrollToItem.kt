/*
 * Scrolls a staggered grid to an item by wrapping the grid state and the given ScrollScope in a
 * LazyLayoutScrollScope and passing everything to animateScrollToItem. The file-level suppression
 * lets this public function take parameter types of narrower visibility.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

suspend fun LazyStaggeredGridState.`scrollToItem`(
    scrollScope: ScrollScope,
    index: Int,
    scrollOffset: Int,
    needsLookahead: Int,
    placementScope: LazyStaggeredGridMeasureResult,
) {
    val scope = LazyLayoutScrollScope(
        state = this,
        scrollScope = scrollScope,
    )

    // Only the density is taken from the measure result; the call suspends until the library
    // scroll finishes.
    animateScrollToItem(
        scope = scope,
        index = index,
        scrollOffset = scrollOffset,
        needsLookahead = needsLookahead,
        density = placementScope.`density`,
    )
}
