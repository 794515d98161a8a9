/*
 * Acts as the placement block of the node's layout: every placement pass re-reads the
 * renderInOverlay callback, so a change to it takes effect on the next placement.
 */
package valvovia

import androidx.compose.animation.RenderInTransitionOverlayNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.requireLayoutCoordinates

import kotlin.jvm.internal.Lambda

/**
 * Блок размещения: вне lookahead-фазы включает или выключает отрисовку узла в overlay
 * и запоминает его позицию относительно корня, затем размещает [placeable] в (0, 0).
 */
class RenderInOverlayPlacement(
    val scope: MeasureScope,
    val node: RenderInTransitionOverlayNode,
    val placeable: Placeable
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        o as Placeable.PlacementScope
        val scope = this.scope
        val node = this.node
        // Lookahead passes skip this update, so the enabled flag and the position are set only in
        // the main layout pass.
        if (!scope.isLookingAhead) {
            if (node.renderInOverlay.invoke() as Boolean) {
                val coordinates = o.coordinates
                // Without coordinates on the placement scope, the node is neither enabled nor
                // repositioned and keeps its previous state.
                if (coordinates != null) {
                    node.enabled = true
                    node.positionInOverlay = node.sharedScope.root.localPositionOf(node.requireLayoutCoordinates(), Offset.Zero)
                }
            } else {
                node.enabled = false
            }
        }
        o.place(placeable, 0, 0, 0.0f)
        return Unit
    }
}
