package valvovia

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode

/**
 * Delegates to [delegate] on attach when that node is not attached yet,
 * and undelegates it again on detach.
 */
class ReattachingDelegateNode: DelegatingNode() {
    var delegate: DelegatableNode? = null
    override fun onAttach() {
        val node = delegate?.node
        // If nothing is set, or the target is already attached, the field is cleared, so onDetach
        // undelegates nothing.
        val newDelegate = if (delegate == null || node == null || node.isAttached) {
            null
        } else {
            delegate(delegate!!)
        }
        // Keeps the node returned by delegate(), which onDetach later undelegates.
        this.delegate = newDelegate
    }

    override fun onDetach() {
        delegate?.let { undelegate(it) }
    }
}
