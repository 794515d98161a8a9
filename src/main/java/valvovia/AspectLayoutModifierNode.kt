/*
 * Lays out one child at its own measured size, placed at the origin. While changingFrame is true,
 * its drawing order is raised to percent; otherwise its zIndex stays 0.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints

class AspectLayoutModifierNode : Modifier.Node(), LayoutModifierNode {
    /**
     * With this false, Compose does not invalidate the node when its element updates, so changed
     * fields take effect only at the next placement pass.
     */
    override val shouldAutoInvalidate: Boolean = false

    @JvmField
    var percent = 0.0f

    @JvmField
    var offset = 0.0f

    @JvmField
    var changingFrame = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0, zIndex = if (changingFrame) percent else 0.0f)
        }
    }
}
