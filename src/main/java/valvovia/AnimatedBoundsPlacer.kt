/*
 * Places a child of a bounds-animation node at the animated top-left corner, measured relative to
 * where the current layout coordinates sit in the lookahead scope. It reads the node's animated
 * bounds and writes them back into the node as current bounds. When there is no animated value, it
 * falls back to the last current bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.BoundsAnimationModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Placeable

class AnimatedBoundsPlacer(
    @JvmField val node: BoundsAnimationModifierNode,
    @JvmField val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        val bounds = node.w.value
        val lookaheadScope = node.lookaheadScope
        val coords = scope.coordinates
        // Origin of these coordinates in the lookahead scope's coordinate space, using the node's
        // motion frame of reference; null when the placement scope has no coordinates.
        val origin =
            coords?.let { current ->
                with(with(lookaheadScope) { scope.lookaheadScopeCoordinates }) {
                    localPositionOf(
                        current,
                        Offset.Zero,
                        node.animateMotionFrameOfReference
                    )
                }
            }
        val tl = when {
            bounds != null -> {
                // Recording the animated bounds lets a later frame with no animated value reuse
                // this top-left.
                node.w.updateCurrentBounds(bounds.topLeft, bounds.size)
                bounds.topLeft
            }
            else -> {
                node.w.currentBounds?.topLeft ?: Offset.Zero
            }
        }
        // Example: animated top-left (120, 40) and origin (100, 30) give a placement offset of
        // (20, 10); without coordinates the child is placed at (0, 0).
        val offset = origin?.let { tl - it } ?: Offset.Zero
        // Math.round maps NaN to 0 instead of throwing
        with(scope) {
            placeable.place(Math.round(offset.x), Math.round(offset.y))
        }
    }
}
