package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import one.premier.ui_core.tooltip.custom.TooltipViewDelegate
import one.premier.ui_mobile.organisms.tooltip.compositionlocals.LocalTooltipData

/**
 * Класс, описывающий [TooltipNode].
 *
 * @see [TooltipNode] нода для создания туллтипа.
 *
 * @property name идентификатор для связки
 *                замеров координат и параметрами туллтипа.
 *
 * @property placement параметр, описывающий положение контента на поверхности туллтипа.
 *
 * @property side сторона, с которой по отношению к части UI будет отображен туллтип.
 */
internal class TooltipNodeElement(
    val name: String,
    val placement: TooltipProperties.Placement,
    val side: TooltipProperties.Side,
) : ModifierNodeElement<Modifier.Node>() {

    /**
     * Fills the lateinit fields before the node attaches.
     */
    override fun create(): Modifier.Node = TooltipNode().also {
        it.tooltipName = name
        it.placement = placement
        it.side = side
    }

    /**
     * Runs only when the new element is not equal to the old one. It drops the entries under the
     * old name, so a renamed anchor leaves no stale rectangle. New entries appear only on a later
     * onGloballyPositioned.
     */
    override fun update(node: Modifier.Node) {
        (node as? TooltipNode)?.let { tooltipNode ->
            (tooltipNode.currentValueOf(LocalContext) as? TooltipViewDelegate)?.removeTooltipData(tooltipNode.tooltipName)
            runCatching { tooltipNode.currentValueOf(LocalTooltipData).remove(tooltipNode.tooltipName) }

            tooltipNode.tooltipName = name
            tooltipNode.placement = placement
            tooltipNode.side = side
        }
    }

    /**
     * Must agree with equals: all three properties decide whether update() runs.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + side.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipNodeElement) return false
        if (name != other.name) return false
        if (placement != other.placement) return false
        return side == other.side
    }

    override fun toString(): String {
        return "TooltipNodeElement(name=$name, placement=$placement, side=$side)"
    }
}
