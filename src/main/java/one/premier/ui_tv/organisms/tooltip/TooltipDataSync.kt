/*
 * Pushes an anchor's window rectangle, side and placement to two consumers after a short pause. A
 * TooltipViewDelegate context receives the core TooltipData, and the localTooltipData map receives
 * the ui_tv TooltipData. TooltipAnchorNode launches one call per global positioning without
 * cancelling the previous one, so several calls may be waiting at once.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.delay

import one.premier.ui_core.tooltip.custom.TooltipData
import one.premier.ui_core.tooltip.custom.TooltipViewDelegate
import one.premier.ui_tv.organisms.tooltip.compositionlocals.localTooltipData

/**
 * Publishes the anchor's window rect under its key to a TooltipViewDelegate context, if there is
 * one, and to localTooltipData.
 */
internal suspend fun TooltipDataSync(
    anchorNode: TooltipAnchorNode,
    coordinates: Offset,
    size: IntSize
) {
    // The fields below are read after the 100 ms pause, so they hold their values at that moment,
    // while offset and size come from the positioning pass.
    delay(100)
    val key = anchorNode.tooltipKey
    val placement = anchorNode.placement
    val side = anchorNode.side
    (anchorNode.currentValueOf(LocalContext) as? TooltipViewDelegate)?.also { delegate ->
        delegate.updateTooltipData(
            pageControl = key,
            tooltipData = TooltipData(
                side = side.toCore(),
                placement = placement.toCore(),
                anchorRect = IntRect(
                    coordinates.x.toInt(),
                    coordinates.y.toInt(),
                    (coordinates.x + size.width).toInt(),
                    (coordinates.y + size.height).toInt()
                )
            )
        )
    }
    // Any failure reading or writing localTooltipData is swallowed, so a missing map does not
    // crash positioning.
    runCatching {
        anchorNode.currentValueOf(localTooltipData).also {
            // The rectangle is the offset plus the size, truncated to Int. For example, offset
            // (10.7, 20.2) with size 100x50 gives IntRect(10, 20, 110, 70).
            it[key] = one.premier.ui_tv.organisms.tooltip.custom.TooltipData(
                side = side,
                placement = placement,
                anchorRect = IntRect(
                    coordinates.x.toInt(),
                    coordinates.y.toInt(),
                    (coordinates.x + size.width).toInt(),
                    (coordinates.y + size.height).toInt()
                )
            )
        }
    }
}
