/*
 * Measures a text field's content with no height limit, then sizes itself to the content height
 * capped by the incoming maximum. The content can therefore be taller than the layout. Placement
 * is left to VerticalScrollPlacer, which receives the placeable, the capped height and the
 * scroller position through this modifier.
 */
package valvovia

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

data class VerticalScrollLayoutModifier(
    private val scrollerPosition: TextFieldScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: TransformedText,
    private val textLayoutResultProvider: () -> Any?
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(
            // Pass the incoming constraints to the child measurable, but allow it to be as tall as
            // it wants.
            constraints.copy(maxHeight = Constraints.Infinity)
        )
        // For example, 500px of content under a 300px max gives a 300px layout, while 200px of
        // content gives 200px. If maxHeight is itself unbounded, the full content height is used.
        val layoutHeight = placeable.height.coerceAtMost(constraints.maxHeight)
        return layout(
            width = placeable.width,
            height = layoutHeight,
            placementBlock = VerticalScrollPlacer(
                this@VerticalScrollLayoutModifier,
                placeable,
                layoutHeight,
                10
            )
        )
    }
}
