@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.input.pointer.HoverIconModifierNode
import kotlin.jvm.internal.Ref

class HoverIconNodeFinder(
    private val foundNode: Ref.ObjectRef<HoverIconModifierNode?>
) : Function1<HoverIconModifierNode, Boolean> {
    /**
     * The first node with u set is kept. A later node with u set replaces it only if that node
     * overrides descendants.
     */
    override fun invoke(node: HoverIconModifierNode): Boolean {
        if (foundNode.element == null && node.u) {
            foundNode.element = node
        } else if (foundNode.element != null && node.overrideDescendants && node.u) {
            foundNode.element = node
        }
        return true
    }
}
