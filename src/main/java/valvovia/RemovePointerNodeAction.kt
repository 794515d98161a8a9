/*
 * Wraps the removal of one pointer input modifier node from a HitPathTracker as a no-argument
 * function, so it can be passed wherever a () -> Unit is expected.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.HitPathTracker

/**
 * A zero-arity action that removes [node] from [tracker].
 */
class RemovePointerNodeAction(
        val tracker: HitPathTracker,
        val node: Modifier.Node,
) : () -> Unit {
    override fun invoke() {
        tracker.removePointerInputModifierNode(node)
    }
}
