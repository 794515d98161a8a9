/*
 * Ignores its children and sizes the layout to the smallest the constraints allow; for example,
 * minWidth 0 and minHeight 0 give a 0 by 0 layout.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object EmptyMeasurePolicy3 : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(constraints.minWidth, constraints.minHeight, placementBlock = PlacementLambdas(23))
    }
}
