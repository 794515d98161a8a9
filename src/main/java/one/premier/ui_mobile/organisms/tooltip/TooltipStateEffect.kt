/*
 * Copies a requested tooltip's anchor, side, placement and content into shared mutable states,
 * then shows or hides it. It does nothing when the anchor equals the stored one. If the previous
 * anchor is not Zero, onAnchorRectChanged runs and finishes before any state changes. After
 * TooltipHideEffect has reset the anchor to Zero, that callback is skipped.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntRect

import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.tooltip.TooltipCoreProperties

@Suppress("NOTHING_TO_INLINE")
suspend inline fun TooltipStateEffect(
    anchorRect: IntRect,
    anchorRectState: MutableState<IntRect?>,
    crossinline onAnchorRectChanged: suspend () -> Unit,
    sideState: MutableState<TooltipCoreProperties.Side>,
    side: TooltipProperties.Side,
    placementState: MutableState<TooltipCoreProperties.Placement>,
    placement: TooltipProperties.Placement,
    painter: Painter?,
    title: String?,
    text: String?,
    primaryButton: ButtonParams?,
    secondaryButton: ButtonParams?,
    visibleState: MutableState<Boolean>,
    noinline onShown: (() -> Unit)?,
    imageState: MutableState<Painter?>,
    titleState: MutableState<String?>,
    textState: MutableState<String?>,
    primaryButtonState: MutableState<ButtonParams?>,
    secondaryButtonState: MutableState<ButtonParams?>
) {
    // Only the anchor is compared. A call with the same anchor but a new title, text or buttons
    // changes nothing.
    if (anchorRect == anchorRectState.value) return
    // A null stored anchor, as on a first call, also differs from Zero, so the callback runs in
    // that case too.
    if (anchorRectState.value != IntRect.Zero) onAnchorRectChanged()
    anchorRectState.value = anchorRect
    sideState.value = side.toCore()
    placementState.value = placement.toCore()
    imageState.value = painter
    // Empty titles and texts are stored as null, the same as absent ones.
    titleState.value = title.takeIf { !it.isNullOrEmpty() }
    textState.value = text.takeIf { !it.isNullOrEmpty() }
    primaryButtonState.value = primaryButton
    secondaryButtonState.value = secondaryButton
    // The tooltip is visible only for a non-Zero anchor.
    visibleState.value = anchorRect != IntRect.Zero
    // A Zero anchor hides; onAnchorRectChanged has already run above for the previous anchor.
    if (visibleState.value) onShown?.invoke()
}
