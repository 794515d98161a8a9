/*
 * Measures its child against the device display width instead of the parent's width. measure reads
 * widthPixels from the Context in LocalContext and caps the child's maximum width at it. It then
 * reports a layout exactly that wide and as tall as the child. Placement is handed to a
 * PlacementLambda6 that holds the measured placeable.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints

class ScreenWidthModifierNode : Modifier.Node(), LayoutModifierNode, CompositionLocalConsumerModifierNode {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val widthPixels = currentValueOf(LocalContext)
            .resources
            .displayMetrics
            .widthPixels
        // Only maxWidth is replaced, so the height constraints reach the child unchanged.
        val placeable = measurable.measure(
            constraints.copy(
                maxWidth = widthPixels,
            ),
        )
        // The reported width is the display width and not the child's measured width, so a
        // narrower child still takes up the full display width.
        return layout(
            width = widthPixels,
            height = placeable.height,
            placementBlock = PlacementLambda6(placeable, 15),
        )
    }
}
