/*
 * Places three children in one of two arrangements. When stacked, the third child sits at the
 * start point and the first two are centered horizontally, with leftover height split around them.
 * Otherwise they form a column: the third child at the start point, then the first and second
 * below it, each positioned against trailingX.
 */
package valvovia

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.dp

class PlacementLambda10(
val stacked: Boolean,
val spacing: Int,
val firstPlaceable: Placeable,
val gap: Int,
val secondPlaceable: Placeable,
val offset: Int,
val maxHeight: Int,
val threshold: Int,
val measureScope: MeasureScope,
val thirdPlaceable: Placeable,
val startX: Int,
val centerX: Int,
val startY: Int,
val trailingX: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (stacked) {
                val baseY =
                    firstPlaceable.height +
                        spacing +
                        gap +
                        secondPlaceable.height +
                        offset
                // extraSpace is the height left over after the two children and their spacing. For
                // example, maxHeight 300, heights 100 and 80, spacing 8, gap 4 and offset 0 give
                // baseY 192 and extraSpace 108.
                val extraSpace = maxHeight - baseY
                // Once maxHeight reaches threshold, the second child is pulled up by 16dp
                // converted to pixels; below threshold there is no overlap.
                val overlapPx = if (maxHeight >= threshold) measureScope.run { 16.dp.roundToPx() } else 0

                thirdPlaceable.place(startX, startY)
                // With the numbers above, the first child lands at y 8 + 54 = 62 and the second at
                // 8 + 54 + 100 + 4 + 54 = 220, minus any overlap.
                firstPlaceable.place(centerX, spacing + extraSpace / 2)
                secondPlaceable.place(
                    centerX,
                    spacing + extraSpace / 2 + firstPlaceable.height + gap - overlapPx + extraSpace / 2
                )
            } else {
                thirdPlaceable.place(startX, startY)
                val firstX = ComposeRecomposeHelper.alignOffset(firstPlaceable, trailingX, 2)
                // The column starts right below the third child, and each later child starts where
                // the previous one ends.
                val firstY = startY + thirdPlaceable.height
                firstPlaceable.place(firstX, firstY)
                secondPlaceable.place(
                    ComposeRecomposeHelper.alignOffset(secondPlaceable, trailingX, 2),
                    firstY + firstPlaceable.height
                )
            }
        }
    }
}
