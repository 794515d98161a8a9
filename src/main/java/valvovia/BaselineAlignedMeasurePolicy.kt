/*
 * Measures the first child and places it so its first baseline lands a fixed distance below the
 * top, centering the child vertically when it has no baseline.
 */
package valvovia

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class BaselineAlignedMeasurePolicy(
    val firstBaselineToTop: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Only the first measurable is used, and it must exist; minHeight is dropped so the child
        // keeps its natural height.
        val placeable = measurables[0].measure(constraints.copy(minHeight = 0))
        val baseline = placeable[FirstBaseline]
        val (height, baselineToTop) = if (baseline != AlignmentLine.Unspecified) {
            // For example, a 20px target with baseline 14 and child height 30 gives top 6 and
            // height 36; a baseline below the target makes top negative.
            val top = firstBaselineToTop.roundToPx() - baseline
            maxOf(constraints.minHeight, placeable.height + top) to top
        } else {
            // No baseline: center the content vertically
            val height = maxOf(constraints.minHeight, placeable.height)
            val align = Alignment.Center.align(
                size = IntSize.Zero,
                space = IntSize(0, height - placeable.height),
                layoutDirection = layoutDirection
            )
            height to align.y
        }
        return layout(
            width = placeable.width,
            height = height
        ) {
            placeable.place(0, baselineToTop)
        }
    }
}
