/*
 * Tests on each global positioning pass how much of a component lies inside the root layout's
 * window rectangle, and reports event when enough does. windowRect turns coordinates into a
 * window-space rectangle. onGloballyPositioned intersects the component's rectangle with the
 * root's and applies the ratio test. The fields are vars, so they can be changed on an existing
 * node.
 */
package gpm.premier.component.presnetationlayer.misc

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

class ComponentVisibleModifierNode<T>(
    event: T,
    var onComponentVisibleEvent: (T) -> Unit,
    var visibilityRatio: Float
) : Modifier.Node(), GlobalPositionAwareModifierNode {

    private fun windowRect(coordinates: LayoutCoordinates): Rect {
        val position = coordinates.positionInWindow()
        val size = coordinates.size
        return Rect(position.x, position.y, position.x + size.width, position.y + size.height)
    }

    var event = event

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val rootRect = windowRect(coordinates.findRootCoordinates())
        val oldRect = windowRect(coordinates)
        val width = oldRect.width
        val height = oldRect.height
        // When the component lies fully inside the root, the intersection equals its own rectangle
        // and the ratio test is skipped.
        val newRect = oldRect.intersect(rootRect)
        // A partly hidden component counts as visible only if its visible share reaches the ratio on both axes
        if (width != newRect.right - newRect.left || height != newRect.bottom - newRect.top) {
            // Example: a width of 200 with 150 inside gives 0.75, which passes a ratio of 0.5. The
            // height must pass as well.
            val visibleWidth = (newRect.right - newRect.left) / width
            if (!(visibleWidth >= visibilityRatio) || !((newRect.bottom - newRect.top) / height >= visibilityRatio)) {
                return
            }
        }
        // Fires on every pass that clears the test, not only on the first.
        onComponentVisibleEvent(event)
    }
}
