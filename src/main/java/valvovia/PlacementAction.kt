/*
 * Places a node's outer coordinator through a placement scope, passing delegate.M and delegate.N
 * and choosing a layer, a layer block, or no layer.
 */
package valvovia

import androidx.compose.ui.node.MeasurePassDelegate
import androidx.compose.ui.node.requireOwner

internal class PlacementAction(
    private val delegate: MeasurePassDelegate
) : () -> Unit {

    override fun invoke() {
        val coordinator = delegate.outerCoordinator
        val wrappedBy = coordinator.wrappedBy
        // Uses the wrapping coordinator's scope, falling back to the owner's scope when nothing
        // wraps the coordinator.
        val placementScope = wrappedBy?.placementScope
            ?: delegate.layoutNode.requireOwner().placementScope
        val layerBlock = delegate.K
        val layer = delegate.L

        if (layer != null) {
            placementScope.placeWithLayer(coordinator, delegate.M, layer, delegate.N)
        } else if (layerBlock == null) {
            placementScope.place(coordinator, delegate.M, delegate.N)
        } else {
            placementScope.placeWithLayer(coordinator, delegate.M, delegate.N, layerBlock)
        }
    }

}
