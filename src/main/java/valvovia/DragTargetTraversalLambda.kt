/*
 * Applied to each DragAndDropNode during a traversal of descendants. A detached node has its
 * subtree skipped. Each attached node has node.s invoked with the drag event, and the result is
 * stored in node.v. A non-null result registers the node with the owner's dragAndDropManager and
 * sets the shared hasAccepted flag. Traversal then continues into the children of every attached
 * node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalComposeUiApi::class)
internal class DragTargetTraversalLambda(
    private val dragEvent: DragAndDropEvent,
    private val owner: DragAndDropNode,
    private val hasAccepted: Ref.BooleanRef,
) : Function1<DragAndDropNode, TraversableNode.Companion.TraverseDescendantsAction> {

    override fun invoke(
        node: DragAndDropNode,
    ): TraversableNode.Companion.TraverseDescendantsAction {
        return if (!node.isAttached) {
            TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        } else {
            // A node.v value left over from an earlier session makes this call throw before node.s
            // runs.
            if (node.v != null) {
                throwIllegalStateException(
                    "DragAndDropTarget self reference must be null at the start of a drag and drop session"
                )
            }
            node.v = node.s?.invoke(dragEvent)
            val hasFinished = node.v != null
            if (hasFinished) {
                owner.dragAndDropManager.registerTargetInterest(node)
            }
            // The OR keeps the flag true once any node has accepted, so later nodes that return
            // null do not reset it.
            hasAccepted.element = hasAccepted.element || hasFinished
            TraversableNode.Companion.TraverseDescendantsAction.ContinueTraversal
        }
    }
}
