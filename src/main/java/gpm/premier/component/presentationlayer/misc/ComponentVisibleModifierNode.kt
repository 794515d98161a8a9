/*
 * Each global positioning pass computes window rectangles for the node and its root, then
 * intersects them. The callback runs when the node lies fully inside the root, or when both the
 * visible width and height fractions reach visibilityRatio. The properties are vars so an element
 * update can swap them without recreating the node.
 */
package gpm.premier.component.presentationlayer.misc

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.GlobalPositionAwareModifierNode

internal class ComponentVisibleModifierNode<T>(
    var event: T,
    var onComponentVisibleEvent: (T) -> Unit,
    var visibilityRatio: Float
) : Modifier.Node(), GlobalPositionAwareModifierNode {

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val rootBounds = coordinates.findRootCoordinates().windowBounds()
        val localBounds = coordinates.windowBounds()
        val localWidth = localBounds.width
        val localHeight = localBounds.height
        // Example: a 100x200 node clipped by the root to 100x50 gives fractions 1.0 and 0.25. With
        // a ratio of 0.5 it returns; with 0.2 the event fires. A zero-size node inside the root
        // has an intersection equal to its size, so the event fires without dividing.
        val intersection = localBounds.intersect(rootBounds)
        // виден не целиком: событие только если видимая доля по обеим осям не меньше visibilityRatio
        if (
            (localWidth != (intersection.right - intersection.left) || localHeight != (intersection.bottom - intersection.top)) &&
            !((intersection.right - intersection.left) / localWidth >= visibilityRatio &&
                    (intersection.bottom - intersection.top) / localHeight >= visibilityRatio)
        ) return

        onComponentVisibleEvent.invoke(event)
    }

    /**
     * The rectangle is the position plus the size, so clipping by intermediate parents is ignored
     * and only the root's bounds limit visibility.
     */
    private fun LayoutCoordinates.windowBounds(): Rect {
        val positionInWindow = positionInWindow()
        val size = this.size
        return Rect(
            left = positionInWindow.x,
            top = positionInWindow.y,
            right = positionInWindow.x + size.width,
            bottom = positionInWindow.y + size.height
        )
    }
}
