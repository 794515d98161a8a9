/*
 * Measure policy that ignores its children and places nothing. On each axis it takes the incoming
 * max size when the constraint is fixed, and 0 otherwise. For example, a fixed width of 100 with a
 * loose height gives a 100 x 0 layout.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class FixedSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(
            if (constraints.hasFixedWidth) constraints.maxWidth else 0,
            if (constraints.hasFixedHeight) constraints.maxHeight else 0,
        ) {}
    }

    companion object {
        @JvmField
        val INSTANCE = FixedSizeMeasurePolicy()
    }
}
