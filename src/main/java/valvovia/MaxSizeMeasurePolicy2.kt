/*
 * Measures every child with the incoming constraints and sizes the layout to the largest child
 * width and the largest child height. Placement of the measured children is handed to
 * PlaceablesPlacer.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object MaxSizeMeasurePolicy2 : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {

        var measuredWidth = 0
        var measuredHeight = 0
        val placeables = measurables.map {
            val placeable = it.measure(constraints)
            // The two maxima are tracked separately, so they can come from different children:
            // children of 100x20 and 40x80 give a 100x80 layout.
            measuredWidth = maxOf(a = measuredWidth, b = placeable.width)
            measuredHeight = maxOf(a = measuredHeight, b = placeable.height)
            placeable
        }

        // With no children, the layout takes the minimum constraints, so a minWidth and minHeight
        // of 0 yield a zero-size layout.
        if (measurables.isEmpty()) {
            measuredWidth = constraints.minWidth
            measuredHeight = constraints.minHeight
        }

        return layout(
            width = measuredWidth,
            height = measuredHeight,
            placementBlock = PlaceablesPlacer(
                placeables = ArrayList(placeables),
            )
        )
    }

}
