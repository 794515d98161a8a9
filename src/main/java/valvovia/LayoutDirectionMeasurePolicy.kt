/*
 * This measure policy ignores its children and constraints. On each measure pass it writes the
 * given layout direction into the shared BoundsHolder and reports a zero-size layout.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class LayoutDirectionMeasurePolicy(
    private val state: BoundsHolder,
    private val layoutDirection: LayoutDirection,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        state.layoutDirection = this@LayoutDirectionMeasurePolicy.layoutDirection
        return layout(0, 0, placementBlock = ComposeCallbacks(20))
    }
}
