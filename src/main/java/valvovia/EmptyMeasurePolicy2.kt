package valvovia

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

// MeasurePolicy that lays out at the minimum constraints and places through PlacementLambda(22).
object EmptyMeasurePolicy2 : MeasurePolicy {

    // MeasurePolicy.measure
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Children are never measured or placed by size, so the layout is exactly the minimum
        // size. With a minimum of 0 it has zero size.
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = PlacementLambda(22))
    }
}
