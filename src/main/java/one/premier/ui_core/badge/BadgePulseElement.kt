/*
 * Turns a colour into a Compose modifier element; Compose calls create when the modifier is
 * attached, building a BadgePulseNode with that colour.
 */
package one.premier.ui_core.badge

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import valvovia.BadgePulseNode

internal data class BadgePulseElement(val color: Color) : ModifierNodeElement<BadgePulseNode>() {

    override fun create(): BadgePulseNode {
        return BadgePulseNode(color)
    }

    /**
     * Existing nodes keep the colour they were given in create.
     */
    override fun update(node: BadgePulseNode) = Unit

    override fun InspectorInfo.inspectableProperties() {
        name = "badgePulse"
    }

    override fun toString(): String {
        return "BadgePulseManualElement(color=$color)"
    }
}
