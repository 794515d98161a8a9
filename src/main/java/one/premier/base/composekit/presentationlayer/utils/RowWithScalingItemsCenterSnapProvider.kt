/*
 * Finds the offset a snapping lazy row must scroll so that the item nearest the viewport centre
 * gets centred. The item's measured size is corrected by a factor blended between 1 and
 * scaleFraction, and the layout info is read fresh on each call.
 */
package one.premier.base.composekit.presentationlayer.utils

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.center
import androidx.compose.ui.util.lerp
import one.premier.base.composekit.presentationlayer.composables.getCenterOffsetFractionByItemIndex
import kotlin.math.abs

class RowWithScalingItemsCenterSnapProvider(
    val rowState: LazyListState,
    val scaleFraction: Float
) : SnapLayoutInfoProvider {
    override fun calculateSnapOffset(velocity: Float): Float {
        val layoutInfo = rowState.layoutInfo
        val list = layoutInfo.visibleItemsInfo
        val viewportCenter = layoutInfo.viewportSize.center.x

        // Takes the visible item whose centre (integer half of its size) is closest to the
        // viewport centre; with no visible items it returns 0f, so no snap scroll happens.
        val snappedElement = list.minByOrNull { item ->
            val itemCenter = item.offset + (item.size / 2)
            abs(itemCenter - viewportCenter)
        } ?: return 0f

        val centerOffsetFraction = rowState.getCenterOffsetFractionByItemIndex(snappedElement.index)
        val lerped = lerp(
            start = 1f,
            stop = scaleFraction,
            fraction = 1f - centerOffsetFraction
        )
        // With scaleFraction 1.5 and a centerOffsetFraction of 0, lerped is 1.5 and the factor
        // cancels, giving offset + size / 2; with a fraction of 1, lerped is 1 and the size is
        // scaled by 1.5.
        return (snappedElement.offset + snappedElement.size / lerped * scaleFraction / 2) - viewportCenter
    }
}
