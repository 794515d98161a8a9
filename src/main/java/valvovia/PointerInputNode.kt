/*
 * A modifier node that takes part in pointer input but ignores every event and cancellation, while
 * returning true to share input so sibling nodes under the pointer still receive events.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

class PointerInputNode : Modifier.Node(), PointerInputModifierNode {
    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        Unit

    override fun onCancelPointerInput() = Unit
    override fun sharePointerInputWithSiblings() = true
}
