/*
 * Measures one child with ruler-based placement, branching on button and on whether both
 * constraint axes are bounded; bounded constraints always take their maximum size.
 */
package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints

class RulersMeasurePolicy(
    val rulers: RectRulers,
    val button: Int,
) :
    (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        measure: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ) : MeasureResult {
        return when (button) {
            0 -> {
                // With max 1080 by 1920 on both axes, the layout is 1080 by 1920 and the child
                // goes unmeasured to the placer with mode 0.
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    val width = constraints.maxWidth
                    val height = constraints.maxHeight
                    measure.layout(width, height, placementBlock = RectRulersPlacer(rulers, width, height, measurable, 0))
                } else {
                    // When unbounded, the child is measured first and the layout takes its exact
                    // size.
                    val placeable = measurable.measure(constraints)
                    val width = placeable.width
                    val height = placeable.height
                    measure.layout(width, height, placementBlock = PlacementAction2(rulers, width, height, placeable))
                }
            }

            else -> {
                if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
                    val width = constraints.maxWidth
                    val height = constraints.maxHeight
                    measure.layout(width, height, placementBlock = RectRulersPlacer(rulers, width, height, measurable, 1))
                } else {
                    // When unbounded with any other button, the layout is zero by zero and only
                    // the measurable and mode 1 reach the placement callback.
                    measure.layout(0, 0, placementBlock = DispatchingCallback(measurable, 1))
                }
            }
        }
    }
}
