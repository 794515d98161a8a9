/*
 * Gives its layout the full maximum size from the incoming constraints and places children through
 * one shared placement block, without measuring any child.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object LayoutMeasurePolicy : MeasurePolicy {
    /**
     * Built once with the object and reused for every measure pass.
     */
    val placementBlock = ModuleLambda(9)

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // For example, maxWidth 1080 and maxHeight 1920 give a 1080 by 1920 layout.
        return layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight,
            placementBlock = placementBlock
        )
    }
}
