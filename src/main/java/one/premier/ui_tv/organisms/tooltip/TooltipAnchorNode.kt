/*
 * Marks a layout as a tooltip anchor. Each time the node is positioned while attached, it launches
 * TooltipDataSync on its own coroutine scope with the window offset and size read in that pass. On
 * detach, it removes its key from the TooltipViewDelegate context, if the context is one, and from
 * localTooltipData. The fields tooltipKey, side and placement are read on both paths.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.launch

import one.premier.ui_core.tooltip.custom.TooltipViewDelegate
import one.premier.ui_tv.organisms.tooltip.compositionlocals.localTooltipData

class TooltipAnchorNode : Modifier.Node(), GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * These three must be assigned before the first positioning or detach, because reading a
     * lateinit field earlier throws.
     */
    lateinit var tooltipKey: String
    lateinit var side: TooltipProperties.Side
    lateinit var placement: TooltipProperties.Placement

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        val windowCoordinatesOffset = coordinates.positionInWindow()
        val size = coordinates.size
        if (coordinates.isAttached) {
            coroutineScope.launch {
                one.premier.ui_tv.organisms.tooltip.TooltipDataSync(
                    this@TooltipAnchorNode,
                    coordinates = windowCoordinatesOffset,
                    size = size,
                )
            }
        }
    }

    override fun onDetach() {
        (currentValueOf(LocalContext) as? TooltipViewDelegate)?.also {
            it.removeTooltipData(
                tooltipKey,
            )
        }
        runCatching { currentValueOf(localTooltipData).remove(tooltipKey) }
        super.onDetach()
    }
}
