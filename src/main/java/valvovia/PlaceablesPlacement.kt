/*
 * Places each non-null placeable inside a box of the given width and height, at the offset its
 * content alignment computes from the child's and the box's sizes, so children of different sizes
 * share one anchor point.
 */
package valvovia

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

public class PlaceablesPlacement(val placeables: Array<Placeable?>, val sizeAnimation: androidx.compose.animation.b_2, val width: Int, val height: Int) : Function1<Placeable.PlacementScope, Unit> {

    override operator fun invoke(scope: Placeable.PlacementScope) {
        (placeables).forEach {
            // Null slots are skipped, so the array may hold gaps.
            if (it == null) return@forEach
            // For a centering alignment, a 20×10 child in a 100×50 box lands at (40, 20);
            // direction is fixed left-to-right, so start and end alignments never mirror.
            val offset =
                sizeAnimation.a.contentAlignment
                    .align(
                        size = IntSize(it.width, it.height),
                        space = IntSize(width, height),
                        layoutDirection = LayoutDirection.Ltr
                    )
            with(scope) { it.place(offset.x, offset.y) }
        }
    }
}
