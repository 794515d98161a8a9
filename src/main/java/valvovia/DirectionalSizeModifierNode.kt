@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import androidx.compose.foundation.layout.Direction
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Measures its child with constraints loosened according to orientation, then sizes itself to the
 * child's size clamped into the incoming constraints, and hands placement to PlaceableLayoutBlock.
 * orientation is lateinit and must be set before the first measure. A minimum is kept only on the
 * axis the orientation fixes: width for Vertical, height for Horizontal. With alignment set, the
 * other axes also lose their maximum.
 */
class DirectionalSizeModifierNode : Modifier.Node(), LayoutModifierNode {
    lateinit var orientation: Direction

    // When set, the axis not fixed by the orientation is measured without an upper bound
    @JvmField var alignment: Boolean = false

    lateinit var alignmentCallback: (IntSize, LayoutDirection) -> IntOffset

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Example with Vertical, alignment true, and incoming width 100..200 and height 0..300:
        // the child gets width 100..200 and height 0..unbounded.
        val minWidth = if (orientation == Direction.Vertical)
            constraints.minWidth else 0

        val maxWidth = if (orientation != Direction.Vertical && alignment)
            Int.MAX_VALUE else constraints.maxWidth

        val minHeight = if (orientation == Direction.Horizontal)
            constraints.minHeight else 0

        val maxHeight = if (orientation == Direction.Horizontal || !alignment)
            constraints.maxHeight else Int.MAX_VALUE

        val constrainedPlaceable = measurable.measure(
            Constraints(minWidth, maxWidth, minHeight, maxHeight)
        )

        // Clamping is needed because the loosened constraints let the child fall below the
        // incoming minimum or, with alignment, exceed the maximum. For example, a child 500 tall
        // ends up 300.
        val finalWidth = constrainedPlaceable.width.coerceIn(
            constraints.minWidth,
            constraints.maxWidth
        )

        val finalHeight = constrainedPlaceable.height.coerceIn(
            constraints.minHeight,
            constraints.maxHeight
        )

        // The placeable passed here keeps the child's own measured size, which may differ from
        // finalWidth and finalHeight.
        return layout(
            finalWidth,
            finalHeight,
            placementBlock = PlaceableLayoutBlock(this@DirectionalSizeModifierNode, finalWidth, constrainedPlaceable, finalHeight, this)
        )
    }
}
