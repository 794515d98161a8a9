@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchChildren
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner
import kotlin.jvm.internal.Lambda

/**
 * Beyond-bounds search step: stops with `true` once focus moved away from
 * [activeFocusNode], otherwise searches the children of [searchNode] and
 * returns `null` to ask for more content while nothing was found.
 */
class FocusSearchLambda(
    val activeFocusNode: FocusTargetNode,
    val searchNode: FocusTargetNode,
    val focusedRect: Rect,
    val focusDirection: FocusDirection,
    val onFound: (FocusTargetNode) -> Boolean,
) : Lambda<Boolean?>(1),
    Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val owner = searchNode.requireOwner()
        val nextNode = owner.focusOwner.activeFocusTargetNode
        // Identity check: if another node became focused while more content was laid out, the
        // search ends and reports true.
        if (activeFocusNode !== nextNode) {
            return true
        }
        val found = searchNode.searchChildren(focusedRect, focusDirection, onFound)
        // Returning null asks the beyond-bounds layout for more content and another call; with
        // none left, false is returned.
        if (!found && scope.hasMoreContent) {
            return null
        }
        return found
    }
}
