/*
 * Always takes the largest size its constraints allow and passes placement of all measurables to a
 * PlacementLambda built with this policy.
 */
package valvovia

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

class LazyMeasurePolicy(val content: () -> Any?) : MeasurePolicy {
	override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult = layout(constraints.maxWidth, constraints.maxHeight, placementBlock = PlacementLambda(10, measurables, this@LazyMeasurePolicy))
}
