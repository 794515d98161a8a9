/*
 * Emits a Cancel interaction for the given press through the clickable node's t, and does nothing
 * when t is null.
 */
package valvovia

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction

public class PressCancelCoroutine(
    private val node: AbstractClickableNode,
    private val press: PressInteraction.Press,
) {
    public suspend fun invokeSuspend() {
        val interactionSource = node.t
        if (interactionSource != null) {
            interactionSource.emit(PressInteraction.Cancel(press))
        }
    }
}
