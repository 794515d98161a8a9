/*
 * Applies a new anchor rectangle and its content to the tooltip's shared MutableState values. When
 * the tooltip moves between two non-zero anchors, it hides the tooltip first. A rectangle of
 * IntRect.Zero means there is no anchor, which leaves the tooltip hidden and calls hideTooltip.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect

import one.premier.ui_core.tooltip.TooltipCoreProperties

internal suspend fun TooltipStateUpdater(
    rect: IntRect,
    currentTooltipRect: MutableState<IntRect>,
    hideTooltip: suspend () -> Unit,
    tooltipSide: MutableState<TooltipCoreProperties.Side>,
    side: TooltipProperties.Side,
    tooltipPlacement: MutableState<TooltipCoreProperties.Placement>,
    placement: TooltipProperties.Placement,
    imagePainter: Painter?,
    title: String?,
    text: String?,
    isTooltipVisible: MutableState<Boolean>,
    canBeShownAction: (() -> Unit)?,
    tooltipImagePainter: MutableState<Painter?>,
    tooltipTitle: MutableState<String?>,
    tooltipText: MutableState<String?>,
) {
    // If the rectangle is unchanged, new side, placement, image or text values are ignored and
    // neither callback runs.
    if (rect == currentTooltipRect.value) return
    // Hide the tooltip shown for the previous anchor before moving it.
    if (currentTooltipRect.value != IntRect.Zero && rect != IntRect.Zero) hideTooltip()

    currentTooltipRect.value = rect
    tooltipSide.value = side.toCore()
    tooltipPlacement.value = placement.toCore()
    tooltipImagePainter.value = imagePainter
    // Empty strings become null, so an empty title or text counts as absent.
    tooltipTitle.value = title?.takeIf { it.isNotEmpty() }
    tooltipText.value = text?.takeIf { it.isNotEmpty() }
    isTooltipVisible.value = rect != IntRect.Zero
    if (isTooltipVisible.value) {
        canBeShownAction?.invoke()
    } else {
        hideTooltip()
    }
}
