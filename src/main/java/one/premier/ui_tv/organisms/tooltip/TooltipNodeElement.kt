/*
 * Links an anchor node to its tooltip settings. The element builds a TooltipAnchorNode holding a
 * key, placement and side. Compose calls update on an existing node only when the new element is
 * not equal to the old one. On update, any tooltip data stored under the node's old key is removed
 * from the context delegate and from localTooltipData, and then the new values are copied in.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import one.premier.ui_core.tooltip.custom.TooltipViewDelegate
import one.premier.ui_tv.organisms.tooltip.compositionlocals.localTooltipData
import one.premier.ui_tv.organisms.tooltip.custom.TooltipData

internal class TooltipNodeElement(
    private val name: String,
    private val placement: TooltipProperties.Placement,
    private val side: TooltipProperties.Side,
) : ModifierNodeElement<Modifier.Node>() {

    override fun create(): Modifier.Node {
        val node = TooltipAnchorNode()
        node.tooltipKey = name
        node.placement = placement
        node.side = side
        return node
    }

    /**
     * Equality covers all three constructor values, so changing the name, placement or side is
     * what causes update to run.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipNodeElement) return false
        if (name != other.name) return false
        if (placement != other.placement) return false
        return side == other.side
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + placement.hashCode()
        result = 31 * result + side.hashCode()
        return result
    }

    override fun toString(): String =
        "TooltipNodeElement(name=$name, placement=$placement, side=$side)"

    /**
     * A node of any other type is left as it is.
     */
    override fun update(node: Modifier.Node) {
        val anchorNode = node as? TooltipAnchorNode ?: return
        // Drop the data registered under the previous key before applying the new values
        val delegate = anchorNode.currentValueOf(LocalContext) as? TooltipViewDelegate
        delegate?.removeTooltipData(anchorNode.tooltipKey)
        // runCatching drops any exception thrown while reading the local or removing the entry, so
        // the new values below are still applied.
        runCatching { anchorNode.currentValueOf(localTooltipData).remove(anchorNode.tooltipKey) }
        anchorNode.tooltipKey = name
        anchorNode.placement = placement
        anchorNode.side = side
    }
}
