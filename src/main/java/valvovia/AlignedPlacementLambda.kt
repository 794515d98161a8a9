/*
 * Places a measured child inside the given space according to the host content scope's alignment,
 * always computed left to right.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class AlignedPlacementLambda(
    private val layoutHost: AnimatedContentSizeModifier,
    private val placeable: Placeable,
    private val offset: IntSize
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val alignment = layoutHost.contentScope.contentAlignment
        // Alignment is read when placement runs, so a changed contentAlignment takes effect on the
        // next placement; offset serves as the available space.
        val alignedOffset = alignment.align(
            size = IntSize(placeable.width, placeable.height),
            space = offset,
            layoutDirection = LayoutDirection.Ltr
        )
        with(scope) {
            placeable.place(alignedOffset)
        }
    }
}
