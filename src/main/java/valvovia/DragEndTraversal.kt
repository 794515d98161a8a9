/*
 * Visits drag-and-drop nodes when a drag ends. For each attached node it passes the end event to
 * the current target, then clears that target and the last child reference. A detached node is
 * skipped along with its whole subtree, and traversal continues into the children of attached
 * nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.node.TraversableNode

class DragEndTraversal(
    private val event: DragAndDropEvent,
) : (DragAndDropNode) -> TraversableNode.Companion.TraverseDescendantsAction {

    override fun invoke(dragAndDropNode: DragAndDropNode): TraversableNode.Companion.TraverseDescendantsAction {
        // Returning the skip action leaves this detached node's descendants unvisited as well.
        if (!dragAndDropNode.node.isAttached) {
            return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        }
        val target = dragAndDropNode.thisDragAndDropTarget
        if (target != null) {
            target.onEnded(event)
        }
        // Both fields are cleared even when the target was null.
        dragAndDropNode.thisDragAndDropTarget = null
        dragAndDropNode.lastChildDragAndDropModifierNode = null
        return TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
    }
}
