/*
 * Emits the stored press into the node's t, and does nothing when t is null.
 */
package valvovia

import androidx.compose.foundation.AbstractClickableNode
import androidx.compose.foundation.interaction.PressInteraction

class PressEmitter(
    private val node: AbstractClickableNode,
    private val press: PressInteraction.Press
) {
    suspend operator fun invoke() {
        node.t?.emit(press)
    }
}
