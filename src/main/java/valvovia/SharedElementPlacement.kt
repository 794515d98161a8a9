/*
 * Places the measured content at the origin, then reports the lookahead placement to the node's
 * shared element with the node's entry. The suppressions allow access to internal Compose
 * animation members.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.SharedBoundsNode
import androidx.compose.ui.layout.Placeable

public class SharedElementPlacement(
    private val node: SharedBoundsNode,
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0)
            with(node.sharedElement) {
                onLookaheadPlaced(scope, node.sharedElementEntry)
            }
        }
    }
}
