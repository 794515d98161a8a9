/*
 * Measure blocks that measure the child with the incoming constraints, report the child's own
 * size, and hand placement to a lambda that shifts it horizontally by an amount derived from the
 * shape. Variant 0 computes the shift from the corner radii of a CornerBasedShape. Other variants
 * pass a ShapeWithHorizontalCenterOptically on to OpticalCenterPlacementLambda. In both cases
 * startInset is negated and both insets are converted from dp to px with the scope's density.
 */
package valvovia

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.ShapeWithHorizontalCenterOptically
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.functions.Function3

class ShapeOffsetMeasurer(
    val startInset: Float,
    val topInset: Float,
    val shape: Shape,
    val variant: Int
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
        when (variant) {
            0 -> {
                // Throws ClassCastException if shape is not a CornerBasedShape, so variant 0
                // requires one.
                val cornerShape = shape as CornerBasedShape
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                // Corner sizes may be percentages, so each is resolved against the measured child
                // size rather than the constraints.
                val size = Size(width.toFloat(), height.toFloat())
                // The start inset is negated so that a positive startInset moves the content
                // toward the start edge.
                val negatedStartInsetPx: Float = -with(scope) { Dp(startInset).toPx() }
                val topInsetPx: Float = with(scope) { Dp(topInset).toPx() }
                val topStart = cornerShape.topStart.toPx(size, scope)
                val topEnd = cornerShape.topEnd.toPx(size, scope)
                // Example: start corners of 20 px and end corners of 4 px give (20 - 4) * 0.11 =
                // 1.76 px of shift; equal corners give zero.
                val bottomStart = cornerShape.bottomStart.toPx(size, scope)
                val bottomEnd = cornerShape.bottomEnd.toPx(size, scope)
                // Horizontal correction: 11% of the difference between the mean start and mean end corner radii
                scope.layout(
                    width, height,
                    placementBlock = OffsetPlacementLambda(
                        ((topStart + bottomStart) / 2f - (topEnd + bottomEnd) / 2f) * 0.11f,
                        negatedStartInsetPx, topInsetPx, 2, placeable
                    )
                )
            }

            else -> {
                // Any non-zero variant requires this shape type, or the cast throws
                // ClassCastException.
                val opticalShape = shape as ShapeWithHorizontalCenterOptically
                val placeable = measurable.measure(constraints)
                val width = placeable.width
                val height = placeable.height
                val negatedStartInsetPx: Float = -with(scope) { Dp(startInset).toPx() }
                val topInsetPx: Float = with(scope) { Dp(topInset).toPx() }
                // The reported size matches variant 0; only the placement lambda differs.
                scope.layout(
                    width, height,
                    placementBlock = OpticalCenterPlacementLambda(opticalShape, negatedStartInsetPx, topInsetPx, placeable)
                )
            }
        }
}
