/*
 * Publishes the window bounds of the layout it modifies to two tooltip registries, keyed by
 * tooltip name. After each global positioning it waits 100 ms. It then sends core TooltipData to
 * the Context, if that Context implements TooltipViewDelegate, and puts this module's TooltipData
 * into the LocalTooltipData map. On detach it removes the name from both registries. The three
 * lateinit fields must be set before positioning or detach, which TooltipNodeElement does in
 * create.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.ui_core.tooltip.custom.TooltipData
import one.premier.ui_core.tooltip.custom.TooltipViewDelegate
import one.premier.ui_mobile.organisms.tooltip.compositionlocals.LocalTooltipData

internal class TooltipNode : Modifier.Node(), GlobalPositionAwareModifierNode, CompositionLocalConsumerModifierNode {

    /**
     * Key in both registries; one name holds one anchor, so a second node with the same name
     * overwrites it.
     */
    lateinit var tooltipName: String
    lateinit var placement: TooltipProperties.Placement
    lateinit var side: TooltipProperties.Side

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        // Position and size are read now, so the delayed write uses this pass's bounds. For
        // example, position (10.6, 20.2) with size 100x50 gives the rect left 10, top 20, right
        // 110, bottom 70, because toInt truncates.
        val globalPosition = coordinates.positionInWindow()
        val size = coordinates.size

        if (coordinates.isAttached) {
            coroutineScope.launch {
                delay(100)

                // Fields are read after the delay, so values that update() replaced meanwhile are
                // the ones sent.
                val currentName = tooltipName
                val currentPlacement = placement
                val currentSide = side

                (currentValueOf(LocalContext) as? TooltipViewDelegate)?.updateTooltipData(
                    currentName,
                    TooltipData(
                        side = currentSide.toCore(),
                        placement = currentPlacement.toCore(),
                        anchorRect = IntRect(
                            left = globalPosition.x.toInt(),
                            top = globalPosition.y.toInt(),
                            right = (globalPosition.x + size.width).toInt(),
                            bottom = (globalPosition.y + size.height).toInt(),
                        )
                    )
                )

                // Any exception from reading the local or writing the map is swallowed, after the
                // delegate update has already run.
                runCatching {
                    currentValueOf(LocalTooltipData).put(
                        tooltipName,
                        one.premier.ui_mobile.organisms.tooltip.custom.TooltipData(
                            side = currentSide,
                            placement = currentPlacement,
                            anchorRect = IntRect(
                                left = globalPosition.x.toInt(),
                                top = globalPosition.y.toInt(),
                                right = (globalPosition.x + size.width).toInt(),
                                bottom = (globalPosition.y + size.height).toInt(),
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears this name from both registries so a detached anchor leaves no stale bounds.
     */
    override fun onDetach() {
        (currentValueOf(LocalContext) as? TooltipViewDelegate)?.removeTooltipData(tooltipName)
        runCatching { currentValueOf(LocalTooltipData).remove(tooltipName) }
        super.onDetach()
    }
}
