/*
 * Starts a press on a clickable node, first waiting tapIndicationDelay when the node asks for a
 * delayed press. It then emits a Press at the given position and records it on the node.
 */
package valvovia

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.tapIndicationDelay
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClickablePressCoroutine(
    val node: AbstractClickableNode,
    val pressPosition: Offset,
    val interactionSource: MutableInteractionSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (node.delayPressInteraction()) {
            delay(tapIndicationDelay)
        }
        val press = PressInteraction.Press(pressPosition)
        interactionSource.emit(press)
        // The press is stored only after it is emitted, so cancelling during the delay leaves
        // nothing emitted or recorded.
        node.pressInteraction = press
    }
}
