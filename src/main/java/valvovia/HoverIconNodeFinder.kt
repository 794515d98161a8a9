@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import kotlin.jvm.internal.Ref

class HoverIconNodeFinder(
    private val foundNode: Ref.ObjectRef<HoverIconModifierNode?>
) : Function1<HoverIconModifierNode, Boolean> {
    /**
     * The first node with the cursor in its bounds is kept. A later such node replaces it only if
     * that node overrides descendants.
     */
    override fun invoke(node: HoverIconModifierNode): Boolean {
        if (foundNode.element == null && node.cursorInBoundsOfNode) {
            foundNode.element = node
        } else if (foundNode.element != null && node.overrideDescendants && node.cursorInBoundsOfNode) {
            foundNode.element = node
        }
        return true
    }
}
