/*
 * Provides a Compose indication factory that, for each interaction source passed to create, builds
 * a new ColorIndicationNode from the configured highlight color and that source. As a data class,
 * two factories with equal colors compare equal.
 */
package one.premier.ui_core.indication

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DelegatableNode
import valvovia.ColorIndicationNode

public data class ColorIndication(
    val highlightColor: Color
) : IndicationNodeFactory {

    override fun create(
        interactionSource: InteractionSource
    ): DelegatableNode =
        ColorIndicationNode(
            highlightColor,
            interactionSource
        )

}
