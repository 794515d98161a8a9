/*
 * Sizes its content to a fraction of the incoming maximum width, height or both, as chosen by
 * direction. For each axis that is bounded and not excluded, the rounded fraction of the max is
 * raised to at least the min. That size becomes both the min and the max, so the axis gets a fixed
 * size. Other axes pass through unchanged, and the child is measured with the result and placed
 * through PlacementAction3.
 */
@file:Suppress("EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class FractionalSizeModifierNode : Modifier.Node(), LayoutModifierNode {
    /**
     * Null applies the fraction to both axes. Vertical affects only height, and Horizontal affects
     * only width.
     */
    var direction: Direction? = null
    var fraction: Float = 0f
    override fun MeasureScope.measure(measure: Measurable, constraints: Constraints): MeasureResult {
        val minWidth: Int
        val maxWidth: Int
        val minHeight: Int
        val maxHeight: Int
        if (constraints.hasBoundedWidth && direction != Direction.Vertical) {
            // Example: maxWidth 300, minWidth 0 and fraction 0.5 give 150. A minWidth of 200
            // raises that to 200. A result above maxWidth keeps maxWidth, so a fraction over 1 is
            // capped at the max.
            var maxFromFraction = Math.round(constraints.maxWidth * fraction)
            val lowerBound = constraints.minWidth
            var upperBound = constraints.maxWidth
            if (maxFromFraction < lowerBound) {
                maxFromFraction = lowerBound
            }
            if (maxFromFraction <= upperBound) {
                upperBound = maxFromFraction
            }
            minWidth = upperBound
            maxWidth = upperBound
        } else {
            minWidth = constraints.minWidth
            maxWidth = constraints.maxWidth
        }
        // Height is clamped in the same way as width.
        if (constraints.hasBoundedHeight && direction != Direction.Horizontal) {
            var maxFromFraction = Math.round(constraints.maxHeight * fraction)
            val lowerBound = constraints.minHeight
            var upperBound = constraints.maxHeight
            if (maxFromFraction < lowerBound) {
                maxFromFraction = lowerBound
            }
            if (maxFromFraction <= upperBound) {
                upperBound = maxFromFraction
            }
            minHeight = upperBound
            maxHeight = upperBound
        } else {
            minHeight = constraints.minHeight
            maxHeight = constraints.maxHeight
        }
        val placeable: Placeable = measure.measure(Constraints(minWidth, maxWidth, minHeight, maxHeight))
        return layout(placeable.width, placeable.height, placementBlock = PlacementAction3(placeable, 1))
    }
}
