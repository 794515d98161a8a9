/*
 * Measures a text field's content so it can scroll sideways. When the content's intrinsic width
 * reaches the available width, the child is measured with unbounded width, and the reported width
 * is clamped to the parent's maximum. Placement goes to CaseDispatchLambda, which gets this
 * modifier, the measure scope, the placeable and the clamped width. equals and hashCode cover all
 * four constructor values, so Compose sees the modifier as changed whenever any of them differs.
 */
package valvovia

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.unit.Constraints

internal class HorizontalScrollLayoutModifier(
    private val scrollerPosition: TextFieldScrollerPosition,
    private val cursorOffset: Int,
    private val transformedText: TransformedText,
    private val textLayoutResultProvider: () -> Any?,
) : LayoutModifier {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalScrollLayoutModifier) return false

        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = 31 * result + cursorOffset
        result = 31 * result + transformedText.hashCode()
        result = 31 * result + textLayoutResultProvider.hashCode()
        return result
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val childConstraints =
            Constraints(
                minWidth = constraints.minWidth,
                maxWidth =
                    if (measurable.maxIntrinsicWidth(constraints.maxHeight) >= constraints.maxWidth) {
                        Constraints.Infinity
                    } else {
                        constraints.maxWidth
                    },
                minHeight = constraints.minHeight,
                maxHeight = constraints.maxHeight,
            )
        val placeable = measurable.measure(childConstraints)

        // Continuing the example, width = min(350, 200) = 200. The layout never exceeds the
        // parent's bound, even though the placeable may be wider.
        val width = minOf(placeable.width, constraints.maxWidth)
        return layout(
            width = width,
            height = placeable.height,
            placementBlock = CaseDispatchLambda(this@HorizontalScrollLayoutModifier, this@measure, placeable, width),
        )
    }

    override fun toString(): String =
        "HorizontalScrollLayoutModifier(" +
            "scrollerPosition=$scrollerPosition, " +
            "cursorOffset=$cursorOffset, " +
            "transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider" +
            ")"
}
