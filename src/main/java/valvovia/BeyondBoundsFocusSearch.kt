/*
 * Runs one step of a beyond-bounds focus search, looking among the children in the given direction
 * and reporting matches through onFound. A non-null result ends the search: true when focus has
 * moved away from expectedFocus, the search result once a target is found or no more content can
 * be laid out. Null asks for more content.
 */
package valvovia

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.OneDimensionalFocusSearchKt
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.DelegatableNodeKt

class BeyondBoundsFocusSearch(
    val expectedFocus: FocusTargetNode,
    val thisBeyondBoundsLayout: FocusTargetNode,
    val thisSearchChildren: FocusTargetNode,
    val direction: Int,
    val onFound: Function1<FocusTargetNode, Boolean>
) : Function1<BeyondBoundsLayout.BeyondBoundsScope, Boolean?> {
    override fun invoke(this_customDelegate: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val activeFocusTarget = DelegatableNodeKt.requireOwner(thisBeyondBoundsLayout).focusOwner.activeFocusTargetNode
        if (expectedFocus != activeFocusTarget) {
            return true
        }
        val found = OneDimensionalFocusSearchKt.`_access$searchChildren_4C6V_qg`(
            thisBeyondBoundsLayout,
            thisSearchChildren,
            direction,
            onFound
        )
        if (found || !this_customDelegate.hasMoreContent) {
            return found
        }
        // Not found yet but more content can be laid out: keep searching.
        return null
    }
}
