/*
 * Positions the children of one line of a flow layout. It places children startIndex until
 * endIndex, taking each main-axis coordinate from mainAxisPositions. Each cross-axis coordinate is
 * the measure policy's position within crossAxisSize plus the line's base offset. isHorizontal
 * decides whether the main axis maps to x or to y.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.layout.FlowLineMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class FlowLinePlacer(
    val crossAxisOffsets: IntArray?,
    val startOffsetIndex: Int,
    val startIndex: Int,
    val endIndex: Int,
    val placeables: Array<Placeable?>,
    val measurePolicy: FlowLineMeasurePolicy,
    val crossAxisSize: Int,
    val layoutDirection: LayoutDirection,
    val mainAxisSpacing: Int,
    val mainAxisPositions: IntArray
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // With no offsets array, every line starts at cross-axis 0; otherwise the line's base is
        // the entry at startOffsetIndex.
        val crossAxisOffset = if (crossAxisOffsets != null) crossAxisOffsets[startOffsetIndex] else 0
        for (i in startIndex until endIndex) {
            // Every slot in the range must already be filled; a null placeable throws a
            // NullPointerException here.
            val placeable = placeables[i]!!
            val crossAxisPosition = crossAxisOffset + measurePolicy.getCrossAxisPosition(
                placeable,
                crossAxisSize,
                layoutDirection,
                mainAxisSpacing
            )
            with(scope) {
                if (measurePolicy.isHorizontal) {
                    // mainAxisPositions is indexed relative to the line: with startIndex 4, child
                    // 4 reads entry 0 and child 5 reads entry 1, so the array needs at least
                    // endIndex - startIndex entries. place, unlike placeRelative, does not mirror
                    // in right-to-left layouts.
                    placeable.place(mainAxisPositions[i - startIndex], crossAxisPosition)
                } else {
                    placeable.place(crossAxisPosition, mainAxisPositions[i - startIndex])
                }
            }
        }
    }
}
