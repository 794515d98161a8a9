/*
 * Indication factory that hands each interaction source its own ColorIndicationNode, all carrying
 * the same highlight color. As a data class, two factories with equal colors compare equal.
 */
package one.premier.ui.core.widgets

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode
import valvovia.ColorIndicationNode

data class ColorIndication(
    private val highlightColor: Color
) : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return ColorIndicationNode(highlightColor, interactionSource)
    }
}
