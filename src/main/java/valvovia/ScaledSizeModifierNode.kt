/*
 * Forces the child to an exact pixel size and ignores the incoming constraints. Each dp dimension
 * is converted to pixels, multiplied by the scale factor and rounded. The child is then placed at
 * the top-left corner.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * ## Назначение
 * — задаёт содержимому фиксированный размер [widthDp] x [heightDp], умноженный на значение [scaleProvider]
 */
class ScaledSizeModifierNode() : Modifier.Node(), LayoutModifierNode {
    var heightDp = 0.dp
    var widthDp = 0.dp
    /**
     * Must be assigned before the first measure, or the lateinit access throws.
     */
    lateinit var scaleProvider: () -> Float

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Example: 10.dp at density 2 with scale 1.5 gives 30 px.
        val height = (heightDp.toPx() * scaleProvider()).roundToInt()
        val width = (widthDp.toPx() * scaleProvider()).roundToInt()
        val placeable = measurable.measure(Constraints.fixed(width, height))

        return layout(width, height) {
            placeable.place(0, 0)
        }
    }
}
