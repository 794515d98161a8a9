/*
 * Places rows of measured items within the max width. Each row's width is its items plus the gaps
 * between them. Rows that fit are centered with the given spacing, and wider rows start at x 0
 * with a shrunk gap. isReversed is read once per row and picks a per-line y instead of y 0.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class FlowRowPlacer(
    private val rows: List<List<Placeable>>,
    private val spacing: Int,
    private val constraints: Constraints,
    private val isReversed: () -> Boolean,
    private val maxItemsPerRow: Int,
    private val verticalGap: Int,
    private val lineIndexFactor: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {

        for ((lineIndex, row) in rows.withIndex()) {
            val rowSpacing = spacing.times(row.lastIndex)
            var rowWidth = 0
            for (it in row) {
                rowWidth += it.width
            }
            rowWidth += rowSpacing
            val maxWidth = constraints.maxWidth
            val itemSpacing: Int
            val startPadding: Int
            if (rowWidth > maxWidth) {
                // align item gaps only if they are wider than max constraints
                startPadding = 0
                // Example: three 120-wide items with spacing 10 and max 300 give rowWidth 380, so
                // the gap becomes (300 - 360) / 2 = -30 and the items land at 0, 90 and 180.
                itemSpacing = (maxWidth - rowWidth.minus(rowSpacing)).div(row.lastIndex)
            } else {
                itemSpacing = spacing
                // center items because they are smaller than max constraints
                startPadding = (maxWidth - rowWidth).div(2)
            }
            var itemX = startPadding

            if (isReversed()) {
                val itemY = IntMath.combine(lineIndex, 1, verticalGap, maxItemsPerRow)
                    .minus(lineIndexFactor.times(lineIndex))

                for (it in row) {
                    it.place(itemX, itemY)
                    itemX += it.width + itemSpacing
                }
            } else {
                for (it in row) {
                    it.place(itemX, 0)
                    itemX += it.width + itemSpacing
                }
            }
        }
    }
}
