/*
 * Lays out children stacked at full size. Each child is measured with the same constraints, and
 * the layout then claims the maximum bounds.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Measures every child with the incoming constraints and takes the maximum available size.
 */
object StackMeasurePolicy : MeasurePolicy {
    public override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = ArrayList<Placeable>(measurables.size)
        val size = measurables.size
        var index = 0
        while (index < size) {
            // measureAndAppend returns the next index, which drives the loop.
            index = MeasureUtils.measureAndAppend(measurables[index], constraints, placeables, index, 1)
        }

        // The size ignores the children: with maxWidth 300 and maxHeight 200, the layout is 300 by
        // 200.
        return layout(constraints.maxWidth, constraints.maxHeight, placementBlock = PlaceablesPlacementLambda(placeables, 0))
    }
}
