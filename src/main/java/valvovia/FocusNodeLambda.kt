/*
 * Focus helper for a FocusTargetNode. Mode 0 reads previouslyFocusedChildHash, and any other mode
 * calls fetchFocusProperties and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.focus.FocusTargetNode

class FocusNodeLambda(val node: FocusTargetNode, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = when (mode) {
        0 -> node.previouslyFocusedChildHash
        else -> {
            node.fetchFocusProperties()
            Unit
        }
    }
}
