package valvovia

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

// Predicate capturing the first node still attached; returns whether to keep visiting.
class NodeAttachedFinder(private val resultRef: Ref.ObjectRef<DelegatableNode?>) : (TraversableNode) -> Boolean {
    override fun invoke(node: TraversableNode): Boolean {
        // Detached nodes are skipped. Returning false at the first attached node stops the visit,
        // and if none is attached the ref stays untouched.
        return if (!node.node.isAttached) {
            true
        } else {
            resultRef.element = node
            false
        }
    }
}
