/*
 * Adds a DragAndDropTargetModifierNode as a delegate while this node is attached and removes it on
 * detach. Set target and callback before attach.
 */
package valvovia

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.draganddrop.DragAndDropTargetModifierNode
import androidx.compose.ui.node.DelegatingNode

internal class DragAndDropTargetNode : DelegatingNode() {
    lateinit var target: DragAndDropTarget
    lateinit var callback: (DragAndDropEvent) -> Boolean
    private var modifierNode: DragAndDropTargetModifierNode? = null

    override fun onAttach() {
        // The lambda reads callback at each event, so a later reassignment takes effect. target is
        // captured once.
        modifierNode = DragAndDropTargetModifierNode(
            { event -> callback(event) },
            target,
        )
            .let(this::delegate)
    }

    override fun onDetach() {
        undelegate(modifierNode!!)
    }
}
