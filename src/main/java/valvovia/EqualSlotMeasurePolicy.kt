/*
 * Measures children into one horizontal row and places them left to right along the top edge. With
 * a bounded width, each child gets an equal slot and all children share one height. With an
 * unbounded width, each child keeps its own width at the minimum height, and the row is as wide as
 * the sum of those widths.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

class EqualSlotMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // layoutWidth starts at maxWidth when the width is bounded, otherwise at minWidth;
        // layoutHeight starts at minHeight, and only the bounded branch can raise it.
        var layoutWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        var layoutHeight = constraints.minHeight
        // With no children the layout still takes the max width (min width when unbounded) and the
        // min height.
        if (measurables.size < 1) {
            return layout(layoutWidth, layoutHeight) {}
        }
        val placeables = ArrayList<Placeable>(measurables.size)
        if (!constraints.hasBoundedWidth) {
            for (i in measurables.indices) {
                placeables.add(
                    measurables[i].measure(
                        constraints.constrain(Constraints.fixedHeight(layoutHeight))
                    )
                )
            }
            layoutWidth = placeables.sumOf { it.width }.coerceAtLeast(constraints.minWidth)
        } else {
            // Split the width evenly and grow the height to fit the tallest child.
            val itemMaxWidth = layoutWidth / measurables.size
            for (i in measurables.indices) {
                val itemHeight = measurables[i].maxIntrinsicHeight(itemMaxWidth)
                if (layoutHeight < itemHeight) {
                    // The height only grows and is capped at maxHeight, so a child wanting 500
                    // under a maxHeight of 400 gets 400.
                    layoutHeight = itemHeight.coerceAtMost(constraints.maxHeight)
                }
            }
            for (index in measurables.indices) {
                placeables.add(
                    measurables[index].measure(
                        constraints.constrain(Constraints.fixed(itemMaxWidth, layoutHeight))
                    )
                )
            }
        }
        return layout(layoutWidth, layoutHeight) {
            var itemX = 0
            placeables.forEach {
                it.place(itemX, 0)
                itemX += it.width
            }
        }
    }
}
