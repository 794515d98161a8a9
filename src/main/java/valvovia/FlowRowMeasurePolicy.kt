package valvovia

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.math.max

/**
 * A [MeasurePolicy] that arranges its children in horizontal rows, starting a new row
 * when the next child does not fit into the remaining width.
 */
internal class FlowRowMeasurePolicy(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val lines = ArrayList<List<Placeable>>()
        val lineHeights = ArrayList<Int>()
        val lineYs = ArrayList<Int>()
        var width = 0
        var y = 0
        val currentLine = ArrayList<Placeable>()
        var lineWidth = 0
        var lineHeight = 0
        // Children are bounded only by the maximum width; minimum width is 0 and height is
        // unbounded.
        val itemConstraints = Constraints(maxWidth = constraints.maxWidth)

        fun flushLine() {
            if (lines.isNotEmpty()) {
                // Spacing goes between lines only, never above the first.
                y += verticalSpacing.roundToPx()
            }
            lines.add(currentLine.toList())
            lineHeights.add(lineHeight)
            lineYs.add(y)
            y += lineHeight
            width = max(width, lineWidth)
            currentLine.clear()
            lineHeight = 0
            lineWidth = 0
        }

        measurables.fastForEach { measurable ->
            val result = measurable.measure(itemConstraints)
            // An empty line always takes the child, so a child wider than maxWidth gets a line of
            // its own. Example: maxWidth 100, spacing 8, widths 40, 40, 40: 40 + 8 + 40 = 88 fits,
            // 88 + 8 + 40 = 136 does not, so the third child starts a new line.
            if (
                // does this element fit the current line?
                currentLine.isNotEmpty() &&
                lineWidth + horizontalSpacing.roundToPx() + result.width > constraints.maxWidth
            ) {
                // commit the current line
                flushLine()
            }
            // For more than one item in line, add spacing
            if (currentLine.isNotEmpty()) {
                lineWidth += horizontalSpacing.roundToPx()
            }
            // Use this item size in the current line
            currentLine.add(result)
            lineWidth += result.width
            lineHeight = max(lineHeight, result.height)
        }
        // flush the last line
        if (currentLine.isNotEmpty()) {
            flushLine()
        }
        // With bounded width the layout takes the full maxWidth; when unbounded it takes the
        // widest line, at least minWidth.
        val maxWidth = if (constraints.maxWidth != Constraints.Infinity)
            constraints.maxWidth
        else
            max(width, constraints.minWidth)
        // y is the sum of line heights plus spacing between lines; with no children it is 0 and
        // minHeight is used.
        val height = max(
            y,
            constraints.minHeight
        )
        return layout(maxWidth, height) {
            lines.fastForEachIndexed { index, line ->
                var x = 0
                line.fastForEach {
                    it.place(x, lineYs[index])
                    // The spacing added after a line's last child is never used.
                    x += it.width + horizontalSpacing.roundToPx()
                }
            }
        }
    }
}
