/*
 * Places the measured child at the origin on a graphics layer whose block is built by
 * PullToRefreshIndicatorLayer from the pull state, refreshing flag, offset, size and shape.
 */
package valvovia

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Placeable

class PullToRefreshPlacement(
    @JvmField val placeable: Placeable,
    @JvmField val refreshState: PullToRefreshState,
    @JvmField val isRefreshing: Boolean,
    @JvmField val indicatorOffset: Float,
    @JvmField val indicatorSize: Float,
    @JvmField val shape: Shape,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // A new layer block is created on every placement, so it always uses the latest field
        // values.
        val layerBlock = PullToRefreshIndicatorLayer(refreshState, isRefreshing, indicatorOffset, indicatorSize, shape)
        with(scope) {
            placeable.placeWithLayer(0, 0, layerBlock = layerBlock)
        }
    }
}
