/*
 * Places one placeable inside a parent layout. When an alignment offset is given, the child goes
 * at startPosition. When the offset is unspecified, the child sits flush against the far edge,
 * inset by endOffset.
 */
package valvovia

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class AlignedPlacement(
    private val alignmentLine: AlignmentLine?,
    private val alignmentOffset: Float,
    private val startPosition: Int,
    private val totalWidth: Int,
    private val endOffset: Int,
    private val placeable: Placeable,
    private val totalHeight: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        val isHorizontal = alignmentLine is HorizontalAlignmentLine
        val isAlignmentLineUnspecified = Dp(alignmentOffset) == Dp.Unspecified
        // A horizontal alignment line pins x to 0 so only y moves; any other line, null included,
        // pins y to 0 so only x moves.
        val alignedX = if (isHorizontal) {
            0
        } else {
            if (!isAlignmentLineUnspecified) {
                startPosition
            } else {
                // Example: totalWidth 300, endOffset 16 and a 100-wide placeable give x = 300 - 16
                // - 100 = 184, leaving 16 px after the child.
                totalWidth - endOffset - placeable.width
            }
        }
        val alignedY = if (!isHorizontal) {
            0
        } else {
            if (!isAlignmentLineUnspecified) {
                startPosition
            } else {
                totalHeight - endOffset - placeable.height
            }
        }
        // placeRelative mirrors x in right-to-left layouts, so the end-aligned case lands on the
        // left there.
        placeable.placeRelative(alignedX, alignedY)
    }

}
