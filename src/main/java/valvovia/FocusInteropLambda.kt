/*
 * Handles a focus enter or exit on a group node that wraps an embedded Android view, moving
 * Android focus into that view in the requested direction.
 */
package valvovia

import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.focus.FocusInteropUtils_androidKt
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DelegatableNode_androidKt
import androidx.compose.ui.viewinterop.FocusGroupNode_androidKt

class FocusInteropLambda(
    private val groupNode: Sk0
) : (FocusEnterExitScope) -> Unit {
    override fun invoke(scope: FocusEnterExitScope) {
        val embeddedView = FocusGroupNode_androidKt.getEmbeddedView(groupNode)
        // Nothing is done when the embedded view or one of its descendants already has focus.
        if (embeddedView.isFocused || embeddedView.hasFocus()) {
            return
        }

        val owner = DelegatableNodeKt.requireOwner(groupNode)
        val focusOwner = owner.focusOwner
        val hostView = DelegatableNode_androidKt.requireView(groupNode)

        val direction = FocusInteropUtils_androidKt.toAndroidFocusDirection_3ESFkO8(
            scope.getRequestedFocusDirection_dhqQ_8s()
        )
        // Built from the focus owner and both views, this rect is handed to Android as a hint for
        // where focus should land.
        val rect = FocusGroupNode_androidKt.getCurrentlyFocusedRect(focusOwner, hostView, embeddedView)

        // If the view refuses focus, the Compose focus change is cancelled.
        if (!FocusInteropUtils_androidKt.requestInteropFocus(embeddedView, direction, rect)) {
            scope.cancelFocusChange()
        }
    }
}
