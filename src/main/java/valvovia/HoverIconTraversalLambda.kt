@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Records each flagged hover-icon node met while walking descendants; a node that overrides
// its descendants stops the walk into its own subtree.
class HoverIconTraversalLambda(@JvmField val nearestHoverIcon: Ref.ObjectRef<HoverIconModifierNode?>) :
    Lambda<TraverseDescendantsAction>(1), Function1<HoverIconModifierNode, TraverseDescendantsAction> {
    override fun invoke(node: HoverIconModifierNode): TraverseDescendantsAction {
        // Only nodes with the cursor in their bounds are recorded; each later match overwrites the one
        // recorded before it.
        if (node.cursorInBoundsOfNode) {
            nearestHoverIcon.element = node
            // Skipping the subtree keeps any node below this one from replacing it.
            if (node.overrideDescendants) {
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
