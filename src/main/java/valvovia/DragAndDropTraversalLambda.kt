/*
 * Walks drag-and-drop nodes during a descendant traversal and calls each eligible node's
 * start-transfer callback with the pointer position converted into that node's local space. A
 * detached node is skipped along with its subtree. A node whose bounds miss the pointer is passed
 * over, but its children are still visited. After each callback fires, shouldCancel decides
 * whether the traversal ends there.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.toSize
import kotlin.jvm.internal.Lambda

/**
 * Visits drag-and-drop nodes and starts a transfer on each attached node
 * whose bounds contain [position] (or on every node when the position is
 * unspecified), stopping once [shouldCancel] reports true.
 */
class DragAndDropTraversalLambda(
    val position: Offset,
    val coordinates: LayoutCoordinates,
    val scope: DragAndDropStartTransferScope,
    val shouldCancel: () -> Boolean,
) : Lambda<TraversableNode.Companion.TraverseDescendantsAction>(1),
    Function1<DragAndDropNode, TraversableNode.Companion.TraverseDescendantsAction> {
    override fun invoke(node: DragAndDropNode): TraversableNode.Companion.TraverseDescendantsAction {
        // A detached node and everything below it are skipped, so requireLayoutNode further down
        // is only reached for attached nodes.
        if (!node.isAttached) {
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }

        // When node.onStartTransfer is null the node is passed over, but its descendants are still visited.
        val onDragStart = node.onStartTransfer ?: return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal

        if (position != Offset.Unspecified) {
            // localPositionOf maps position from the source coordinates into this node's own
            // space; for example, source point (50, 40) with the node's origin at (30, 10) in that
            // space gives (20, 30).
            val pointerPosition = node.requireLayoutNode()
                .coordinates
                .localPositionOf(coordinates, position)
            // The test rect runs from (0, 0) to the node's size, so with size 100x50 the point
            // (20, 30) is inside and the callback fires, while (120, 30) is outside.
            if (node.size.toSize().toRect().contains(pointerPosition)) {
                onDragStart.invoke(
                    scope,
                    pointerPosition,
                )
            } else {
                // A miss does not end the search, because a descendant may still contain the
                // pointer.
                return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
            }
        } else {
            onDragStart.invoke(
                scope,
                Offset.Unspecified,
            )
        }

        // shouldCancel is asked only after a callback has fired, so a node that started nothing
        // can never end the traversal.
        return if (shouldCancel.invoke()) {
            TraversableNode.Companion.TraverseDescendantsAction.CancelTraversal
        } else {
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
    }
}
