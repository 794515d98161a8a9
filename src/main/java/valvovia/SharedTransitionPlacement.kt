/*
 * Places a single placeable in a shared transition layout: when shouldAnimate returns true and
 * coordinates exist, it places the placeable at the gap between its lookahead position and its
 * current position; otherwise it places it at the origin. shouldAnimate is read on each placement,
 * so its answer can change from one frame to the next.
 */
package valvovia

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.round

import kotlin.jvm.internal.Lambda

class SharedTransitionPlacement(val shouldAnimate: () -> Boolean, val placeable: Placeable, val scope: SharedTransitionScope) :
    Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        if (this.shouldAnimate.invoke()) {
            val targetCoords: LayoutCoordinates? = placementScope.coordinates
            if (targetCoords != null) {
                // lookaheadScopeCoordinates is an extension available inside the LookaheadScope
                // that SharedTransitionScope extends, which is why this block needs the scope.
                with(this.scope) {
                    // Offset between the lookahead position and the current position, relative to the lookahead scope
                    val offsetInRoot = placementScope.lookaheadScopeCoordinates
                        .localLookaheadPositionOf(targetCoords)
                    val inPlacementOffset = placementScope.lookaheadScopeCoordinates
                        .localPositionOf(targetCoords)
                    // Both positions are in the lookahead scope's space; for example, a lookahead
                    // position of (100, 0) and a current position of (40, 0) give a target of (60,
                    // 0).
                    val target = offsetInRoot - inPlacementOffset
                    val targetPosition = targetCoords.localPositionOf(
                        placementScope.lookaheadScopeCoordinates, target
                    )
                    val curPosition = targetCoords.localPositionOf(
                        placementScope.lookaheadScopeCoordinates
                    )
                    // Mapping the target and the origin into local space and subtracting converts
                    // the scope-space gap into a local offset; without scaling or rotation, (60,
                    // 0) stays (60, 0).
                    val diff = targetPosition - curPosition
                    val offset = diff.round()
                    with(placementScope) {
                        this@SharedTransitionPlacement.placeable.place(offset)
                    }
                }
            } else {
                // Without coordinates the gap cannot be computed, so the placeable goes to the
                // origin as if no animation were running.
                with(placementScope) {
                    this@SharedTransitionPlacement.placeable.place(0, 0)
                }
            }
        } else {
            with(placementScope) {
                this@SharedTransitionPlacement.placeable.place(0, 0)
            }
        }
    }
}
