/*
 * Layout modifier that measures its child with the four Dp insets subtracted from the constraints,
 * then reports the child's size plus those insets, clamped to the incoming constraints.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

class OffsetLayoutModifierNode : Modifier.Node(), LayoutModifierNode {

    @JvmField
    var enabled: Boolean = false

    var left: Dp = 0.dp

    var top: Dp = 0.dp

    var right: Dp = 0.dp

    var bottom: Dp = 0.dp

    @Suppress("UNCHECKED_CAST")
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Example: left and right of 8.dp at density 2 give 32 px. With a 300 px max width the
        // child is measured at up to 268 px, and a 200 px child yields a 232 px layout.
        val horizontal = left.roundToPx() + right.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        return layout(
            constraints.constrainWidth(horizontal + placeable.width),
            constraints.constrainHeight(vertical + placeable.height),
            placementBlock = PlacementLambda(9, this@OffsetLayoutModifierNode, placeable) as Placeable.PlacementScope.() -> Unit
        )
    }
}
