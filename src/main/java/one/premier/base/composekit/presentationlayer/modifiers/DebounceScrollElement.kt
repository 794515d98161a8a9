/*
 * Builds a KeyRepeatNode from a timeout in milliseconds and an orientation. On recomposition
 * Compose compares the new element with the old one through equals, and calls update only when
 * they differ.
 */
package one.premier.base.composekit.presentationlayer.modifiers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.node.ModifierNodeElement
import valvovia.KeyRepeatNode

internal class DebounceScrollElement(
    private val duration: Long,
    private val direction: Orientation
) : ModifierNodeElement<KeyRepeatNode>() {

    override fun create(): KeyRepeatNode {
        return KeyRepeatNode(timeout = duration, orientation = direction)
    }

    /**
     * Reuses the kept node by copying both settings onto it, so a change of duration or
     * orientation does not rebuild the node.
     */
    override fun update(node: KeyRepeatNode) {
        node.orientation = direction
        node.timeoutMillis = duration
    }

    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? DebounceScrollElement ?: return false

        return direction == otherModifier.direction && duration == otherModifier.duration
    }

    override fun hashCode(): Int {
        var result = direction.hashCode()
        result = 31 * result + duration.hashCode()

        return result
    }

    override fun toString(): String = "DebounceScrollElement(direction=$direction, duration=$duration)"
}
