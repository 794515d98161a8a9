/*
 * Supplies callbacks for tree walks over insets-consuming modifier nodes: one passes the owning
 * node's value down to descendants, and the other takes a value from an ancestor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.foundation.layout.InsetsConsumingModifierNode
import androidx.compose.ui.node.TraversableNode

class InsetsNodeLambda(
    @JvmField val insetsNode: InsetsConsumingModifierNode,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val node = p1 as TraversableNode?
        return when (kind) {
            0 -> {
                // A visited node that is null or not an InsetsConsumingModifierNode makes this
                // cast throw.
                val descendant = node as InsetsConsumingModifierNode
                val insets = insetsNode.s
                // Push the new insets down and invalidate only when they changed
                if (descendant.r != insets) {
                    descendant.r = insets
                    descendant.insetsInvalidated()
                }
                // Skipping the subtree leaves the nodes below to this descendant, so only the
                // nearest consuming node on each branch is updated.
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            else -> {
                insetsNode.r = (node as InsetsConsumingModifierNode).s
                // Returning false stops the ancestor walk, so only the nearest ancestor is read.
                false
            }
        }
    }
}
